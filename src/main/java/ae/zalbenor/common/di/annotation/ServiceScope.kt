package ae.zalbenor.common.di.annotation

import javax.inject.Scope

/**
 *Service dependency scope.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ServiceScope

package ae.zalbenor.common.di.annotation

import javax.inject.Scope

/**
 * Activity dependency scope.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME) annotation class ActivityScope

package ae.zalbenor.common.di.annotation

import javax.inject.Scope

/**
 * View dependency scope.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME) annotation class ViewScope

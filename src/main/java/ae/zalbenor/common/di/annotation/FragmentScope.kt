package ae.zalbenor.common.di.annotation

import javax.inject.Scope

/**
 * Fragment dependency scope.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope

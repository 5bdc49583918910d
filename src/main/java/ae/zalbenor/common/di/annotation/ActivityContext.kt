package ae.zalbenor.common.di.annotation

import javax.inject.Qualifier

/**
 * Activity dependency Qualifiers to get activity context.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityContext

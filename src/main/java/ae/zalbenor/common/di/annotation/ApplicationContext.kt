package ae.zalbenor.common.di.annotation

import javax.inject.Qualifier

/**
 * Application dependency Qualifiers to get application context.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationContext

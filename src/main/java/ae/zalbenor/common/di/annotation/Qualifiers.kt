package ae.zalbenor.common.di.annotation

import javax.inject.Qualifier

class Qualifiers {
    /**
     * Qualifiers provide specific instances of app or activity context
     */
    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ForApplication

    /**
     * Qualifier for the activity context rather than the application context.
     */
    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ForActivity
}

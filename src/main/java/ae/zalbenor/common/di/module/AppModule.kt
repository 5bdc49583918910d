/*
 * Dagger module that builds one shared instance each of CrashlyticsUtils, IntentUtils and
 * NetworkUtils for a singleton-scoped component. IntentUtils is built from the Context qualified
 * with @ApplicationContext, so the component must bind that Context.
 */
package ae.zalbenor.common.di.module

import ae.zalbenor.common.di.annotation.ApplicationContext
import ae.zalbenor.common.utils.CrashlyticsUtils
import ae.zalbenor.common.utils.IntentUtils
import ae.zalbenor.common.utils.NetworkUtils
import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule {

    /**
     * Method that provides the CrashlyticsUtils.
     */
    @Provides
    @Singleton
    fun provideCoreUtils(): CrashlyticsUtils = CrashlyticsUtils()

    /**
     * Method that provides the IntentUtils.
     */
    @Provides
    @Singleton
    fun provideContextUtils(@ApplicationContext context: Context) = IntentUtils(context)

    /**
     * Method that provides the NetworkUtils.
     */
    @Provides
    @Singleton
    fun provideDeviceUtils(): NetworkUtils = NetworkUtils()
}

package ae.zalbenor.ui.splash

import ae.zalbenor.app.ZalbeNorApplication
import android.content.Intent
import com.datadog.android.Datadog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.fabric.sdk.android.Fabric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun theAppStartsAndTheLauncherShowsItsInjectedPresenter() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is ZalbeNorApplication)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        assertNotNull(splash.presenter)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun theStartSetsUpCrashReportingAndLogsAndFetchesRemoteConfigWhenTheFirstScreenStarts() {
        assertTrue(Fabric.isInitialized() && Datadog.isInitialized())
        val config = FirebaseRemoteConfig.getInstance()
        assertEquals(0, config.fetchCount)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(1, config.fetchCount)
        FirebaseRemoteConfig.reset()
    }
}

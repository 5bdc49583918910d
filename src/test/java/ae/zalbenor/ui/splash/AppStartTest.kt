package ae.zalbenor.ui.splash

import ae.zalbenor.app.ZalbeNorApplication
import android.content.Intent
import android.os.Looper
import com.facebook.FacebookSdk
import com.datadog.android.Datadog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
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
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theStartSetsUpCrashReportingLogsAndFacebookAndFetchesRemoteConfigWhenTheFirstScreenStartsAgain() {
        assertTrue(Fabric.isInitialized() && Datadog.isInitialized() && FacebookSdk.isInitialized())
        val config = FirebaseRemoteConfig.getInstance()
        // With no minimum fetch interval, every fetch that the app asks for counts, from here on: an earlier
        // test in this JVM may have fetched already.
        config.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build())
        val fetches = config.fetchCount
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(fetches + 1, config.fetchCount)
        // A second screen starting while the first runs asks for none, a screen starting after all have stopped asks again.
        val second = Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(fetches + 1, config.fetchCount)
        first.pause().stop()
        second.pause().stop()
        first.start()
        assertEquals(fetches + 2, config.fetchCount)
        FirebaseRemoteConfig.reset()
    }
}

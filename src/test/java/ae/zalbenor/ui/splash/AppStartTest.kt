package ae.zalbenor.ui.splash

import ae.zalbenor.app.ZalbeNorApplication
import android.content.Intent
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
}

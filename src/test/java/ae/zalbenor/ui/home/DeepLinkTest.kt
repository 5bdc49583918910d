package ae.zalbenor.ui.home

import ae.zalbenor.backend.BackendServer
import ae.zalbenor.manager.R
import ae.zalbenor.testing.AppDriver
import ae.zalbenor.ui.propertydetails.PropertyDetailsFragment
import androidx.viewpager.widget.ViewPager
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    private lateinit var server: BackendServer

    @Before
    fun logIn() {
        server = AppDriver.backend()
        FirebaseRemoteConfig.getInstance().apply {
            // The flag is set before the login, so the home screen builds its tabs with the
            // Performance tab counted.
            setServerValues(mapOf("show_performance_report" to "true"))
            fetch(0)
        }
        AppDriver.logIn("agent@agency.example", "secret34")
    }

    @After
    fun stop() {
        server.stop()
        FirebaseRemoteConfig.reset()
    }

    private fun open(link: String): HomeActivity {
        AppDriver.launch(link)
        // The link leads to a new HomeActivity, which next() returns.
        return AppDriver.next() as HomeActivity
    }

    private fun tab(home: HomeActivity) = home.findViewById<AHBottomNavigation>(R.id.bottom_navigation).currentItem

    @Test
    fun aLinkOpensItsTabAndItem() {
        val home = open("leadtracker://navigate/property?id=31003")
        // A property link selects tab 1 and shows that property's details on it.
        assertEquals(1, tab(home))
        assertTrue(home.supportFragmentManager.fragments.any { it is PropertyDetailsFragment && it.isVisible })
        assertTrue(AppDriver.texts(home).contains("Burj Vista Studio with Boulevard Views"))
    }

    @Test
    fun eachLinkNamesItsTab() {
        assertEquals(3, tab(open("leadtracker://navigate/pricefinder")))
        assertEquals(4, tab(open("leadtracker://navigate/profile")))
        val leads = open("leadtracker://navigate/emaillead?id=5301")
        assertEquals(0, tab(leads))
        val inner = leads.findViewById<ViewPager>(R.id.leadContainer)
        // An email lead link selects the leads tab and, inside it, the page titled for email
        // leads.
        assertEquals(leads.getString(R.string.email_lead_title), inner.adapter!!.getPageTitle(inner.currentItem))
    }

    @Test
    fun aLeadLinkWithAnEmptyOrOverlongIdOpensTheLeadsTab() {
        assertEquals(0, tab(open("leadtracker://navigate/calllead?id=")))
        // Eleven digits is more than an Int can hold; like the empty id, it falls back to the
        // leads tab.
        assertEquals(0, tab(open("leadtracker://navigate/emaillead?id=99999999999")))
    }
}

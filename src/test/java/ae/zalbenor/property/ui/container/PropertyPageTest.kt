/*
 * Drives the property details screen through AppDriver, with the backend replacement running and a
 * broker logged in before each test. The tests check what the page shows and what its buttons do:
 * intents, dialogs, toasts, started activities and leads stored on the backend. Apps that the page
 * hands off to, such as a dialer, a share target or WhatsApp, are registered with Robolectric's
 * package manager inside the tests that need them, so their intents resolve. After each test the
 * server stops and remote config is reset, because one test overrides the section order.
 */
package ae.zalbenor.property.ui.container

import ae.zalbenor.backend.BackendProbe
import ae.zalbenor.backend.BackendServer
import ae.zalbenor.chat.ui.channel.container.ChannelContainerActivity
import ae.zalbenor.common.ui.imageslider.ImageSliderActivity
import ae.zalbenor.common.ui.imageviewer.ImageViewerActivity
import ae.zalbenor.common.ui.itemlist.PropertiesListFragment
import ae.zalbenor.common.ui.webview.WebViewActivity
import ae.zalbenor.manager.R
import ae.zalbenor.property.ui.price.DescriptionFragment
import ae.zalbenor.property.ui.utils.emaildialog.SendEmailDialogFragment
import ae.zalbenor.property.ui.virtualtour.YouTubeViewerActivity
import ae.zalbenor.testing.AppDriver
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sendbird.android.SendBirdTestPeer
import com.sendbird.android.UserMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URI

/**
 * The qualifiers fix a phone-sized screen, so layout and isShown checks see the same sizes on each
 * run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class PropertyPageTest {

    private lateinit var server: BackendServer
    /**
     * A getter, so each read returns the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = AppDriver.backend()
        // Goes through the country picker and login screens, so each test starts logged in.
        AppDriver.logIn("broker@agency.example", "secret12")
    }

    @After
    fun stop() {
        server.stop()
        // Clears the section order that theSectionsFollowTheConfiguredOrder sets, so later tests
        // get the default layout.
        FirebaseRemoteConfig.reset()
    }

    /** A phone's dialer or share target, which Robolectric's package manager does not list by itself. */
    private fun install(name: String, filter: IntentFilter) = shadowOf(app.packageManager).apply {
        // This local app shadows the outer property; it names a made-up package that exists only
        // for the test.
        val app = ComponentName("com.example.$name", "com.example.$name.Main")
        addActivityIfNotPresent(app)
        // Implicit activity intents resolve only to filters in the default category, so the filter
        // gets it added.
        addIntentFilterForActivity(app, filter.apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    /** Starts the page as the system would, with the extra that it reads. */
    private fun open(id: Int): FragmentActivity =
        AppDriver.start(Intent(app, PropertyDetailsActivity::class.java).putExtra(PropertyDetailsActivity.EXTRA_PROPERTY_ID, id)) as FragmentActivity

    @Test
    fun thePageShowsItsSectionsSharesAndSaves() {
        val page = open(31001)
        val shown = AppDriver.texts(page)
        // These texts come from the backend's listing 31001 and cover price, reference, title,
        // agent, insights, and amenities.
        listOf("2,150,000 AED", "PC-S-1001", "Bright 2BR with Full Marina View", "Maya Haddad", "Market trends in Dubai Marina", "Balcony", "View of Water")
            .forEach { assertTrue(it, shown.contains(it)) }
        install("messages", IntentFilter(Intent.ACTION_SEND, "text/plain"))
        AppDriver.click(page, R.id.plp_share_btn)
        // %2F is a URL-encoded slash, so the shared text contains the listing's link
        // "property/31001".
        assertTrue(AppDriver.sent()!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("property%2F31001"))
        AppDriver.click(page, R.id.plp_save_btn)
        assertEquals(page.getString(R.string.plp_detail_saved), ShadowToast.getTextOfLatestToast())
        // A second tap on save undoes the first, and the toast switches to the "removed" text.
        AppDriver.click(page, R.id.plp_save_btn)
        assertEquals(page.getString(R.string.plp_detail_saved_removed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCallDialsTheAgentAndThenOffersTheMortgageFinder() {
        install("dialer", IntentFilter(Intent.ACTION_DIAL).apply { addDataScheme("tel") })
        val page = open(31001)
        // isShown also needs every parent to be visible, so this proves both buttons can really be
        // seen.
        assertTrue(page.findViewById<View>(R.id.leads_call).isShown && page.findViewById<View>(R.id.leads_email).isShown)
        AppDriver.click(page, R.id.leads_call)
        assertEquals(Intent.ACTION_DIAL, AppDriver.sent()!!.action)
        // After the dial intent, the page shows a dialog whose call-to-action starts
        // WebViewActivity.
        val finder = ShadowDialog.getLatestDialog()
        finder.findViewById<View>(R.id.dialog_mortgage_cta_button).performClick()
        AppDriver.settle()
        assertEquals(WebViewActivity::class.java.name, AppDriver.sent()!!.component!!.className)
    }

    @Test
    fun theEmailFormChecksItsFieldsAndSendsTheLead() {
        val page = open(31001)
        AppDriver.click(page, R.id.leads_email)
        // single() fails if there is no email dialog fragment or more than one.
        val form = page.supportFragmentManager.fragments.filterIsInstance<SendEmailDialogFragment>().single().requireView()
        form.findViewById<TextView>(R.id.name).text = ""
        form.findViewById<View>(R.id.button_send).performClick()
        AppDriver.settle()
        // An emptied name is refused with an error dialog, and nothing is sent yet.
        assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(page.getString(R.string.send_email_dialog_error_name)))
        // Dismissed so the form can be used again for the valid send below.
        ShadowDialog.getLatestDialog().dismiss()

        form.findViewById<TextView>(R.id.name).text = "Lina Haddad"
        form.findViewById<TextView>(R.id.email).text = "lina@mail.example"
        form.findViewById<TextView>(R.id.phone).text = "+971501112233"
        form.findViewById<View>(R.id.button_send).performClick()
        AppDriver.settle()
        // The lead stored on the server for listing 31001 starts with the name and then the email
        // in angle brackets.
        assertTrue(BackendProbe.emailLeads(server, 31001).any { it.startsWith("Lina Haddad <lina@mail.example>") })
    }

    @Test
    fun whatsAppOpensAConversationWithTheAgent() {
        // Only a package named com.whatsapp is added, which is enough for the page to target
        // WhatsApp.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        val page = open(31001)
        AppDriver.click(page, R.id.leads_whatsapp)
        val chat = AppDriver.sent()!!
        assertEquals("com.whatsapp", chat.`package`)
        assertTrue(chat.data.toString().startsWith("https://api.whatsapp.com/send?phone="))
    }

    @Test
    fun aPhotoOpensTheSliderAndTheFloorPlanTheViewer() {
        val page = open(31001)
        page.findViewById<View>(R.id.image_layout).performClick()
        AppDriver.settle()
        // next() starts the slider that the tap asked for; the page object stays usable for the
        // floor plan button.
        assertTrue(AppDriver.next() is ImageSliderActivity)
        AppDriver.click(page, R.id.floor_plan_btn)
        val viewer = AppDriver.next()!!
        assertTrue(viewer is ImageViewerActivity)
        // The viewer gets the floor plan's address through the EXTRA_URL extra.
        assertTrue(viewer.intent.getStringExtra("EXTRA_URL")!!.endsWith("/images/floorplan-31001.png"))
    }

    @Test
    fun theVirtualTourIsWatchedAndThenOffersToSave() {
        val page = open(31006)
        AppDriver.click(page, R.id.plp_video_tour_watch_button)
        val player = AppDriver.sent()!!
        assertEquals(YouTubeViewerActivity::class.java.name, player.component!!.className)
        // The extras must carry the tour's video id.
        assertTrue(player.extras.toString().contains("R3eHt0wnRvQ"))
        // Hands the player's cancelled result back to the page, as if the user left the video.
        shadowOf(page).receiveResult(player, Activity.RESULT_CANCELED, null)
        AppDriver.settle()
        // After watching, the page offers to save and relabels the button "watch again".
        assertTrue(page.findViewById<View>(R.id.plp_video_tour_save_button).isShown)
        assertEquals(page.getString(R.string.plp_video_tour_watch_again), page.findViewById<TextView>(R.id.plp_video_tour_watch_button).text.toString())
    }

    @Test
    fun theAgentsOtherPropertiesOpenInTheList() {
        val page = open(31001)
        AppDriver.click(page, R.id.agent_view_other_properties)
        AppDriver.settle()
        val list = page.supportFragmentManager.fragments.filterIsInstance<PropertiesListFragment>().single().requireView()
        val shown = AppDriver.texts(list)
        // The list opens with the agency's name, ahead of the property rows.
        assertEquals("Palm Crest Properties", shown.first())
        assertTrue(shown.containsAll(listOf("2,150,000 AED", "3,200,000 AED")))
        // The adapter holds 6 properties, even though texts() only sees the rows laid out on
        // screen.
        assertEquals(6, list.findViewById<RecyclerView>(R.id.fragment_properties_properties_rcv).adapter!!.itemCount)
    }

    @Test
    fun chatOpensTheConversationWithTheListingsAgentAboutTheListing() {
        val page = open(31003)
        AppDriver.click(page, R.id.leads_chat)
        val chat = AppDriver.next()!!
        assertTrue(chat is ChannelContainerActivity)
        chat.findViewById<TextView>(R.id.edittext_group_chat_message).text = "Is it still available?"
        AppDriver.click(chat, R.id.button_group_chat_send)
        assertTrue(AppDriver.texts(chat).containsAll(listOf("1,050,000 AED", "Is it still available?")))
        // The peer records channels in creation order, so the last one is the channel this chat
        // just made.
        val url = SendBirdTestPeer.channelUrls().last()
        assertEquals(listOf("chat-agent-2001", "chat-agent-2002"), SendBirdTestPeer.memberIds(url).sorted())
        // The channel metadata lists the listing id as a JSON array under "properties".
        assertEquals("[\"31003\"]", SendBirdTestPeer.channelMetaData(url)["properties"])
        assertEquals(listOf("Is it still available?"), SendBirdTestPeer.messages(url).map { (it as? UserMessage)?.message })
        SendBirdTestPeer.reset()
    }

    @Test
    fun aFailedListOffersARetry() {
        val page = open(31001)
        // The port is kept so the restarted backend answers at the same URL that BuildConfig
        // already points to.
        val port = URI(server.url()).port
        server.stop()
        AppDriver.click(page, R.id.agent_view_other_properties)
        AppDriver.settle()
        // With the server down, the agent's list shows the search error instead of rows.
        assertEquals(page.getString(R.string.exception_search_error), page.findViewById<TextView>(R.id.view_search_error_message).text.toString())
        // Restarted before the retry tap; the retry must then load the list normally.
        server = AppDriver.backend(port)
        AppDriver.click(page, R.id.view_search_connection_retry_btn)
        AppDriver.settle()
        val list = page.supportFragmentManager.fragments.filterIsInstance<PropertiesListFragment>().single().requireView()
        assertTrue(AppDriver.texts(list).contains("2,150,000 AED"))
    }

    @Test
    fun theSectionsFollowTheConfiguredOrder() {
        // The values become active only after fetch and activate, which must happen before the
        // page opens.
        FirebaseRemoteConfig.getInstance().apply {
            setServerValues(mapOf("plp_sections_order" to "plp_description, plp_price, plp_agent"))
            fetch(0)
            activate()
        }
        val page = open(31001)
        // The plp_ tags appear in the configured order, not in the default one.
        assertEquals(listOf("plp_description", "plp_price", "plp_agent"),
            page.supportFragmentManager.fragments.mapNotNull { it.tag?.takeIf { tag -> tag.startsWith("plp_") } })
        // Only the first configured section, the description, sits in the top container.
        assertEquals(listOf(DescriptionFragment::class.java), page.supportFragmentManager.fragments
            .filter { (it.view?.parent as? View)?.id == R.id.plp_container_top }.map { it.javaClass })
    }
}

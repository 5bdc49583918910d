package ae.zalbenor.testing

import ae.zalbenor.BuildConfig
import ae.zalbenor.backend.BackendServer
import ae.zalbenor.manager.R
import ae.zalbenor.services.PlayerService
import ae.zalbenor.ui.home.HomeActivity
import ae.zalbenor.ui.search.LocationSearchView
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import butterknife.internal.DebouncingOnClickListener
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Drives the app as the system would under Robolectric: a backend replacement that both countries
 * point at, activities started from the manifest's launcher or a link, the activities that a screen
 * starts, and what a screen shows.
 */
object AppDriver {

    /** Starts the backend replacement on [port] (0: a free one) and the services that the app binds. */
    fun backend(port: Int = 0): BackendServer = BackendServer.start(port).also { server ->
        BuildConfig.websites.replaceAll { _, _ -> server.url() }
        BuildConfig.chatUrls.replaceAll { _, _ -> server.chatUrl() }
        hostBoundServices()
        hostChooser()
        foreground = null
        // ButterKnife's click debounce re-arms through a main-looper post, which is lost when a test ends straight after a click.
        DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
    }

    /** The system's app chooser, which Robolectric's package manager does not list by itself. */
    private fun hostChooser() {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val chooser = ComponentName("android", "com.android.internal.app.ChooserActivity")
        pm.addActivityIfNotPresent(chooser)
        pm.addIntentFilterForActivity(chooser, IntentFilter(Intent.ACTION_CHOOSER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    /** The player service that the app binds, as the system runs it. */
    lateinit var player: PlayerService

    /** The system runs a bound service and hands its binder to the caller; Robolectric is told which one. */
    private fun hostBoundServices() {
        val app = RuntimeEnvironment.getApplication()
        player = Robolectric.buildService(PlayerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayerService::class.java),
            player.onBind(Intent(app, PlayerService::class.java)))
    }

    /** The launcher activity, or the activity that the system resolves for the link. */
    fun launch(link: String? = null): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = if (link == null) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        else Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        return start(intent)
    }

    /** Chooses the country (the UAE unless told) on the first start and logs in; returns the screen that opens. */
    fun logIn(email: String, password: String, country: Int = R.id.country_picker_ae): Activity? {
        click(launch(), country)
        val login = next()!!
        type(login, R.id.et_login_wmail_email, email)
        type(login, R.id.et_login_wmail_pass, password)
        click(login, R.id.fragment_login_wmail_login)
        // The first log-in of a run loads the chat classes, which can outlast one settle.
        repeat(3) { if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) settle() }
        return next()
    }

    /** Logs the broker in and turns the Leads tab to its page [page] (0 chat, 1 calls, 2 emails). */
    fun leadsPage(page: Int): HomeActivity {
        val home = logIn("broker@agency.example", "secret12") as HomeActivity
        home.findViewById<ViewPager>(R.id.leadContainer).currentItem = page
        settle()
        return home
    }

    /** Turns Home's bottom bar to tab [index] and lets the tab's screen load. */
    fun tab(home: HomeActivity, index: Int) {
        home.findViewById<AHBottomNavigation>(R.id.bottom_navigation).setCurrentItem(index)
        settle()
    }

    /** Expands the screen's location search (menu item [menuItem]) and types [query]; the suggestions load. */
    fun locationSearch(activity: Activity, menuItem: Int, query: String): LocationSearchView {
        val item = shadowOf(activity).optionsMenu.findItem(menuItem)
        item.expandActionView()
        return (item.actionView as LocationSearchView).also {
            it.setQuery(query, false)
            settle()
        }
    }

    /** The tap on the first suggestion, as the system delivers it. */
    fun tapFirstSuggestion(search: LocationSearchView) {
        search.findViewById<AutoCompleteTextView>(R.id.search_src_text).onItemClickListener.onItemClick(null, null, 0, 0)
        settle()
    }

    private var foreground: ActivityController<Activity>? = null

    /** Starts the activity that the system resolves for [intent]; the one in front is paused first, as the system does. */
    fun start(intent: Intent): Activity {
        val app = RuntimeEnvironment.getApplication()
        val name = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        foreground?.takeIf { !it.get().isDestroyed }?.pause()
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup()
        foreground = controller
        settle()
        return controller.get()
    }

    /** Starts the activity that the last screen asked for, or returns null. */
    fun next(): Activity? = sent()?.let { start(it) }

    /** The intent that the app last handed to the system to start, or null. */
    fun sent(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** The intent that the share sheet (chooser) the app last started offers. */
    fun shared(): Intent = sent()!!.getParcelableExtra(Intent.EXTRA_INTENT)!!

    /** Runs the main looper while background calls to the backend come back. */
    fun settle(rounds: Int = 20) = repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        settle()
    }

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<TextView>(id).setText(text)

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The texts of each row that the list has laid out, in order. */
    fun rows(list: RecyclerView): List<List<String>> =
        (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView?.let(::texts) }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

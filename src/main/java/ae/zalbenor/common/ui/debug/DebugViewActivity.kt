package ae.zalbenor.common.ui.debug

import ae.zalbenor.colors.R
import ae.zalbenor.common.ui.adapter.DebugPagerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

class DebugViewActivity : AppCompatActivity() {

    private fun setupViewPager() {
        val viewPager = findViewById<ViewPager>(R.id.viewpager_main)
        val adapter = DebugPagerAdapter(supportFragmentManager, resources)
        viewPager.adapter = adapter
        // Runs after the adapter is set so the tabs are built from the adapter's page titles.
        findViewById<TabLayout>(R.id.tabs_main).setupWithViewPager(findViewById(R.id.viewpager_main))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_layout)

        // The customToolbar view must be an androidx Toolbar, or this cast throws
        // ClassCastException.
        setSupportActionBar(findViewById<View>(R.id.customToolbar) as Toolbar)

        supportActionBar?.title = "Debug"

        // Must follow setContentView, since the view lookups need the inflated layout.
        setupViewPager()
    }

    companion object {

        /**
         * Key values for [Intent] objects utilized when starting this
         * [DebugViewActivity].
         */
        private const val KEY_APP_CONFIG_PREFERENCE_NAME = "AppConfigPreferenceName"

        /**
         * Creates an [Intent] utilized for starting the `DebugViewActivity`.
         *
         * @param context
         * The context utilized for creating an [Intent]
         * @param prefName
         * The name of the shared preferences file whose entries are
         * displayed next to the default shared preferences.
         * @return An [Intent] for the `DebugViewActivity`.
         */
        fun createIntent(context: Context, prefName: String): Intent {
            val launchIntent = Intent(context, DebugViewActivity::class.java)
            // The key's text must match the literal "AppConfigPreferenceName" that
            // PreferencesDebugFragment reads, since this constant is private.
            launchIntent.putExtra(KEY_APP_CONFIG_PREFERENCE_NAME, prefName)
            return launchIntent
        }
    }
}

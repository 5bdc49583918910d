/*
 * Hosts the home screen: a bottom navigation bar over a pager of tab fragments that cannot be
 * swiped, plus a separate frame that shows detail fragments in place of the pager. setupViews
 * builds the pager in the tab order given by uiManager and leaves out the performance tab when the
 * presenter hides it. Because of that, pager positions and the fixed tab ids 0 to 4 can differ,
 * and tabPosition and tabAt convert between them. Tab taps, back presses and openFragment move
 * between the pager and the frame, passing fragments to pushFragment and popFragment keyed by
 * selectedTab. Deep links are stored in preferences for a later launch, incoming notifications set
 * tab badges, and playback status from the player slides the player bar in or out.
 */
package ae.zalbenor.ui.home;

import ae.zalbenor.app.chat.ActivityNavigator;
import ae.zalbenor.chat.api.model.ChannelType;
import ae.zalbenor.chat.business.service.NotificationServiceImpl;
import ae.zalbenor.chat.config.tracking.ChatLauncher;
import ae.zalbenor.chat.ui.channel.container.ChannelContainerActivity;
import ae.zalbenor.data.model.Notification;
import ae.zalbenor.manager.R;
import ae.zalbenor.player.PlaybackStatus;
import ae.zalbenor.player.PlayerController;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.ui.manager.BottomNavigationProvider;
import ae.zalbenor.ui.base.BaseActivity;
import ae.zalbenor.ui.base.BaseFragment;
import ae.zalbenor.ui.leads.LeadsFragment;
import ae.zalbenor.ui.performance.PerformanceFragment;
import ae.zalbenor.ui.profile.ProfileFragment;
import ae.zalbenor.ui.properties.PropertiesFragment;
import ae.zalbenor.ui.trendmenu.TrendMenuFragment;
import ae.zalbenor.ui.utils.FragmentListPagerAdapter;
import ae.zalbenor.ui.utils.NoSwipePager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.notification.AHNotification;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import logging.core.Logger;

public class HomeActivity extends BaseActivity implements HomeView, AHBottomNavigation.OnTabSelectedListener {
    /**
     * Injected fields are protected rather than private because the generated injector in this
     * package assigns them directly.
     */
    @Inject protected HomeMvpPresenter<HomeView> presenter;
    @Inject protected SharedPrefsStore preferences;
    @Inject protected PlayerController playerManager;
    @Inject protected ChatLauncher navigationManager;
    /**
     * Holds the tab fragments in pager order, which may leave out performance; selectedTab and the
     * bottom bar both use positions in this adapter.
     */
    private FragmentListPagerAdapter pagerAdapter;
    private LeadsFragment leadsFragment;
    /**
     * Stays null unless the presenter allows the performance tab; tabPosition and the deep-link
     * tab count use that null to know the tab is absent.
     */
    private PerformanceFragment performanceFragment;
    private ProfileFragment profileFragment;
    private TrendMenuFragment trendMenuFragment;
    private PropertiesFragment propertiesFragment;
    private CompositeDisposable disposables;
    /**
     * Tracks whether the player bar is shown or sliding in, so each show or hide animation runs
     * only on a real change.
     */
    private boolean playerVisible;
    /**
     * Fragment shown in fragmentContainer in place of the pager, or null while the pager is
     * showing; showFragment sets it and restoreTabView clears it.
     */
    private BaseFragment currentFragment;
    @BindView(R.id.barLayout) protected AppBarLayout barLayout;
    @BindView(R.id.bottom_navigation) protected com.aurelhubert.ahbottomnavigation.AHBottomNavigation bottomNavigation;
    @BindView(ae.zalbenor.manager.R.id.coordinator) protected CoordinatorLayout coordinatorLayout;
    @BindView(R.id.fragmentContainer) protected FrameLayout fragmentContainer;
    @BindView(R.id.player_layout) protected LinearLayout playerLayout;
    @BindView(R.id.toolbar) protected Toolbar toolbar;
    @BindView(R.id.homeContainer) protected NoSwipePager viewPager;
    @Inject protected BottomNavigationProvider uiManager;
    /**
     * Acts only on the app's local broadcast action. BROADCAST_ALERTER_SHOWN stops playback, which
     * then hides the player bar through the status subscription in setupViews; a missing extra or
     * any other action is ignored.
     */
    private BroadcastReceiver localReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                if (intent.getAction().equals("ae.zalbenor.broadcast.local")) {
                    NotificationServiceImpl.BroadcastAction action = (NotificationServiceImpl.BroadcastAction) intent.getSerializableExtra("ae.zalbenor.broadcast.local.extra");

                    if (action == null) {
                        return;
                    }

                    switch (action) {
                        case BROADCAST_ALERTER_SHOWN:
                            playerManager.setPlaybackStatus(PlaybackStatus.STOPPED);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    };

    private void showSnackbar(String message) {
        Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * SINGLE_TOP reuses a home activity already on top of the stack instead of stacking another
     * one; NEW_TASK lets callers without an activity context start it.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Moves the bottom bar only when the index changes, then shows the fragment in the frame.
     * Running pending transactions at once means the swap is finished before the caller continues.
     */
    private void selectTab(int index, @NonNull BaseFragment fragment) {
        if (selectedTab != index) {
            selectedTab = index;
            bottomNavigation.setCurrentItem(selectedTab);
        }

        showFragment(fragment, true);
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Switches from the pager to the frame only when the frame was empty, that is when
     * currentFragment was null. Toolbar elevation, title, colour and visibility, and bottom bar
     * visibility, all come from the fragment's own settings. Any fragment registered under the
     * same class-name tag is removed first, then the new one replaces the frame's content under
     * that tag. commitAllowingStateLoss lets this run even after state is saved. The animation
     * argument is not read.
     */
    private void showFragment(@NonNull BaseFragment fragment, boolean animation) {
        setActiveFragment(fragment);
        if (currentFragment == null) {
            fragmentContainer.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
        }

        setAppBarElevated(fragment.isAuthRequired());
        getSupportActionBar().setTitle(fragment.getToolbarTitle());
        setToolbarColor(fragment.getBackgroundColorRes());
        setActionBarVisible(fragment.shouldShowToolbar());
        setBottomNavigationVisible(fragment.isDrawerEnabled());
        hideFragment(fragment);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragmentContainer, fragment, fragment.getClass().getName());
        ft.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    /**
     * Finds the fragment by its class name, the tag showFragment uses, so it removes whichever
     * instance of that class is attached, not necessarily the object passed in. Null input does
     * nothing.
     */
    private void hideFragment(Fragment fragment) {
        if (fragment != null) {
            Fragment fragmentTag = getSupportFragmentManager().findFragmentByTag(fragment.getClass().getName());
            if (fragmentTag != null) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.remove(fragmentTag);
                ft.commit();
            }

        }
    }

    /**
     * Compares against the action bar's current state so show or hide is called only on a change.
     */
    private void setActionBarVisible(boolean toolbarVisible) {
        boolean toolbarShowing = getSupportActionBar().isShowing();
        if (toolbarVisible != toolbarShowing) {
            if (toolbarVisible) {
                getSupportActionBar().show();
            } else {
                getSupportActionBar().hide();
            }
        }

    }

    /**
     * When the fragment allows the bar, this returns early if the bar is already visible.
     * Otherwise it restores the bar and gives the frame a bottom margin equal to the bar height so
     * content is not covered. When the fragment does not allow the bar, this hides it with
     * animation and sets the margin to 0. Setting the params back is what makes the margin change
     * take effect.
     */
    private void setBottomNavigationVisible(boolean drawerEnabled) {
        ViewGroup.MarginLayoutParams params;
        if (drawerEnabled) {
            if (!bottomNavigation.isHidden()) {
                return;
            }

            bottomNavigation.restoreBottomNavigation();
            params = (CoordinatorLayout.LayoutParams)fragmentContainer.getLayoutParams();
            params.setMargins(0, 0, 0, (int)this.getResources().getDimension(R.dimen.bottom_navigation_height));
        } else {
            bottomNavigation.hideBottomNavigation(true);
            params = (CoordinatorLayout.LayoutParams)fragmentContainer.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
        }

        fragmentContainer.setLayoutParams(params);
    }

    /**
     * resId is a colour resource; it is resolved to a colour and set as a flat drawable behind the
     * action bar.
     */
    private void setToolbarColor(int resId) {
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(resId)));
    }

    /**
     * Returns from the frame to the pager: it hides the frame, clears currentFragment and calls
     * clearFragmentStack for the selected tab. The toolbar and bottom bar are restyled from the
     * tab's pager fragment only when that fragment is added. The presenter is then told which tab
     * shows, with tabAt turning the position into a tab id. For example, with order 0 to 4 and
     * performance left out, position 2 gives id 3, the trends call.
     */
    private void restoreTabView() {
        fragmentContainer.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        currentFragment = null;
        clearFragmentStack(selectedTab);
        BaseFragment fragment = pagerAdapter.getFragment(selectedTab);
        if (fragment.isAdded()) {
            setAppBarElevated(fragment.isAuthRequired());
            getSupportActionBar().setTitle(fragment.getToolbarTitle());
            setToolbarColor(fragment.getBackgroundColorRes());
            setActionBarVisible(fragment.shouldShowToolbar());
            setBottomNavigationVisible(fragment.isDrawerEnabled());
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

        setActiveFragment(fragment);
        switch (tabAt(selectedTab)) {
            case 0:
                presenter.leadTabSelected(leadsFragment.getScreenName());
                break;
            case 1:
                presenter.propertiesTabSelected();
                break;
            case 2:
                presenter.performanceTabSelected();
                break;
            case 3:
                presenter.trendsTabSelected(trendMenuFragment.getScreenName());
                break;
            case 4:
                presenter.profileTabSelected();
        }

    }

    /**
     * Does nothing if the bar is already hidden. Otherwise it slides the bar down by the player
     * height over 200 ms and sets it GONE only when the animation ends, so it stays visible while
     * sliding. playerVisible is cleared at once so a show that follows is not skipped.
     */
    private void hidePlaybackControls() {
        Logger.d("hidePlaybackControls");
        if (!playerVisible) {
        } else {
            int mHeight = (int)this.getResources().getDimension(R.dimen.player_height);
            TranslateAnimation anim = new TranslateAnimation(0.0F, 0.0F, 0.0F, (float)mHeight);
            anim.setDuration(200L);
            anim.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    playerLayout.setVisibility(View.GONE);
                }

                public void onAnimationRepeat(Animation animation) {
                }
            });
            playerLayout.startAnimation(anim);
            playerVisible = false;
        }
    }

    /**
     * Must run after layout binding and injection, as onCreate does, because it uses the bound
     * views and the injected uiManager, presenter and preferences. The fragments for leads,
     * properties, trends and profile are always created here; the performance fragment is created
     * later, and only when its tab is listed and allowed.
     */
    private void setupViews() {
        disposables = new CompositeDisposable();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayOptions(10);
        viewPager.setPagingEnabled(false);
        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager());
        leadsFragment = LeadsFragment.newInstance(0);
        propertiesFragment = PropertiesFragment.newInstance(1);
        trendMenuFragment = TrendMenuFragment.newInstance(3);
        profileFragment = ProfileFragment.newInstance(4);
        Integer[] tabIndices = uiManager.getTabIndices();
        int tabCount = tabIndices.length;

        // The pager follows uiManager's tab order. Each id from 0 to 4 maps to one fragment, and
        // any other id adds nothing.
        for (int i = 0; i < tabCount; ++i) {
            int uiItem = tabIndices[i];
            switch (uiItem) {
                case 0:
                    pagerAdapter.addFragment(leadsFragment);
                    break;
                case 1:
                    pagerAdapter.addFragment(propertiesFragment);
                    break;
                case 2:
                    if (presenter.isPerformanceTabVisible()) {
                        performanceFragment = PerformanceFragment.newInstance(2);
                        pagerAdapter.addFragment(performanceFragment);
                    }
                    break;
                case 3:
                    pagerAdapter.addFragment(trendMenuFragment);
                    break;
                case 4:
                    pagerAdapter.addFragment(profileFragment);
            }
        }

        viewPager.setAdapter(pagerAdapter);
        // Keeps up to five pages on each side of the current one alive, which covers five tab
        // fragments, so switching tabs does not destroy them.
        viewPager.setOffscreenPageLimit(5);
        bottomNavigation.setOnTabSelectedListener(this);
        bottomNavigation.addItems(uiManager.getTabs());
        bottomNavigation.setBehaviorTranslationEnabled(false);
        bottomNavigation.setColoredModeColors(ContextCompat.getColor(this, R.color.colorAccent), ContextCompat.getColor(this, R.color.home_bar_gray));
        bottomNavigation.setColored(true);
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        // openDeeplink writes this value. It is read once and removed so that later launches start
        // on tab 0.
        // The stored value is a tab of the full five-tab set; the pager holds only the shown ones.
        int linkedTab = preferences.getInt("NOTIFICATION_TAB", 0);
        selectedTab = 0;
        // Turns the stored tab id into a pager position by counting the shown tabs with a lower
        // id. For example, with order 0 to 4, performance hidden and a stored 4, tabs 0, 1 and 3
        // count, giving position 3.
        for (Integer tab : tabIndices) if (tab < linkedTab && (tab != 2 || performanceFragment != null)) selectedTab++;
        preferences.remove("NOTIFICATION_TAB");
        bottomNavigation.setCurrentItem(selectedTab);
        // After the New badge is shown once, the saved flag keeps it off on later launches.
        if ((presenter.isPerformanceTabVisible()) && (!preferences.contains("PERFORMANCE_BADGE_SHOWN"))) {
            bottomNavigation.setNotification("New", 2);
            preferences.putBoolean("PERFORMANCE_BADGE_SHOWN", true);
        }

        setActiveFragment(pagerAdapter.getFragment(selectedTab));
        playerVisible = false;
        disposables = new CompositeDisposable();
        // Playback status drives the player bar: loading, playing and paused show it, while idle,
        // stopped and error hide it. The subscription is disposed in onDestroy.
        disposables.add(playerManager.observePlaybackStatus().subscribe(playbackStatus -> {
            switch(playbackStatus) {
                case IDLE:
                    hidePlaybackControls();
                    break;
                case LOADING:
                case PLAYING:
                case PAUSED:
                    showPlaybackControls();
                    break;
                case STOPPED:
                case ERROR:
                    hidePlaybackControls();
                    break;
            }
        }));
    }

    /**
     * The pager is set GONE while a detail fragment fills the frame, so this tells whether a
     * detail screen is showing.
     */
    private boolean isPagerHidden() {
        return viewPager.getVisibility() == View.GONE;
    }

    /**
     * Maps a tab id to its pager position by walking uiManager's order, skipping the performance
     * id when its fragment was not created. Returns -1 when the id is not shown. For example, with
     * order 0 to 4 and performance absent, tab 4 sits at position 3.
     */
    private int tabPosition(int tab) {
        int position = 0;
        for (Integer index : uiManager.getTabIndices()) {
            if (index == 2 && performanceFragment == null) continue;
            if (index == tab) return position;
            position++;
        }
        return -1;
    }

    /**
     * Reverse of tabPosition: identifies the fragment at a pager position by identity against the
     * stored tab fragments, and anything else yields 2.
     */
    private int tabAt(int position) {
        Fragment fragment = pagerAdapter.getFragment(position);
        if (fragment == leadsFragment) return 0;
        if (fragment == propertiesFragment) return 1;
        if (fragment == trendMenuFragment) return 3;
        if (fragment == profileFragment) return 4;
        return 2;
    }

    /**
     * Guards Integer.valueOf in openDeeplink. A string of digits alone can still exceed int range;
     * for example, 99999999999 passes the digit pattern but fails here.
     */
    private static boolean isIntId(String id) {
        try {
            Integer.parseInt(id);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Mirror of hidePlaybackControls: returns if the bar is already visible, otherwise makes it
     * visible and slides it up from the player height into place over 200 ms.
     */
    private void showPlaybackControls() {
        Logger.d("showPlaybackControls");

        if (playerVisible) {
            return;
        }
        int mHeight = (int)this.getResources().getDimension(R.dimen.player_height);
        TranslateAnimation anim = new TranslateAnimation(0.0F, 0.0F, (float)mHeight, 0.0F);
        anim.setDuration(200L);
        playerLayout.setVisibility(View.VISIBLE);
        playerVisible = true;
        playerLayout.startAnimation(anim);
    }

    private void expandAppBar() {
        barLayout.setExpanded(true, true);
    }

    @Override
    public void showNotification(Notification notification) {
            showSnackbar(notification.getMessage());
            String tab = notification.getDeeplink().getPathSegments().get(0);
            switch (tab) {
                case "calllead":
                    if (selectedTab != 0) bottomNavigation.setNotification(" ", 0);
                    leadsFragment.updateCallLeadsBadge();
                    break;
                case "emaillead":
                    if (selectedTab != 0) bottomNavigation.setNotification(" ", 0);
                    leadsFragment.updateEmailLeadsBadge();
                    break;
                case "leads":
                    if (selectedTab != 0) bottomNavigation.setNotification(" ", 0);
                    break;
                case "pricefinder":
                    if (tabPosition(3) >= 0 && selectedTab != tabPosition(3)) bottomNavigation.setNotification(" ", tabPosition(3));
                    break;
                case "properties":
                    if (selectedTab != 1) bottomNavigation.setNotification(" ", 1);
                    propertiesFragment.refreshProperties(false);
                    break;
                case "profile":
                    if (tabPosition(4) >= 0 && selectedTab != tabPosition(4)) bottomNavigation.setNotification(" ", tabPosition(4));
                    break;
                case "property":
                    if (selectedTab != 1) bottomNavigation.setNotification(" ", 1);
                    break;
                default:
                    return;
            }
    }

    @Override
    public void openDeeplink(Uri deeplink) {
        String tab = deeplink.getPathSegments().get(0);
        switch (tab) {
            case "calllead":
                preferences.putInt("NOTIFICATION_TAB", 0);
                String leadId = deeplink.getQueryParameter("id");
                if (leadId != null && leadId.matches("(\\d)+") && isIntId(leadId)) {
                    preferences.putInteger("NOTIFICATION_CALL_LEAD", Integer.valueOf(leadId));
                }
                break;
            case "chatlead":
                preferences.putInt("NOTIFICATION_TAB", 0);
                String channelId = deeplink.getQueryParameter("id");
                String channelType = deeplink.getQueryParameter("type");
                if (channelId != null && channelType != null) {
                    preferences.putString("NOTIFICATION_CHAT_LEAD_ID", channelId);
                    preferences.putString("NOTIFICATION_CHAT_LEAD_TYPE", channelType);
                }
                break;
            case "emaillead":
                preferences.putInt("NOTIFICATION_TAB", 0);
                leadId = deeplink.getQueryParameter("id");
                if (leadId != null && leadId.matches("(\\d)+") && isIntId(leadId)) {
                    preferences.putInteger("NOTIFICATION_EMAIL_LEAD", Integer.valueOf(leadId));
                }
                break;
            case "leads":
                preferences.putInt("NOTIFICATION_TAB", 0);
                break;
            case "properties":
                preferences.putInt("NOTIFICATION_TAB", 1);
                break;
            case "profile":
                preferences.putInt("NOTIFICATION_TAB", 4);
                break;
            case "property":
                preferences.putInt("NOTIFICATION_TAB", 1);
                preferences.putString("NOTIFICATION_PROPERTY", deeplink.getQueryParameter("id"));
                break;
            case "pricefinder":
                preferences.putInt("NOTIFICATION_TAB", 3);
                break;
            default:
                break;
        }

    }

    @Override
    public void openFragment(@NonNull Fragment fragment, boolean animation) {
        expandAppBar();
        if (currentFragment != null && animation) {
            pushFragment(selectedTab, currentFragment);
        }

        showFragment((BaseFragment)fragment, true);
    }

    @Override
    public void setUnreadChatCount(Integer count) {
        if (count > 0) {
            if (bottomNavigation.getCurrentItem() != 0) {
                this.bottomNavigation.setNotification(count > 99 ? "99+" : count.toString(), 0);
            }
            leadsFragment.updateChatBadge(count);
        } else {
            bottomNavigation.setNotification(new AHNotification(), 0);
        }

    }

    /**
     * Puts the bottom bar on position 0 and the leads fragment on its first tab before starting
     * the channel screen for the given id and type.
     */
    public void openChannel(String channelId, ChannelType type) {
            bottomNavigation.setCurrentItem(0);
            leadsFragment.selectFirstTab();
            startActivity(ChannelContainerActivity.Companion.createIntent(this, type, channelId));
    }

    /**
     * The snackbar's action button runs the caller's callback; showSnackbarIntent below starts an
     * intent instead.
     */
    public void showSnackbarAction(String message, String actionText, SnackbarAction snackbarAction) {
        Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG).setAction(actionText, view -> {
            snackbarAction.onAction();
        }).show();
    }

    public void showSnackbarIntent(String message, String actionText, Intent intent) {
        Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG).setAction(actionText, v -> {
            startActivity(intent);
        }).show();
    }

    @Override
    public boolean onTabSelected(int position, boolean wasSelected) {
        hideKeyboard();
        bottomNavigation.setNotification(new AHNotification(), position);
        crashlyticsUtils.logEvent("[ViewInteractions]", "BottomNavigation Pager click", "Leads | Properties | Perfomance | PriceFinder | Profile", position);
        if (wasSelected) {
           if (isPagerHidden()) {
               Logger.d("current tab already selected: %d", bottomNavigation.getCurrentItem());
               if (tabAt(selectedTab) == 3) {
                   trendMenuFragment.clearLocation();
               }
               restoreTabView();
               supportInvalidateOptionsMenu();
           } else {
               setActiveFragment(pagerAdapter.getFragment(selectedTab));
           }
        } else {
            if (currentFragment != null) {
                currentFragment.setHasOptionsMenu(false);
                pushFragment(selectedTab, currentFragment);
            }

            // selectedTab changes before popFragment so the lookup uses the new tab.
            selectedTab = position;
            BaseFragment fragment = (BaseFragment)popFragment(selectedTab);
            if (fragment != null) {
                presenter.fragmentSelected(fragment);
                showFragment(fragment, false);
            } else {
                restoreTabView();
            }

            viewPager.setCurrentItem(position);
            if (tabAt(selectedTab) == 3) {
                trendMenuFragment.openSavedLocationTrends();
            }
        }

        return true;
    }

    /**
     * Elevation is 8 or 0; callers pass the fragment's isAuthRequired value.
     */
    public void setAppBarElevated(boolean appBarElevated) {
        barLayout.setElevation(appBarElevated ? 8.0F : 0.0F);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        hideFragment(currentFragment);
        Fragment previousFragment = popFragment(selectedTab);
        if (previousFragment != null) {
            selectTab(selectedTab, (BaseFragment)previousFragment);
        } else if (viewPager.getVisibility() == View.GONE) {
            restoreTabView();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedTab = 0;
        setContentView(R.layout.activity_home);
        setUnbinder(ButterKnife.bind(this));
        presenter.onAttach(this);
        presenter.onIntent(getIntent());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(localReceiver, new IntentFilter("ae.zalbenor.broadcast.local"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(localReceiver, new IntentFilter("ae.zalbenor.broadcast.local"));
        }
        setupViews();
    }

    @Override
    protected void onDestroy() {
        // Undoes onCreate: detaches the presenter, disposes the playback subscription and
        // unregisters the receiver before the superclass teardown.
        presenter.onDetach();
        disposables.dispose();
        unregisterReceiver(localReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // After resuming, the activity registers itself on the injected ChatLauncher, cast to
        // ActivityNavigator; the cast throws if another implementation is injected.
        super.onResume();
        ((ActivityNavigator)navigationManager).homeActivity = this;
    }

    /**
     * Callback run by the action button of showSnackbarAction.
     */
    public interface SnackbarAction {
        void onAction();
    }
}

/*
 * Shows the leads screen as a pager of lead lists: an optional chat tab first, then call and email
 * tabs. Whether the chat tab exists is read from isChatEnabled at each decision, so every position
 * check shifts by one between the two layouts. setUp builds the pager, opens the tab of any lead
 * notification still pending in preferences, and wires a tab listener that clears badges, toggles
 * the filter action and tracks the screen through the presenter. Badge updates and filter searches
 * call refreshLeads on the child lists. Rx work goes into a CompositeDisposable that lives from
 * onCreateView to onDestroyView.
 */
package ae.zalbenor.ui.leads;

import ae.zalbenor.chat.api.model.ChannelType;
import ae.zalbenor.chat.ui.channel.container.ChannelContainerActivity;
import ae.zalbenor.chat.ui.channellist.ChannelListFragment;
import ae.zalbenor.data.repositories.ChatRepository;
import ae.zalbenor.manager.R;
import ae.zalbenor.ui.manager.BottomNavigationProvider;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.ui.base.BaseFragment;
import ae.zalbenor.ui.callleads.CallLeadsFragment;
import ae.zalbenor.ui.emailleads.EmailLeadsFragment;
import ae.zalbenor.ui.leadsfilter.LeadsFilterFragment;
import ae.zalbenor.ui.utils.NoSwipePager;
import ae.zalbenor.ui.utils.TitledFragmentPagerAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.rahimlis.badgedtablayout.BadgedTabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

import timber.log.Timber;

public class LeadsFragment extends BaseFragment implements LeadsView {

    /**
     * Source-retention annotation with no elements; it is not kept in class files, so it has no
     * runtime effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LeadTab {
    }

    @BindView(R.id.tabs)
    protected BadgedTabLayout tabLayout;
    @BindView(R.id.leadContainer)
    protected NoSwipePager viewPager;
    @BindView(R.id.coordinatorLayout)
    protected CoordinatorLayout coordinatorLayout;
    @BindView(R.id.leadFragmentContainer)
    protected FrameLayout leadFragmentContainer;
    @Inject
    LeadsMvpPresenter<LeadsView> presenter;
    @Inject
    SharedPrefsStore preferences;
    @Inject
    ChatRepository chatRepository;
    @Inject
    BottomNavigationProvider uiManager;

    /**
     * Assigned in setUp, so the refreshLeads calls in the listener and badge methods need setUp to
     * have run first.
     */
    private CallLeadsFragment callLeadsFragment;
    private EmailLeadsFragment emailLeadsFragment;
    /**
     * Created only when chat is enabled and null otherwise; showChatLeads is reached only through
     * the chat tab, which exists only in that case.
     */
    private ChannelListFragment channelListFragment;
    /**
     * Tab index passed to newInstance and read in onCreateView; stays 0 when the fragment has no
     * arguments.
     */
    private int initialTab;
    /**
     * Holds the chat-tab init and chat-online subscriptions between onCreateView and
     * onDestroyView.
     */
    private CompositeDisposable disposables;
    /**
     * Null until onCreateOptionsMenu runs, hence the null checks in the show methods.
     */
    private MenuItem filterMenuItem;

    // Refreshes the list shown in the selected tab; the chat tab, when present, is not refreshed
    private LeadsFilterFragment.SearchListener filterListener = () -> {
        // With chat enabled, position 0 is chat, 1 is calls and 2 is emails; without it, 0 is
        // calls and 1 is emails, so each case checks isChatEnabled.
        switch (tabLayout.getSelectedTabPosition()) {
            case 0:
                if (chatRepository.isChatEnabled()) return;
                callLeadsFragment.refreshLeads();
                break;
            case 1:
                if (chatRepository.isChatEnabled()) {
                    callLeadsFragment.refreshLeads();
                } else {
                    emailLeadsFragment.refreshLeads();
                }
                break;
            case 2:
                emailLeadsFragment.refreshLeads();
                break;
        }
    };

    /**
     * Runs when the call tab is selected; removing NOTIFICATION_CALL_LEAD resets the count that
     * updateCallLeadsBadge shows and that setUp uses to pick the opening tab.
     */
    private void showCallLeads() {
        if (filterMenuItem != null) filterMenuItem.setVisible(true);
        preferences.remove("NOTIFICATION_CALL_LEAD");
        presenter.leadListSelected("phone_leads_list");
    }

    /**
     * Runs when the chat tab is selected: the filter action is hidden, and channel list setup runs
     * on the io scheduler with results on the main thread. The subscription goes into disposables,
     * so leaving the view cancels it, and failures are only logged.
     */
    private void showChatLeads() {
        if (filterMenuItem != null) filterMenuItem.setVisible(false);
        disposables.add(channelListFragment.initialize()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                        },
                        e -> {
                            crashlyticsUtils.logException(e);
                            Timber.e("\"Error during the init of the chat tab\"");
                        }));
    }

    /**
     * Runs when the email tab is selected: the filter action shows only for broker admins, as in
     * onCreateOptionsMenu, and the stored email-lead count is cleared as for calls.
     */
    private void showEmailLeads() {
        if (filterMenuItem != null)
            filterMenuItem.setVisible(presenter.isBrokerAdmin());
        preferences.remove("NOTIFICATION_EMAIL_LEAD");
        presenter.leadListSelected("email_leads_list");
    }

    /**
     * The tab index travels in the arguments bundle under EXTRA_TAB, so it survives fragment
     * recreation and is read back in onCreateView.
     */
    public static LeadsFragment newInstance(int tab) {
        LeadsFragment fragment = new LeadsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_TAB", tab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.white;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.title_leads);
    }

    @Override
    public Integer getMenuResId() {
        return R.menu.menu_leads;
    }

    /**
     * Maps the pager page to a screen name by shifting it into the chat-enabled numbering; before
     * the view exists, the call list name is returned.
     */
    @Override
    public String getScreenName() {
        if (viewPager == null) return "phone_leads_list";
        // Example: with chat disabled, page 1 (emails) gives 1 + 1 = 2, so "email_leads_list";
        // with chat enabled, page 0 gives 0, so "chat_leads_list".
        switch (viewPager.getCurrentItem() + (chatRepository.isChatEnabled() ? 0 : 1)) {
            case 0:
                return "chat_leads_list";
            case 1:
                return "phone_leads_list";
            case 2:
                return "email_leads_list";
            default:
                return "";
        }
    }

    @Override
    public boolean isAuthRequired() {
        return false;
    }

    /**
     * Updates the call tab badge unless the call tab is selected, then refreshes the call list in
     * every case.
     */
    public void updateCallLeadsBadge() {
        // The call tab is position 1 with chat and 0 without; each clause excludes one layout's
        // call position.
        if (tabLayout != null
                && ((!chatRepository.isChatEnabled() || tabLayout.getSelectedTabPosition() != 1)
                && (chatRepository.isChatEnabled() || tabLayout.getSelectedTabPosition() != 0))) {

            // The badge index follows the same shift. Counts above 99 show as "99+", so 150 gives
            // "99+" while 42 gives "42".
            tabLayout.setBadgeText(chatRepository.isChatEnabled() ? 1 : 0, preferences.getInt("NOTIFICATION_CALL_LEAD", 0) > 99
                    ? "99+"
                    : String.valueOf(preferences.getInt("NOTIFICATION_CALL_LEAD", 0)));
        }
        callLeadsFragment.refreshLeads();
    }

    /**
     * Same pattern for the email tab, at position 2 with chat and 1 without, skipped while that
     * tab is selected; the email list is refreshed regardless.
     */
    public void updateEmailLeadsBadge() {
        if (tabLayout != null
                && (!chatRepository.isChatEnabled() || tabLayout.getSelectedTabPosition() != 2)
                && (chatRepository.isChatEnabled() || tabLayout.getSelectedTabPosition() != 1)) {
            // Unlike the call badge, the count is shown as stored, with no 99+ cap, including "0".
            tabLayout.setBadgeText(chatRepository.isChatEnabled() ? 2 : 1, String.valueOf(preferences.getInt("NOTIFICATION_EMAIL_LEAD", 0)));
        }
        emailLeadsFragment.refreshLeads();
    }

    /**
     * Page 0 is the chat tab when chat is enabled, otherwise the call tab.
     */
    public void selectFirstTab() {
        viewPager.setCurrentItem(0);
    }

    /**
     * Sets the badge on position 0 from an unread count.
     */
    public void updateChatBadge(Integer unreadCount) {
        if (tabLayout != null) {
            // Shows the count only when position 0 is not selected and the count is positive: 3
            // unread while viewing emails shows "3". Otherwise the null text clears the badge.
            if (tabLayout.getSelectedTabPosition() != 0 && unreadCount > 0) {
                tabLayout.setBadgeText(0, unreadCount.toString());
            } else {
                tabLayout.setBadgeText(0, null);

            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the framework calls onCreateOptionsMenu and onOptionsItemSelected for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Kept so the show methods can toggle the filter action later as tabs change.
        filterMenuItem = menu.findItem(R.id.menu_filter);
        if (filterMenuItem != null) {
            // Initial visibility follows the rules the show methods use: hidden for chat, shown
            // for calls, admin-only for emails.
            switch (tabLayout.getSelectedTabPosition()) {
                case 0:
                    filterMenuItem.setVisible(!chatRepository.isChatEnabled());
                    break;
                case 1:
                    filterMenuItem.setVisible(chatRepository.isChatEnabled() || presenter.isBrokerAdmin());
                    break;
                case 2:
                    filterMenuItem.setVisible(presenter.isBrokerAdmin());
                    break;
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leads, container, false);
        setUnBinder(ButterKnife.bind(this, view));
        Bundle args = getArguments();
        if (args != null) {
            initialTab = args.getInt("EXTRA_TAB");
        }
        // A new container for each view, because onDestroyView disposes the previous one, and a
        // disposed CompositeDisposable disposes anything added to it later.
        disposables = new CompositeDisposable();
        presenter.onAttach(this);
        // The toolbar title is set only when the host's selected tab is the one this fragment was
        // created for, so an instance for another tab does not overwrite it.
        if (getBaseActivity().getSelectedTab() == initialTab) {
            getBaseActivity().getToolbar().setTitle(getToolbarTitle());
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter and cancels pending chat work before super tears down the views.
        presenter.onDetach();
        disposables.dispose();
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_filter) {
            // Opens the filter dialog with the current tab position; on a search, its listener
            // refreshes that tab's list.
            LeadsFilterFragment.newInstance(filterListener, tabLayout.getSelectedTabPosition())
                    .show(getActivity().getSupportFragmentManager(), getTag());
        }
        // Falls through to super for every item, including the filter.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setUp(View view) {
        // Adapter order fixes the tab positions: optional chat, then calls, then emails.
        TitledFragmentPagerAdapter adapter = new TitledFragmentPagerAdapter(getChildFragmentManager());
        emailLeadsFragment = EmailLeadsFragment.newInstance();
        callLeadsFragment = CallLeadsFragment.newInstance();

        if (chatRepository.isChatEnabled()) {
            channelListFragment = ChannelListFragment.Companion.newInstance(0, true);
            adapter.addFragment(channelListFragment, getString(R.string.chat_lead_title));
        }
        adapter.addFragment(callLeadsFragment, getString(R.string.call_lead_title));
        adapter.addFragment(emailLeadsFragment, getString(R.string.email_lead_title));

        viewPager.setPagingEnabled(true);
        // Keeps every page alive off screen, so all lists stay created while another tab is shown.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);

        // Pending notifications are stored in preferences, and a non-empty chat id or a positive
        // count means one is waiting. Priority goes chat, then calls, then emails, else page 0.
        boolean chatLeads = preferences.getString("NOTIFICATION_CHAT_LEAD_ID", "").length() > 0;
        boolean emailLeads = preferences.getInt("NOTIFICATION_EMAIL_LEAD", 0) > 0;
        boolean callsLead = preferences.getInt("NOTIFICATION_CALL_LEAD", 0) > 0;

        // Open the tab of a pending lead notification, a pending chat lead opens its channel
        if (chatLeads) {
            // The chat tab opens only once setChatOnline completes, and then the stored channel is
            // opened.
            disposables.add(chatRepository.setChatOnline().subscribe(() -> {
                viewPager.setCurrentItem(0);
                String channelId = preferences.getString("NOTIFICATION_CHAT_LEAD_ID", "");
                String channelType = preferences.getString("NOTIFICATION_CHAT_LEAD_TYPE", "");
                // Both the id and the type must be present, and the fragment must still have a
                // context.
                if (!channelId.isEmpty() && !channelType.isEmpty() && getContext() != null) {
                    // Removed before the activity starts, so the same notification does not open
                    // the channel again.
                    preferences.remove("NOTIFICATION_CHAT_LEAD_ID");
                    preferences.remove("NOTIFICATION_CHAT_LEAD_TYPE");
                    startActivity(ChannelContainerActivity.Companion.createIntent(getContext(), ChannelType.valueOf(channelType), channelId));
                }
            }, e -> {
                // On failure the chat tab is still shown and the stored ids are dropped, so the
                // deep link is not retried.
                Timber.e(e, "Error loading channels from the deeplink");
                viewPager.setCurrentItem(0);
                preferences.remove("NOTIFICATION_CHAT_LEAD_ID");
                preferences.remove("NOTIFICATION_CHAT_LEAD_TYPE");
            }));
        } else if (callsLead) {
            // The call list is page 0 without chat and 1 with it.
            if (!chatRepository.isChatEnabled()) {
                viewPager.setCurrentItem(0);
            } else {
                viewPager.setCurrentItem(1);
            }
        } else if (emailLeads) {
            // The email list is page 1 without chat and 2 with it.
            if (!chatRepository.isChatEnabled()) {
                viewPager.setCurrentItem(1);
            } else {
                viewPager.setCurrentItem(2);
            }
        } else {
            viewPager.setCurrentItem(0);
        }

        // Builds the tabs from the adapter titles and keeps them in step with the pager.
        tabLayout.setupWithViewPager(viewPager);
        // Added after setup; from then on each tab selection clears its badge, toggles the filter
        // action and tracks the screen.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                crashlyticsUtils.logEvent("[ViewInteractions]",
                        "Leads Pager click",
                        "Calls | Emails",
                        tab.getPosition());
                // Null text clears the badge of the tab just opened.
                tabLayout.setBadgeText(tab.getPosition(), null);
                // Uses the same position mapping as filterListener.
                switch (tab.getPosition()) {
                    case 0:
                        if (!chatRepository.isChatEnabled()) {
                            showCallLeads();
                        } else {
                            showChatLeads();
                        }
                        break;
                    case 1:
                        if (!chatRepository.isChatEnabled()) {
                            showEmailLeads();
                        } else {
                            showCallLeads();
                        }
                        break;
                    case 2:
                        showEmailLeads();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}

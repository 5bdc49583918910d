/*
 * Lists the user's email leads in a RecyclerView with paging, pull-to-refresh, an optional
 * area-specialist banner and opening of single leads. setUp creates the disposable set, wires an
 * endless-scroll listener and swipe refresh, starts the first load with a shimmer placeholder, and
 * opens any lead whose id a notification left in preferences. Each load subscribes to a presenter
 * stream on the io scheduler and handles results on the main thread. All subscriptions share one
 * CompositeDisposable, which onDestroyView disposes. The openingLead flag keeps a finishing list
 * load from hiding the progress bar that an open-by-id request still needs.
 */
package ae.zalbenor.ui.emailleads;

import ae.zalbenor.data.model.AreaSpecialistProduct;
import ae.zalbenor.data.model.EmailLead;
import ae.zalbenor.manager.R;
import ae.zalbenor.preferences.SharedPrefsStore;
import ae.zalbenor.ui.agentspecialist.AdapterMultiCell;
import ae.zalbenor.ui.agentspecialist.AreaSpecialistFragment;
import ae.zalbenor.ui.agentspecialist.TypedItem;
import ae.zalbenor.ui.base.BaseFragment;
import ae.zalbenor.ui.emailleadsdetails.EmailLeadsDetailsFragment;
import ae.zalbenor.ui.utils.EndlessScrollListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.facebook.shimmer.ShimmerFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EmailLeadsFragment extends BaseFragment implements EmailLeadsMvpView {

  @Inject EmailLeadsMvpPresenter<EmailLeadsMvpView> presenter;
  @Inject SharedPrefsStore preferences;

  @BindView(R.id.email_list) protected RecyclerView listView;
  @BindView(R.id.layout_empty) protected RelativeLayout emptyLayout;
  @BindView(R.id.progress) protected ProgressBar progressBar;
  @BindView(R.id.shimmer_view_container) protected ShimmerFrameLayout shimmerViewContainer;
  @BindView(R.id.swipeRefreshLayout) protected SwipeRefreshLayout swipeRefreshLayout;



  /**
   * The most recently opened details screen, whether it came from a list tap or from an id.
   */
  private EmailLeadsDetailsFragment detailsFragment;
  /**
   * True while openLeadById waits, so a list load that finishes meanwhile leaves the progress bar
   * and the touch block in place.
   */
  private boolean openingLead;
  /**
   * Created on the first non-empty result and reused afterwards, with its elements replaced on
   * each later result.
   */
  private AdapterMultiCell adapter;
  private io.reactivex.disposables.CompositeDisposable disposables;

  private EndlessScrollListener scrollListener;

  public static EmailLeadsFragment newInstance() {
    return new EmailLeadsFragment();
  }

  private void saveAreaSpecialistDismissTime() {
    // Records the dismissal time, in milliseconds since the epoch, under this key.
    preferences.putLong("AREA_SPECIALIST_DISMISSED_ON_EMAILS_TIMESTAMP", System.currentTimeMillis());
  }

  private void showEmptyState() {
    emptyLayout.setVisibility(View.VISIBLE);
    shimmerViewContainer.setVisibility(View.GONE);
    listView.setVisibility(View.GONE);
  }

  private void showProgress() {
    // Acts only when the bar is hidden and an activity exists, so repeated calls change nothing.
    if (progressBar.getVisibility() == View.GONE && getActivity() != null) {
      progressBar.setVisibility(View.VISIBLE);
      // Block touch input while loading
      getActivity().getWindow()
          .setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
              WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
  }

  private void showLeads(List<EmailLead> leads) {
    emptyLayout.setVisibility(View.GONE);
    shimmerViewContainer.setVisibility(View.GONE);
    listView.setVisibility(View.VISIBLE);

    // Copying the leads into a new list means inserting the banner does not change the list passed
    // in.
    List<TypedItem> items = new ArrayList<>(leads);
    AreaSpecialistProduct areaSpecialistProduct = presenter.getAreaSpecialistProduct();
    // The banner is inserted only when the product exists, has all its required data and the
    // presenter allows it, and each insertion is tracked as one display.
    if (areaSpecialistProduct != null && areaSpecialistProduct.hasAllRequiredData() && presenter.shouldBannerBeVisible()) {
      // getInsertionIndex picks the banner position from the lead count.
      items.add(AreaSpecialistProduct.getInsertionIndex(leads.size()), areaSpecialistProduct);
      presenter.trackBannerShown("leads");
    }
    if (adapter == null) {
      // The listener reads adapter through the field, which this branch assigns before any click
      // can arrive.
      adapter = new AdapterMultiCell(new AdapterMultiCell.CellListener() {
        @Override public void onCloseRequested(TypedItem item) {
          // Closing removes only that cell from the list and stores the dismissal time.
          adapter.removeItem(item);
          saveAreaSpecialistDismissTime();
        }

        @Override public void onCellClicked(TypedItem item) {
          switch (item.type()) {
            case EMAIL_LEAD_CELL:
              onEmailLeadClicked((EmailLead) item);
              break;
            case AREA_SPECIALIST_CELL:
              // One dialog instance is created on first use and reused; its product is refreshed
              // on every click.
              if (areaSpecialistFragment == null) {
                areaSpecialistFragment = AreaSpecialistFragment.newInstance();
              }
              areaSpecialistFragment.setProduct(presenter.getAreaSpecialistProduct());
              // Skips show when the dialog is already added, so a double tap opens it only once.
              if (!areaSpecialistFragment.isAdded()) {
                areaSpecialistFragment.show(getActivity().getSupportFragmentManager(), areaSpecialistFragment.getTag());
              }
              presenter.trackBannerClick("leads");
              break;
          }
        }
      }, items);
      listView.setAdapter(adapter);
    } else {
      adapter.updateElements(items);
      // Reattaches the adapter if the RecyclerView no longer holds it.
      if (listView.getAdapter() != adapter) {
        listView.setAdapter(adapter);
      }
    }
    // Redraws the whole list, whether the adapter was just created or updated.
    adapter.notifyDataSetChanged();
  }

  private void hideProgress() {
    // Clears the touch block that showProgress set, and acts only when the bar is visible and an
    // activity exists.
    if (progressBar.getVisibility() == View.VISIBLE && getActivity() != null) {
      progressBar.setVisibility(View.GONE);
      getActivity().getWindow()
          .clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
  }

  /**
   * true shows the shimmer placeholder, as for the first load; false shows the progress bar, as
   * for a next page.
   */
  private void loadLeads(boolean useShimmer) {
    if (useShimmer) {
      shimmerViewContainer.setVisibility(View.VISIBLE);
      shimmerViewContainer.startShimmer();
    } else {
      showProgress();
    }
    disposables.add(presenter.getLeads().subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> {
          if (shimmerViewContainer.isShimmerStarted()) {
            shimmerViewContainer.stopShimmer();
          }
          shimmerViewContainer.setVisibility(View.GONE);
          // Leaves the progress bar up while openLeadById is still waiting.
          if (!openingLead) {
            hideProgress();
          }
        })
        .subscribe(leads -> {
          // An empty result replaces the list with the empty layout.
          if (leads.isEmpty()) {
            showEmptyState();
          } else {
            showLeads(leads);
          }
        }, throwable -> {
          // Errors are logged, shown as the empty state and reported to Crashlytics.
          timber.log.Timber.e(throwable, "Error during the load content of the email leads");
          showEmptyState();
          Crashlytics.logException(throwable);
        })
    );
  }

  @Override public int getBackgroundColorRes() {
    return R.color.white;
  }

  @Override public String getToolbarTitle() {
    return "";
  }

  @Override public String getScreenName() {
    return "email_leads_list";
  }

  @Override public boolean isAuthRequired() {
    return false;
  }

  protected void onEmailLeadClicked(EmailLead item) {
    // Logs the tap with the lead's id and phone number.
    crashlyticsUtils.logEvent("[ViewInteractions]", "Email Lead List click",
        String.format("id: %s | #Number: %s", item.getId(), item.getPhone()), 0L);
    presenter.sendDetailsEvent(item);
    // An unread lead is marked read through the presenter and on the local item, and the list is
    // redrawn so the cell shows as read without a reload.
    if (!item.isRead()) {
      presenter.updateLeadReadStatus(item);
      item.setRead();
      adapter.notifyDataSetChanged();
    }
    detailsFragment = EmailLeadsDetailsFragment.newInstance(item);
    getBaseActivity().showFragment(detailsFragment);
  }

  /**
   * Fetches one lead by id and opens its details; the progress bar and touch block stay up until
   * the request ends.
   */
  public void openLeadById(Integer id) {
    showProgress();
    // Set after showProgress so that a list load finishing meanwhile does not hide the bar.
    openingLead = true;
    disposables.add(presenter.getEmailLead(id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> {
          // Cleared before the bar is hidden, whether the fetch succeeded or failed.
          openingLead = false;
          hideProgress();
        })
        .subscribe(leadsDetails -> {
          detailsFragment = EmailLeadsDetailsFragment.newInstance(leadsDetails);
          getBaseActivity().showFragment(detailsFragment);
        }, this::onError));
  }

  @Override public void onAreaSpecialistUpdated() {
    refreshLeads();
  }

  public void refreshLeads() {
    // Resets the scroll listener before the presenter restarts its lead state, so both start over
    // together.
    scrollListener.reset();
    presenter.initializeLeads();
    shimmerViewContainer.setVisibility(View.VISIBLE);
    shimmerViewContainer.startShimmer();
    // Unlike loadLeads, errors here are only logged and leave the current views as they are; the
    // refresh spinner still stops in doFinally.
    disposables.add(presenter.getLeads().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> {
          if (shimmerViewContainer.isShimmerStarted()) {
            shimmerViewContainer.stopShimmer();
          }
          shimmerViewContainer.setVisibility(View.GONE);
          swipeRefreshLayout.setRefreshing(false);
        })
        .subscribe(leads -> {
          if (leads.isEmpty()) {
            showEmptyState();
          } else {
            showLeads(leads);
          }
        }, throwable -> timber.log.Timber.e(throwable, "Error during the load content of the email leads")));
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_leads_email, container, false);
    setUnBinder(ButterKnife.bind(this, view));
    // Attached once the views are bound, before the view is returned.
    presenter.onAttach(this);
    return view;
  }

  @Override public void onDestroyView() {
    presenter.onDetach();
    // Disposing stops pending loads from touching views that are being released.
    disposables.dispose();
    super.onDestroyView();
  }

  @Override protected void setUp(View view) {
    // A disposed CompositeDisposable disposes anything added to it later, so each new view needs a
    // fresh set.
    disposables = new io.reactivex.disposables.CompositeDisposable();

    listView.setHasFixedSize(true);
    final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    listView.setLayoutManager(linearLayoutManager);

    scrollListener = new EndlessScrollListener() {
      @Override public void onLoadMore() {
        // onLoadMore only shows progress when a query is already running; the next page is
        // requested in onLoadMoreReady.
        if (presenter.isQueryInProgress()) {
          showProgress();
        }
      }

      @Override public void onLoadMoreReady() {
        // A next page loads with the progress bar rather than the shimmer, and only while the
        // presenter reports more leads.
        if (presenter.hasMoreLeads()) {
          timber.log.Timber.d("LoadMore");
          loadLeads(false);
        }
      }
    };
    listView.addOnScrollListener(scrollListener);
    // Pull-to-refresh takes the same path as an area-specialist update.
    swipeRefreshLayout.setOnRefreshListener(this::refreshLeads);

    loadLeads(true);

    // A lead id stored by a notification is opened once, then cleared
    Integer notificationId = preferences.getInt("NOTIFICATION_EMAIL_LEAD", 0);
    // A missing key reads as 0, so only a positive stored id opens a lead.
    if (notificationId > 0) {
      preferences.remove("NOTIFICATION_EMAIL_LEAD");
      openLeadById(notificationId);
    }
  }
}

/*
 * Shows the paged results of the current trend search in a list, with the search criteria as chips
 * above it. Data comes from the injected presenter as Singles that run on the io scheduler and are
 * handled on the main thread. All of them are held in one CompositeDisposable that is disposed
 * when the view is destroyed. setUp makes the first load and scrolling to the end loads further
 * pages. Pull to refresh, a new sort choice or refreshData restart from the first page.
 */
package ae.zalbenor.ui.trendstransaction;

import ae.zalbenor.data.model.TrendTransaction;
import ae.zalbenor.manager.R;
import ae.zalbenor.ui.base.BaseFragment;
import ae.zalbenor.ui.utils.EndlessScrollListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * A fragment displaying the transactions of a trend search. The active search criteria are shown as filter chips,
 * and the order of the results can be changed via the sort button.
 */
public class TrendsTransactionFragment extends BaseFragment implements TrendsTransactionView {

  @Inject
  TrendsTransactionMvpPresenter<TrendsTransactionView> presenter;

  @BindView(R.id.shimmer_view_container)
  protected ShimmerFrameLayout shimmerViewContainer;

  @BindView(R.id.transaction_list)
  protected RecyclerView transactionListView;

  @BindView(R.id.swipeRefreshLayout)
  protected SwipeRefreshLayout swipeRefreshLayout;

  @BindView(R.id.layout_empty)
  protected RelativeLayout emptyLayout;

  @BindView(R.id.progress)
  protected ProgressBar progressBar;

  @BindView(R.id.chips_filter)
  protected ChipGroup filterGroup;

  /**
   * Created on the first non-empty result and reused afterwards, so null means no list has been
   * shown yet.
   */
  private TrendTransactionsAdapter adapter;

  /**
   * Recreated in setUp and disposed in onDestroyView. RxJava disposes anything added after
   * disposal at once instead of running it.
   */
  private CompositeDisposable disposables;
  private EndlessScrollListener scrollListener;

  /**
   * Loads the page the presenter currently points at; for scroll loads, hasMoreTransactions has
   * already advanced that page. Chips are rebuilt from the presenter's filters first, so they
   * reflect the search even if the request fails.
   */
  private void loadTransactions() {
    setFilterChips(presenter.getFilters());
    disposables.add(presenter.getTransactions()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doFinally(() -> {
        if (shimmerViewContainer.isShimmerStarted()) {
          shimmerViewContainer.stopShimmer();
        }
        // Runs on success, error or disposal, so the placeholder and the progress bar are cleared
        // in every case. Clearing the progress bar also lifts the touch block set in showProgress.
        shimmerViewContainer.setVisibility(View.GONE);
        hideProgress();
      })
      .subscribe(
        transactions -> {
          if (transactions.isEmpty()) {
            showEmptyState();
          } else {
            showTransactions(transactions);
          }
        },
        throwable -> {
          timber.log.Timber.e(throwable, "Error during the load content of the trend transactions");
          // A failed later page keeps the rows already shown. Only when nothing has been shown yet
          // does the empty state appear.
          if (adapter == null) {
            showEmptyState();
          }
        }
      ));
  }

  /**
   * Creates an instance of {@code TrendsTransactionFragment}.
   */
  public static TrendsTransactionFragment newInstance() {

    TrendsTransactionFragment fragment = new TrendsTransactionFragment();
    return fragment;
  }

  private void showEmptyState() {
    emptyLayout.setVisibility(View.VISIBLE);
    transactionListView.setVisibility(View.GONE);
    shimmerViewContainer.setVisibility(View.GONE);
  }

  private void showProgress() {
    if (progressBar.getVisibility() == View.GONE && getActivity() != null) {
      progressBar.setVisibility(View.VISIBLE);
      // FLAG_NOT_TOUCHABLE makes the window ignore touches until hideProgress clears it, and the
      // GONE check keeps repeat calls from setting it again.
      getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
  }

  private void setFilterChips(List<String> filters) {
    // Old chips are removed first so that repeated calls, one per page load, do not pile up
    // duplicates.
    filterGroup.removeAllViews();
    int margin = getResources().getDimensionPixelSize(R.dimen.chip_spacing);
    ViewGroup.MarginLayoutParams params = new ChipGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.WRAP_CONTENT);
    params.setMargins(margin, margin, margin, margin);
    filterGroup.setChipSpacingVertical(margin);
    for (String filter : filters) {
      Chip chip = new Chip(getActivity());
      chip.setLayoutParams(params);
      chip.setText(filter);
      chip.setTextAppearance(R.style.ChipTextAppearance);
      chip.setChipBackgroundColorResource(R.color.chip_color);
      filterGroup.addView(chip);
    }
  }

  private void showTransactions(List<TrendTransaction> transactions) {
    emptyLayout.setVisibility(View.GONE);
    transactionListView.setVisibility(View.VISIBLE);

    if (adapter == null) {
      adapter = new TrendTransactionsAdapter(getActivity(), transactions, presenter.getCurrency());
      transactionListView.setAdapter(adapter);
    } else {
      adapter.updateTransactions(transactions);
    }
    // Called in both branches because updateTransactions does not notify the list itself.
    adapter.notifyDataSetChanged();
  }

  private void hideProgress() {
    if (progressBar.getVisibility() == View.VISIBLE && getActivity() != null) {
      progressBar.setVisibility(View.GONE);
      getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
  }

  /**
   * Clears the visible results and resets both the scroll listener and the presenter's page and
   * accumulated list, then fetches page zero with the current search and sort. The resets must
   * come before the fetch. Otherwise the request would use a later page, and hasMoreTransactions
   * would count the old results.
   */
  private void reloadTransactions() {

    shimmerViewContainer.startShimmer();
    shimmerViewContainer.setVisibility(View.VISIBLE);
    transactionListView.setVisibility(View.GONE);
    emptyLayout.setVisibility(View.GONE);
    scrollListener.reset();

    presenter.initializeTransactions();

    disposables.add(presenter.getTransactions()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doFinally(() -> {
        if (shimmerViewContainer.isShimmerStarted()) {
          shimmerViewContainer.stopShimmer();
        }
        shimmerViewContainer.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
      })
      .subscribe(
        transactions -> {
          if (transactions.isEmpty()) {
            showEmptyState();
          } else {
            showTransactions(transactions);
          }
        },
        throwable -> {
          timber.log.Timber.e(throwable, "Error during the update content of the trend transactions");
          // Unlike a failed page load, a failed reload always shows the empty state, since the old
          // rows were already hidden above.
          showEmptyState();
        }
      ));
  }

  @Override
  protected void setUp(View view) {
    disposables = new CompositeDisposable();

    transactionListView.setHasFixedSize(true);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    transactionListView.setLayoutManager(layoutManager);

    shimmerViewContainer.startShimmer();

    // onLoadMore shows the progress bar only while a request is running; onLoadMoreReady asks the
    // presenter for another page.
    scrollListener = new EndlessScrollListener() {
      @Override
      public void onLoadMore() {
        if (presenter.isQueryInProgress()) {
          showProgress();
        }
      }

      @Override
      public void onLoadMoreReady() {
        // hasMoreTransactions advances the presenter's page as a side effect, so it must run
        // before loadTransactions and only once per load.
        if (presenter.hasMoreTransactions()) {
          timber.log.Timber.d("LoadMore");
          loadTransactions();
        }
      }
    };
    transactionListView.addOnScrollListener(scrollListener);

    swipeRefreshLayout.setOnRefreshListener(this::reloadTransactions);

    loadTransactions();
  }

  @Override
  public int getBackgroundColorRes() {
    return R.color.white;
  }

  @Override
  public boolean isAuthRequired() {
    return false;
  }

  @Override
  public String getToolbarTitle() {
    return presenter.getTrendSearch().getLocationName();
  }

  @Override
  public String getScreenName() {
    return "transactions";
  }

  /**
   * Rebuilds the presenter's filters from the stored trend search, shows them as chips, then
   * reloads from the first page.
   */
  public void refreshData() {
    presenter.reloadData();
    setFilterChips(presenter.getFilters());
    reloadTransactions();
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup container,
    @Nullable Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_trends_transaction, container, false);
    setUnBinder(ButterKnife.bind(this, view));
    presenter.onAttach(this);
    return view;
  }

  @Override
  public void onDestroyView() {
    presenter.onDetach();
    disposables.dispose();
    super.onDestroyView();
  }

  @OnClick(R.id.sort_menu)
  public void onSortClicked(View v) {
    logInteractionOnCrashlytics(v);
    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
    dialog.setTitle(getString(R.string.trend_transaction_order_selection));
    // The items are the presenter's sort labels in the order of its sort array, so the tapped
    // index selects the matching sort before a reload from page zero.
    dialog.setItems(presenter.getSortingString(), (alertDialog, i) -> {
      presenter.setSortingIndexSelected(i);
      reloadTransactions();
    });
    dialog.setCancelable(true);
    dialog.create().show();
  }
}

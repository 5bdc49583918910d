/*
 * Holds the paging and sort state for the transactions screen and turns the stored trend search
 * into chip labels and requests. getTransactions fetches the page in currentPage with the selected
 * sort and appends each result to an accumulated list. hasMoreTransactions compares that list with
 * the total reported by its first item and advances the page, and initializeTransactions resets
 * both. Filters are built on attach and on reloadData and need an attached view for its resources.
 */
package ae.zalbenor.ui.trendstransaction;

import ae.zalbenor.data.model.Bedroom;
import ae.zalbenor.data.model.Category;
import ae.zalbenor.data.model.CompletionStatus;
import ae.zalbenor.data.model.Sort;
import ae.zalbenor.data.model.TrendSearch;
import ae.zalbenor.data.model.TrendSource;
import ae.zalbenor.data.model.TrendTransaction;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.ConfigurationRepository2;
import ae.zalbenor.data.repositories.SearchLocationRepository;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.manager.R;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.base.BasePresenter;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An implementation of {@link TrendsTransactionMvpPresenter}.
 */
public class TrendsTransactionPresenter<V extends TrendsTransactionView> extends BasePresenter<V>
  implements TrendsTransactionMvpPresenter<V> {

  private static final int INITIAL_PAGE = 0;

  private final BrokerRepository brokerRepository;
  private final ConfigurationRepository2 configurationRepository;
  private final SearchLocationRepository searchRepository;
  private Sort sort;
  private int currentPage;
  private List<TrendTransaction> transactions;
  private ArrayList<String> filters;
  private final Sort[] sorts;

  /**
   * Set when a fetch starts and cleared when it ends in any way; the fragment reads it from its
   * scroll callbacks to decide whether to show progress.
   */
  private final AtomicBoolean queryInProgress = new AtomicBoolean(false);

  public TrendsTransactionPresenter(
    TrackingDispatcher trackingDispatcher,
    ErrorHandler errorHandler,
    BrokerRepository brokerRepository,
    ConfigurationRepository2 configurationRepository,
    SearchLocationRepository searchRepository
  ) {
    super(trackingDispatcher, errorHandler);
    this.brokerRepository = brokerRepository;
    this.configurationRepository = configurationRepository;
    this.searchRepository = searchRepository;

    // Gives an empty list and page zero before the first fetch; the sort starts as DATE_DESC.
    initializeTransactions();
    sort = Sort.DATE_DESC;
    // The array order is the order of the sort dialog's labels, so dialog index 0 is DATE_ASC and
    // index 1, the default, is DATE_DESC.
    sorts = new Sort[]{Sort.DATE_ASC, Sort.DATE_DESC, Sort.PRICE_ASC, Sort.PRICE_DESC, Sort.AREA_ASC, Sort.AREA_DESC, Sort.BED_ASC, Sort.BED_DESC};
  }

  /**
   * Assembles the filter chip string labels from the {@link TrendSearch} and adds them to {@code filters}.
   */
  private void buildFilters() {
    filters = new ArrayList<>();
    TrendSearch trendSearch = getTrendSearch();
    Category category = Category.fromId(trendSearch.getCategoryId());

    // Reads resources from the attached view, so buildFilters cannot run before onAttach.
    filters.add(getMvpView().provideResources().getString(category.getKey()));

    if (trendSearch.getPropertyTypeId() != null) {
      filters.add(brokerRepository.findPropertyType(Integer.valueOf(trendSearch.getCategoryId()), Integer.valueOf(trendSearch.getPropertyTypeId())).getName());
    }

    if (trendSearch.getBedroomId() != null) {
      Bedroom bedroom = Bedroom.fromId(trendSearch.getBedroomId());
      String bedroomString = getMvpView().provideResources().getString(bedroom.getKey());
      // A bedroom label made only of digits becomes a plural phrase: a label of "2" gives
      // property_bed with quantity 2. Other labels are added as they are.
      filters.add(bedroomString.matches("(\\d)*") ? getMvpView().provideResources().getQuantityString(R.plurals.property_bed, Integer.valueOf(bedroomString), Integer.valueOf(bedroomString)) : bedroomString);
    }

    CompletionStatus completionStatus = CompletionStatus.fromCode(trendSearch.getCompletionStatusCode());
    // Only RES_BUY and COM_BUY add the completion status label, with RES_BUY falling through to
    // the same add. Every other category adds nothing here.
    switch (category) {
      case RES_BUY:
      case COM_BUY:
       filters.add(getMvpView().provideResources().getString(completionStatus.getKey()));
    }
    TrendSource trendSource = trendSearch.getTrendSource();
    // A single source adds its own label. ALL instead adds every source offered for the category
    // and completion status, leaving out ALL itself.
    if (trendSource != TrendSource.ALL) {
      filters.add(getMvpView().provideResources().getString(trendSource.getLocalizableKey()));
    } else {
      TrendSource[] trendSources = TrendSource.getValuesForCategory(category, completionStatus);
      for (TrendSource item : trendSources) {
        if (item != TrendSource.ALL) {
          filters.add(getMvpView().provideResources().getString(item.getLocalizableKey()));
        }
      }
    }
  }

  /**
   * See {@link TrendsTransactionMvpPresenter#getCurrency()}
   */
  @Override
  public String getCurrency() {
    return configurationRepository.getCurrency();
  }

  /**
   * See {@link TrendsTransactionMvpPresenter#getFilters()}
   */
  @Override
  public List<String> getFilters() {
    return filters;
  }

  /**
   * See {@link TrendsTransactionMvpPresenter#getSortingString()}
   */
  @Override
  public String[] getSortingString() {
    // Labels keep the index order of sorts, which setSortingIndexSelected relies on.
    String[] sortingKeys = new String[sorts.length];
    for (int i = 0; i < sorts.length; i++) {
      sortingKeys[i] = getMvpView().provideResources().getString(sorts[i].getLocalizableKey());
    }
    return sortingKeys;
  }

  /**
   * See {@link TrendsTransactionMvpPresenter#getTransactions()}
   */
  @Override
  public Single<List<TrendTransaction>> getTransactions() {
    // Deferred so that the in-progress flag, the page and the sort are read when the Single is
    // subscribed, not when it is created; each subscription makes its own request.
    return Single.defer(() -> {
      queryInProgress.set(true);
      return brokerRepository.getTrendTransactions(getTrendSearch(), currentPage, sort)
        .subscribeOn(Schedulers.io())
        .map(transactions -> {
          // The accumulated list grows so hasMoreTransactions can compare it with the total, while
          // only the fetched page goes downstream.
          this.transactions.addAll(transactions);
          return transactions;
        })
        .doOnError(e -> timber.log.Timber.e(e, "Error during getTransactions for page %d", currentPage))
        .doFinally(() -> queryInProgress.set(false));
      });
  }

  @Override
  public TrendSearch getTrendSearch() {
    return searchRepository.getTrendSearch();
  }

  /**
   * See {@link TrendsTransactionMvpPresenter#hasMoreTransactions()}
   */
  @Override
  public boolean hasMoreTransactions() {
    // Example: 20 accumulated results with a total of 45 on the first one returns true and moves
    // the page from 0 to 1. With 45 of 45, or an empty list, it returns false and the page stays.
    if (transactions.size() > 0 && transactions.size() < transactions.get(0).getTotalTransactions()) {
      currentPage++;
      return true;
    } else {
      return false;
    }
  }

  /**
   * See {@link TrendsTransactionMvpPresenter#initializeTransactions()}
   */
  @Override
  public void initializeTransactions() {
    transactions = new ArrayList<>();
    currentPage = INITIAL_PAGE;
  }

  /**
   * See {@link TrendsTransactionMvpPresenter#isQueryInProgress()}
   */
  @Override
  public boolean isQueryInProgress() {
    return queryInProgress.get();
  }

  /**
   * See {@link BasePresenter#onAttach(MvpView)}
   */
  @Override
  public void onAttach(V mvpView) {
    super.onAttach(mvpView);
    // Runs after super.onAttach because building the filters reads resources from the attached
    // view.
    reloadData();
  }

  /**
   * See {@link BasePresenter#onDetach()}
   */
  @Override
  public void onDetach() {
    super.onDetach();
  }

  /**
   * See {@link TrendsTransactionMvpPresenter#reloadData()}
   */
  @Override
  public void reloadData() {
    buildFilters();
  }

  /**
   * See {@link TrendsTransactionMvpPresenter#setSortingIndexSelected(int)}
   */
  @Override
  public void setSortingIndexSelected(int option) {
    // An index outside 0 to 7 throws ArrayIndexOutOfBoundsException; the new sort applies from the
    // next fetch.
    sort = sorts[option];
  }
}

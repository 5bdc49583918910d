/*
 * Contract the transactions fragment calls for search criteria, sort labels and paged transaction
 * loading; paging state lives in the implementation.
 */
package ae.zalbenor.ui.trendstransaction;

import ae.zalbenor.data.model.TrendSearch;
import ae.zalbenor.data.model.TrendTransaction;
import ae.zalbenor.ui.base.MvpPresenter;

import io.reactivex.Single;

import java.util.List;

/**
 * A presenter for a screen to provide trend transaction data.
 */
public interface TrendsTransactionMvpPresenter<V extends TrendsTransactionView> extends MvpPresenter<V> {

  String getCurrency();

  List<String> getFilters();

  String[] getSortingString();

  Single<List<TrendTransaction>> getTransactions();

  TrendSearch getTrendSearch();

  /**
   * In the shown implementation this also advances the page when it returns true.
   */
  boolean hasMoreTransactions();

  void initializeTransactions();

  boolean isQueryInProgress();

  void reloadData();

  void setSortingIndexSelected(int index);
}

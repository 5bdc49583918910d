/*
 * Fetches a property's trend data on the io scheduler, then sends formatted texts and icons to the
 * view, or shows the empty state. The subscription is added to compositeDisposable. The shimmer is
 * turned on when the subscription starts and off when the stream ends.
 */
package ae.zalbenor.property.ui.trends

import ae.zalbenor.analytics.manager.api.ConsumerAnalyticsManager
import ae.zalbenor.common.repository.api.ConfigurationRepository
import ae.zalbenor.common.repository.api.PropertyRepository
import ae.zalbenor.common.ui.base.BasePresenter
import ae.zalbenor.common.utils.CrashlyticsUtils
import ae.zalbenor.common.utils.MarketTrendFormatter
import ae.zalbenor.library.common.ErrorHandler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PriceTrendsPresenter<V : PriceTrendsView>(
  errorHandler: ErrorHandler,
  private val analyticsManager: ConsumerAnalyticsManager,
  private val propertyRepository: PropertyRepository,
  private val configurationRepository: ConfigurationRepository,
  private val crashlyticsUtils: CrashlyticsUtils
) : BasePresenter<V>(errorHandler), PriceTrendsMvpPresenter<V> {

  override fun loadTrends(propertyId: String) {
    compositeDisposable.add(
      propertyRepository.getPropertyTrends(propertyId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe {
          mvpView?.setLoading(true)
        }
        .doFinally {
          // doFinally runs after success, after error and on dispose, so the shimmer always ends.
          mvpView?.setLoading(false)
        }
        .subscribe({
          // The `!!` throws if no view is attached when the result arrives.
          val resources = mvpView?.provideResources()!!
          val formatter = MarketTrendFormatter(resources, it)
          // Partial data shows the empty state instead of a half-filled header.
          if (formatter.hasAllTrendData()) {
            mvpView?.showSizeHeader(formatter.getSizeChangeText())
            mvpView?.showSizeSubheader(
              formatter.getAverageSizeText(configurationRepository.getCurrentAreaUnit())
            )
            mvpView?.showSizeScoreIcon(formatter.getSizeTrendIcon())
            mvpView?.showPriceHeader(formatter.getCostChangeText())
            mvpView?.showPriceSubheader(formatter.getAveragePriceText())
            mvpView?.showPriceScoreIcon(formatter.getCostTrendIcon())
            mvpView?.showSizeDisclaimer(formatter.getTrendsInfo())
            // Called after every text and icon has been set.
            mvpView?.showTrends()
          } else {
            mvpView?.showTrendEmpty()
          }
        }) {
          // Errors are logged to Timber and Crashlytics, then handled the same way as missing
          // data.
          timber.log.Timber.e(it)
          crashlyticsUtils.logException(it)
          mvpView?.showTrendEmpty()
        }
    )
  }
}

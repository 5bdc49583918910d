/*
 * Defines what the report fragment needs from its presenter: recommendation flags and values for
 * one property, a setter for that property, report generation as a Single of a result string, and
 * download progress as a stream of integers.
 */
package ae.zalbenor.ui.propertyreport;

import ae.zalbenor.data.model.Bedroom;
import ae.zalbenor.data.model.Property;
import ae.zalbenor.ui.base.MvpPresenter;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface PropertyReportMvpPresenter<V extends PropertyReportView> extends MvpPresenter<V> {

    boolean hasRecommendation();

    boolean hasPriceRecommendation();

    boolean hasTrendRecommendation();

    float getTrendPercentage();

    float getSuggestedBoost();

    String getSuggestedTrend();

    String getPropertyType();

    String getTrendLocation();

    Bedroom getBedroom();

    void setProperty(Property property);

    /**
     * The three count fields arrive as raw text.
     */
    Single<String> generateReport(String text, boolean trendChecked, boolean priceChecked, String lead, String viewing, String offers);

    Observable<Integer> getProgressValue();
}

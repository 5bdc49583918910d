/*
 * Converts trend responses into model objects: price histories by date, a summary of high, mean
 * and low figures, and a list of single transactions. Dates in price items and transactions are
 * parsed with one yyyy-MM-dd formatter held by the instance. Transactions are enriched with
 * location names from the response's included entries and with property types looked up through
 * the repository the caller passes in.
 */
package ae.zalbenor.mapper;

import ae.zalbenor.data.model.Bedroom;
import ae.zalbenor.data.model.TrendPrices;
import ae.zalbenor.data.model.TrendSummary;
import ae.zalbenor.data.model.TrendTransaction;
import ae.zalbenor.data.network.model.trends.TrendPriceResponse;
import ae.zalbenor.data.network.model.trends.TrendSummaryResponse;
import ae.zalbenor.data.network.model.trends.TrendTransactionResponse;
import ae.zalbenor.data.repositories.PropertyRepository;

import timber.log.Timber;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TrendMapper {

    final private SimpleDateFormat dateFormat;

    public TrendMapper() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }

    /**
     * An item whose date does not parse is skipped completely, because the exception is thrown
     * before addTransaction or addAsked runs; the other items are still added.
     */
    public TrendPrices toTrendPrices(TrendPriceResponse trendResponse) {
        TrendPrices trendPrices = new TrendPrices();
        Date date;
        for (TrendPriceResponse.Item item : trendResponse.getItems()) {
            try {
                date = dateFormat.parse(item.getDate());
                trendPrices.addTransaction(date, item.getTransactionValue(), item.getTransactionPercentage());
                // The date is parsed again for the asked series, so both series get the same date
                // for each item.
                trendPrices.addAsked(dateFormat.parse(item.getDate()), item.getAskedValue(), item.getAskedPercentage());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return trendPrices;
    }

    /**
     * Copies the nine summary figures unchanged, with no parsing or defaults.
     */
    public TrendSummary toTrendSummary(TrendSummaryResponse trendSummaryResponse) {
        return TrendSummary.builder()
                           .withAskedHigh(trendSummaryResponse.getAskedHigh())
                           .withAskedMean(trendSummaryResponse.getAskedMean())
                           .withAskedLow(trendSummaryResponse.getAskedLow())
                           .withSqftHigh(trendSummaryResponse.getSqftHigh())
                           .withSqftMean(trendSummaryResponse.getSqftMean())
                           .withSqftLow(trendSummaryResponse.getSqftLow())
                           .withTransactionHigh(trendSummaryResponse.getTransactionHigh())
                           .withTransactionMean(trendSummaryResponse.getTransactionMean())
                           .withTransactionLow(trendSummaryResponse.getTransactionLow())
                           .build();
    }

    /**
     * A response without transactions returns an empty list before the repository is used.
     */
    public List<TrendTransaction> toTrendTransactions(PropertyRepository repository, TrendTransactionResponse trendTransactionResponse) {
        List<TrendTransaction> trendTransactions = new ArrayList<>();
        if (!trendTransactionResponse.hasTransaction()) {
            return trendTransactions;
        }
        Map<String, String> locations = new HashMap<>();
        // Builds an index from location id to name; without included data the index stays empty.
        if (trendTransactionResponse.hasIncluded()) {
            for (TrendTransactionResponse.Include location : trendTransactionResponse.getIncluded()) {
                locations.put(location.getId(), location.getLocationName());
            }
        }

        TrendTransaction.Builder builder;
        for (TrendTransactionResponse.Transaction transaction : trendTransactionResponse.getTransactions()) {
            // Each transaction gets the total count for the whole response, a location name from
            // the index (null when its id is not included), and a property type and bedroom
            // resolved from their ids.
            builder = TrendTransaction.builder()
                                      .withSource(transaction.getSource())
                                      .withPrice(transaction.getPrice())
                                      .withPriceInSqft(transaction.getPrice_sqft())
                                      .withSize(transaction.getSize())
                                      .withLocation(locations.get(transaction.getLocationId()))
                                      .withPropertyType(repository.getPropertyType(transaction.getPropertyTypeId()))
                                      .withBedroom(Bedroom.fromId(transaction.getBedroomId()))
                                      .withTotalTransactions(trendTransactionResponse.getTotalTransactions());
            // Unlike a price item, a transaction with a bad date is not dropped: the error is
            // logged and the transaction is built without a date.
            try {
                builder.withDate(dateFormat.parse(transaction.getDate()));
            } catch (ParseException e) {
                Timber.e(e, "Error during parsing of the transaction date %s", transaction.getDate());
            }
            trendTransactions.add(builder.build());
        }
        return trendTransactions;
    }
}

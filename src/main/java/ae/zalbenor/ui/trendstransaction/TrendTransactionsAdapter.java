/*
 * Binds a list of trend transactions into rows of cell_trend_transaction, one row per list
 * element. The fragment supplies the list and a currency label at construction and may later swap
 * in another list with updateTransactions. Swapping alone does not refresh the rows, so the caller
 * must then call notifyDataSetChanged itself. Each row shows the date with the source, the
 * formatted price with the currency, the location, the property type with an optional size, and an
 * optional bedroom label.
 */
package ae.zalbenor.ui.trendstransaction;

import ae.zalbenor.data.model.Bedroom;
import ae.zalbenor.data.model.TrendTransaction;
import ae.zalbenor.manager.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class TrendTransactionsAdapter extends RecyclerView.Adapter<TrendTransactionsAdapter.TransactionViewHolder> {

  private List<TrendTransaction> transactions;
  private final Context context;
  private final String currency;
  /**
   * Fixed to the US locale so prices are grouped with commas whatever the device locale, e.g.
   * 1500000 becomes "1,500,000".
   */
  private final NumberFormat numberFormat;

  private final SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());

  public TrendTransactionsAdapter(Context context, List<TrendTransaction> transactions, String currency) {
    this.transactions = transactions;
    this.context = context;
    this.numberFormat = NumberFormat.getInstance(Locale.US);
    this.currency = currency;
  }

  @Override
  public TrendTransactionsAdapter.TransactionViewHolder onCreateViewHolder(final ViewGroup parent,
    final int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    return new TrendTransactionsAdapter.TransactionViewHolder(
      layoutInflater.inflate(R.layout.cell_trend_transaction, parent, false));
  }

  @Override
  public int getItemCount() {
    return transactions.size();
  }

  @Override
  public void onBindViewHolder(final TrendTransactionsAdapter.TransactionViewHolder holder, int position) {

    final TrendTransaction trendTransaction = transactions.get(position);

    // A null date leaves the date part of the composite string empty, but the source is still
    // shown.
    holder.dateView.setText(context.getString(R.string.trend_transaction_composite,
      trendTransaction.getDate() != null ? dateFormat.format(trendTransaction.getDate()) : "", trendTransaction.getSource()));
    holder.priceView.setText(
      context.getString(R.string.trend_transaction_price, numberFormat.format(trendTransaction.getPrice()),
        currency));
    holder.locationView.setText(trendTransaction.getLocation());
    // Size is added only when positive, so a size of 0 or less shows the property type name alone.
    // The property type is read in both branches, so every bound transaction needs one.
    if (trendTransaction.getSize() > 0) {
      holder.propertyTypeView.setText(context.getString(R.string.trend_transaction_composite_sqft, trendTransaction.getPropertyType().getName(), trendTransaction.getSize()));
    } else {
      holder.propertyTypeView.setText(trendTransaction.getPropertyType().getName());
    }
    Bedroom bedroom = trendTransaction.getBedroom();
    if (bedroom != null) {
      // The bedroom key is used as a string resource id. An absent bedroom clears the view so that
      // a recycled row keeps no old label.
      holder.bedroomView.setText(context.getString(trendTransaction.getBedroom().getKey()));
    } else {
      holder.bedroomView.setText("");
    }
  }

  public class TransactionViewHolder extends RecyclerView.ViewHolder {

    private final TextView dateView;
    private final TextView priceView;
    private final TextView locationView;
    private final TextView propertyTypeView;
    private final TextView bedroomView;

    public TransactionViewHolder(View itemView) {
      super(itemView);
      dateView = (TextView) itemView.findViewById(R.id.transaction_date);
      priceView = (TextView) itemView.findViewById(R.id.transaction_price);
      locationView = (TextView) itemView.findViewById(R.id.transaction_location);
      propertyTypeView = (TextView) itemView.findViewById(R.id.trans_property_type);
      bedroomView = (TextView) itemView.findViewById(R.id.transaction_bed);
    }
  }

  /**
   * Replaces the list reference without copying it or notifying the RecyclerView; the caller must
   * trigger the redraw.
   */
  public void updateTransactions(List<TrendTransaction> transactions) {
    this.transactions = transactions;
  }
}

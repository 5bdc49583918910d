/*
 * Shows a mixed list of email leads, call leads and area-specialist banners in one RecyclerView.
 * Each TypedItem reports a type, and that enum's ordinal becomes the view type. onCreateViewHolder
 * turns the ordinal back into an AdapterViewType and inflates the matching cell, and
 * onBindViewHolder hands the position to that holder's bind. Holders read the adapter's current
 * elements list both when binding and when a click fires, so a clicked position indexes whatever
 * list is current at that moment. Taps are reported, with the tapped item, to a CellListener that
 * each holder keeps through a weak reference.
 */
package ae.zalbenor.ui.agentspecialist;

import ae.zalbenor.data.model.AreaSpecialistProduct;
import ae.zalbenor.data.model.CallLead;
import ae.zalbenor.data.model.EmailLead;
import ae.zalbenor.data.model.Property;
import ae.zalbenor.manager.R;
import ae.zalbenor.utils.PhoneNumberFormatter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.ocpsoft.prettytime.PrettyTime;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AdapterMultiCell extends RecyclerView.Adapter<AdapterMultiCell.ViewHolder> {

    private final CellListener listener;
    private List<TypedItem> elements;
    /**
     * Computed once, in the constructor, from the default locale. In right-to-left mode, dates are
     * wrapped in the date_prefix string.
     */
    private final boolean isRTL;
    /**
     * Only the three-argument constructor sets this. With the two-argument constructor it stays
     * null.
     */
    private PhoneNumberFormatter phoneUtils;

    public AdapterMultiCell(CellListener listener, List<TypedItem> elements) {
        this.elements = elements;
        this.listener = listener;
        // The locale is read at construction, so a locale change made later is not seen by an
        // adapter that already exists.
        isRTL = androidx.core.text.TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public AdapterMultiCell(CellListener listener, List<TypedItem> elements, PhoneNumberFormatter phoneUtils) {
        this.elements = elements;
        this.listener = listener;
        isRTL = androidx.core.text.TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        this.phoneUtils = phoneUtils;
    }

    @Override
    public int getItemCount() {
        return elements.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The ordinal is the view type. For example, an item whose type is CALL_LEAD_CELL yields
        // 2, and onCreateViewHolder maps 2 back through values().
        return elements.get(position).type().ordinal();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This reverses getItemViewType. Both sides use the same enum, so the numbers always match
        // within one run.
        AdapterViewType type = AdapterViewType.values()[viewType];
        ViewHolder cellHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The three cases cover every AdapterViewType constant, so cellHolder is assigned for each
        // value produced by getItemViewType.
        switch (type) {
            case EMAIL_LEAD_CELL:
                cellHolder = new EmailLeadViewHolder(inflater.inflate(R.layout.cell_leads_email, parent, false), listener);
                break;
            case CALL_LEAD_CELL:
                cellHolder = new CallLeadViewHolder(inflater.inflate(R.layout.cell_leads_call, parent, false), listener);
                break;
            case AREA_SPECIALIST_CELL:
                cellHolder = new AreaSpecialistViewHolder(inflater.inflate(R.layout.cell_banner_specialist, parent, false), listener);
                break;
        }
        return cellHolder;
    }

    public void removeItem(TypedItem item) {
        // The index must be looked up before removing the item, because afterwards indexOf no
        // longer finds it. remove(Object) drops the first equal element, which is the same one
        // indexOf found.
        int index = elements.indexOf(item);
        elements.remove(item);
        notifyItemRemoved(index);
    }

    public void updateElements(List<TypedItem> elements) {
        // This only swaps the list reference. No change notification is sent from here.
        this.elements = elements;
    }

    private class EmailLeadViewHolder extends ViewHolder {

        /**
         * The holder keeps the listener weakly, so it does not hold the listener alive.
         */
        final WeakReference<CellListener> listenerRef;

        private final ImageView icon;
        private final TextView sender;
        private final TextView date;
        private final TextView location;
        private final TextView details;

        EmailLeadViewHolder(View view,
                            final CellListener listener) {
            super(view);

            this.listenerRef = new WeakReference<>(listener);
            // getAdapterPosition returns NO_POSITION while a holder is being removed or before
            // layout, and such clicks are ignored. The item is fetched from the current elements
            // list at click time.
            view.findViewById(R.id.cell_layout).setOnClickListener(view1 -> { int pos = getAdapterPosition(); if (pos != RecyclerView.NO_POSITION) listenerRef.get().onCellClicked(elements.get(pos)); });

            icon = view.findViewById(R.id.mail_icon);
            sender = view.findViewById(R.id.mail_sender);
            date = view.findViewById(R.id.mail_date);
            location = view.findViewById(R.id.mail_location);
            details = view.findViewById(R.id.mail_details);
        }

        private String formatPriceAndType(Property property) {
            // Joins the price, the separator_dot string and the type, for example the price, then
            // the separator, then the type text.
            return property.getPrice() + itemView.getResources().getString(R.string.separator_dot) + property.getType();
        }

        @Override
        void bind(int position) {
            // If the item at this position is not an EmailLead, nothing is set, and the views keep
            // whatever they showed from the previous bind.
            if (elements.get(position) instanceof EmailLead) {
                EmailLead emailLead = (EmailLead) elements.get(position);
                if (emailLead.isRead()) {
                    icon.setImageResource(R.drawable.ic_envelope_open);
                } else {
                    icon.setImageResource(R.drawable.ic_envelope_close);
                }
                sender.setText(emailLead.getName());
                // With no property, the location is blanked and the details show the
                // property_not_available text.
                if (emailLead.getProperty() != null) {
                    location.setText(emailLead.getProperty().getFormattedLocation());
                    details.setText(formatPriceAndType(emailLead.getProperty()));
                } else {
                    location.setText("");
                    details.setText(R.string.property_not_available);
                }
                // PrettyTime measures from the moment of binding and produces relative text such
                // as "3 hours ago". The text is not refreshed until the cell is bound again.
                PrettyTime prettyTime = new PrettyTime(new Date());
                // In right-to-left layouts, the relative date becomes the argument of the
                // date_prefix format string. Otherwise it is shown as is.
                date.setText(isRTL
                        ? itemView.getContext().getResources().getString(R.string.date_prefix, prettyTime.format(emailLead.getDate()))
                        : prettyTime.format(emailLead.getDate()));

            }
        }
    }

    private class CallLeadViewHolder extends ViewHolder {

        private WeakReference<CellListener> listenerRef;

        private final ImageView icon;
        private final TextView number;
        private final TextView details;
        private final TextView status;

        CallLeadViewHolder(View view,
                           final CellListener listener) {
            super(view);

            this.listenerRef = new WeakReference<>(listener);
            view.findViewById(R.id.cell_layout).setOnClickListener(view1 -> { int pos = getAdapterPosition(); if (pos != RecyclerView.NO_POSITION) listenerRef.get().onCellClicked(elements.get(pos)); });

            icon = view.findViewById(R.id.call_icon);
            number = view.findViewById(R.id.call_number);
            details = view.findViewById(R.id.call_details);
            status = view.findViewById(R.id.call_status);
        }

        @Override
        void bind(int position) {
            if (elements.get(position) instanceof CallLead) {
                CallLead leadCall = (CallLead) elements.get(position);

                // Each status sets both the icon and the status colour. NOT_ANSWERED and CANCELED
                // are both red, and any other status falls back to the handset icon in yellow.
                switch (leadCall.getStatus()) {
                    case ANSWERED:
                        icon.setImageResource(R.drawable.ic_handset);
                        setStatusColor(R.color.call_status_green);
                        break;
                    case NOT_ANSWERED:
                        icon.setImageResource(R.drawable.ic_missed_call);
                        setStatusColor(R.color.call_status_red);
                        break;
                    case VOICEMAIL:
                        icon.setImageResource(R.drawable.ic_inbox);
                        setStatusColor(R.color.call_status_yellow);
                        break;
                    case CANCELED:
                        icon.setImageResource(R.drawable.ic_handset_cancelled);
                        setStatusColor(R.color.call_status_red);
                        break;
                    default:
                        icon.setImageResource(R.drawable.ic_handset);
                        setStatusColor(R.color.call_status_yellow);
                }

                // The status value supplies its own string resource id for the label.
                status.setText(leadCall.getStatus().getResId());

                PrettyTime prettyTime = new PrettyTime(new Date());
                details.setText(isRTL
                        ? itemView.getResources().getString(R.string.date_prefix, prettyTime.format(leadCall.getCallDate()))
                        : prettyTime.format(leadCall.getCallDate()));

                if (leadCall.isContactNamePresent()) {
                    number.setText(leadCall.getContactName());
                } else {
                    // U+200E, the left-to-right mark, is put before the number so that its digits
                    // and sign keep left-to-right order inside a right-to-left layout.
                    number.setText("\u200E" + leadCall.getFormattedPhoneNumber());
                }
            }
        }

        /**
         * color is a colour resource id, not a colour value. ContextCompat resolves it against the
         * item view's context.
         */
        void setStatusColor(int color) {
            status.setTextColor(
                    ContextCompat.getColor(itemView.getContext(), color)
            );
        }
    }

    private class AreaSpecialistViewHolder extends ViewHolder {

        final TextView detailText;
        final WeakReference<CellListener> listenerRef;

        AreaSpecialistViewHolder(View view, final CellListener listener) {
            super(view);
            detailText = view.findViewById(R.id.banner_area_specialist_detail);
            this.listenerRef = new WeakReference<>(listener);
            // The whole cell and the banner button both report a cell click, while the close
            // button reports onCloseRequested. All three look up the item at the current adapter
            // position.
            view.findViewById(R.id.cell_layout).setOnClickListener(view1 -> { int pos = getAdapterPosition(); if (pos != RecyclerView.NO_POSITION) listenerRef.get().onCellClicked(elements.get(pos)); });
            view.findViewById(R.id.specialist_banner_btn).setOnClickListener(view1 -> { int pos = getAdapterPosition(); if (pos != RecyclerView.NO_POSITION) listenerRef.get().onCellClicked(elements.get(pos)); });
            view.findViewById(R.id.closeBtn).setOnClickListener(view1 -> { int pos = getAdapterPosition(); if (pos != RecyclerView.NO_POSITION) listenerRef.get().onCloseRequested(elements.get(pos)); });
        }

        @Override
        void bind(int position) {
            // Unlike the other holders, this cast has no instanceof check. It relies on every item
            // typed AREA_SPECIALIST_CELL being an AreaSpecialistProduct.
            AreaSpecialistProduct areaSpecialistProduct = (AreaSpecialistProduct) elements.get(position);
            // With a range, the first two format arguments are the lower bound plus " - " and the
            // upper bound. For example, leadsFrom 5 and leadsTo 10 pass "5 - " and "10". Without a
            // range, both arguments are empty strings. Html.fromHtml then renders any markup in
            // the formatted resource.
            if (areaSpecialistProduct.hasLeadRange()) {
                detailText.setText(Html.fromHtml(itemView.getResources().getString(R.string.banner_area_specialist_content, areaSpecialistProduct.getLeadsFrom().toString() + " - ", areaSpecialistProduct.getLeadsTo().toString(), areaSpecialistProduct.getLocation().getLocationName())));
            } else {
                detailText.setText(Html.fromHtml(itemView.getResources().getString(R.string.banner_area_specialist_content, "",  "", areaSpecialistProduct.getLocation().getLocationName())));
            }
        }
    }

    /**
     * Base holder for every cell type. bind receives only the position and reads its item from the
     * adapter's elements list.
     */
    abstract class ViewHolder extends RecyclerView.ViewHolder {
       ViewHolder(View itemView) {
            super(itemView);
        }

        abstract void bind(int position);
    }

    /**
     * Receives the item behind a tapped cell. onCloseRequested is only called from the banner's
     * close button.
     */
    public interface CellListener {
        void onCellClicked(TypedItem item);

        void onCloseRequested(TypedItem item);
    }
}

/*
 * A preference inflated from XML whose widget area uses the preference_logout layout. On each bind
 * it gives that layout's btn_logout button the listener from setClickListener, while the row
 * itself does not react to clicks.
 */
package ae.zalbenor.ui.utils.preference;

import ae.zalbenor.manager.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

public class BrokerLogoutPreference extends Preference {
    private Button logoutButton;
    private View.OnClickListener clickListener;

    public BrokerLogoutPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The widget layout is placed in the widget area of the preference's own layout.
        setWidgetLayoutResource(R.layout.preference_logout);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        // Turning off row clicks leaves the button as the only target.
        holder.itemView.setClickable(false);
        logoutButton = (Button) holder.findViewById(R.id.btn_logout);
        logoutButton.setOnClickListener(clickListener);
    }

    /**
     * The listener is attached at the next bind; a button that is already bound keeps the one it
     * has.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}

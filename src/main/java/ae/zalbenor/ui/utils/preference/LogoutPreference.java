/*
 * A preference whose bound layout must contain btn_logout; each bind makes the row unclickable and
 * gives that button the stored listener. It is built from a Context only, through a protected
 * constructor.
 */
package ae.zalbenor.ui.utils.preference;

import ae.zalbenor.manager.R;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

public class LogoutPreference extends Preference {
    private Button logoutButton;
    private View.OnClickListener clickListener;

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        holder.itemView.setClickable(false);
        logoutButton = (Button) holder.findViewById(R.id.btn_logout);
        // The listener is read at bind time, so it must be set before the row is shown.
        logoutButton.setOnClickListener(clickListener);
    }

    protected LogoutPreference(Context context) {
        super(context);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}

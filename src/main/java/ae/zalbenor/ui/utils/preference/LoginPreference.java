/*
 * A preference whose bound layout has four action views, all given one shared listener on each
 * bind. The listener must tell the views apart itself, for example by the clicked view's id.
 */
package ae.zalbenor.ui.utils.preference;

import ae.zalbenor.manager.R;

import android.content.Context;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

public class LoginPreference extends Preference {
    private View.OnClickListener clickListener;

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        // Only the four views respond, not the row.
        holder.itemView.setClickable(false);
        // Each of the four ids must exist in the bound layout, or the call on the null result
        // throws.
        holder.findViewById(R.id.sign_in_google).setOnClickListener(clickListener);
        holder.findViewById(R.id.sign_in_facebook).setOnClickListener(clickListener);
        holder.findViewById(R.id.sign_in_email).setOnClickListener(clickListener);
        holder.findViewById(R.id.btn_register).setOnClickListener(clickListener);
    }

    protected LoginPreference(Context context) {
        super(context);
    }

    /**
     * The listener is taken up at the next bind; views already bound keep the one they have.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}

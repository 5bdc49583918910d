/*
 * A preference whose bound layout must contain push_settings_button; each bind gives that button
 * the stored listener and makes the row itself unclickable. The constructor is protected and takes
 * only a Context.
 */
package ae.zalbenor.ui.utils.preference;

import ae.zalbenor.manager.R;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

public class LinkPreference extends Preference {

    private Button button;
    private View.OnClickListener clickListener;

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        holder.itemView.setClickable(false);
        // If the bound layout lacks this id, findViewById returns null and the next line throws.
        button = (Button) holder.findViewById(R.id.push_settings_button);
        button.setOnClickListener(clickListener);
    }

    protected LinkPreference(Context context) {
        super(context);
    }

    /**
     * The listener reaches the button only at the next bind.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}

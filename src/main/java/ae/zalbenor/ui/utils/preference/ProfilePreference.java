/*
 * A preference that shows a name and an email. setProfile stores the two strings, and
 * onBindViewHolder writes them into two text views each time the row is bound.
 */
package ae.zalbenor.ui.utils.preference;

import ae.zalbenor.manager.R;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

public class ProfilePreference extends Preference {
    private TextView emailView;
    private TextView nameView;

    private String email;
    private String name;

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        // Both text view ids must exist in the bound layout, or setText below throws on null.
        nameView = (TextView) holder.findViewById(R.id.tv_preference_info_name);
        emailView = (TextView) holder.findViewById(R.id.tv_preference_info_email);
        ImageView imageView = (ImageView) holder.findViewById(R.id.iv_preference_info_thumbnail);

        // A null name or email shows as empty text, since TextView.setText treats null as an empty
        // string.
        nameView.setText(name);
        emailView.setText(email);
    }

    protected ProfilePreference(Context context) {
        super(context);
    }

    /**
     * The values appear at the next bind; a row already on screen keeps the old text until it is
     * bound again.
     */
    public void setProfile(String name, String email) {
        this.name = name;
        this.email = email;
    }
}

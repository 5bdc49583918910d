/*
 * Inflates a title separator layout into itself and sets its label and the visibility of its top
 * and bottom views, taking these from defaults or from XML attributes. Every constructor sets the
 * three values before calling initView, which applies them once. The values are final, so changing
 * them later means creating a new view.
 */
package ae.zalbenor.ui.leadshare;

import ae.zalbenor.Styleables;
import ae.zalbenor.manager.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SeparatorView extends LinearLayout {

    private final CharSequence  text;
    /**
     * Read once in the constructors and applied in initView.
     */
    private final Boolean topVisible;
    private final Boolean bottomVisible;

    public SeparatorView(Context context) {
        super(context);

        // Without attributes, both the top and bottom views stay visible.
        text = "";
        topVisible    = true;
        bottomVisible    = true;

        initView(context);
    }

    public SeparatorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, Styleables.separator);

        // The code reads attribute index 1 as the label, 2 as top visibility and 0 as bottom
        // visibility. A missing boolean defaults to true, and a missing label yields null, which
        // initView skips so the layout keeps its own text.
        text = typedArray.getString(1);
        topVisible = typedArray.getBoolean(2, true);
        bottomVisible = typedArray.getBoolean(0, true);

        // recycle returns the typed array to a shared pool, so it must not be read after this.
        typedArray.recycle();

        initView(context);
    }

    public SeparatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, Styleables.separator);

        text = typedArray.getString(1);
        topVisible = typedArray.getBoolean(2, true);
        bottomVisible = typedArray.getBoolean(0, true);

        typedArray.recycle();

        initView(context);
    }

    public SeparatorView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);

        TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, Styleables.separator);

        text = typedArray.getString(1);
        topVisible = typedArray.getBoolean(2, true);
        bottomVisible = typedArray.getBoolean(0, true);

        typedArray.recycle();

        initView(context);
    }


    private void initView(Context context) {
        // inflate the Layout
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService
                        (Context.LAYOUT_INFLATER_SERVICE);

        // Inflating with this view as the root attaches the layout's views as children, so
        // findViewById on the result searches among them.
        View v = inflater.inflate(R.layout.list_title_separator, this);

        View top    = v.findViewById(ae.zalbenor.manager.R.id.top);
        View bottom = v.findViewById(ae.zalbenor.manager.R.id.bottom);
        TextView t  = (TextView) v.findViewById(ae.zalbenor.manager.R.id.text);

        if (topVisible != null) {
            top.setVisibility(topVisible ? VISIBLE : GONE);
        }

        if (bottomVisible != null) {
            bottom.setVisibility(bottomVisible ? VISIBLE : GONE);
        }

        if (text != null) {
            t.setText(text);
        }
    }
}

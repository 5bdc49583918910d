/*
 * Supplies a ViewPager with three fixed page layouts. It inflates the view for a position on
 * demand and removes that view when the pager destroys the page. The page count comes from the
 * size of the item list. The layout for each position depends only on the position and on the
 * locale's layout direction, so the items' contents are never read.
 */
package ae.zalbenor.ui.agentspecialist;

import ae.zalbenor.manager.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.text.TextUtilsCompat;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;
import java.util.Locale;

public class AreaSpecialistPagerAdapter extends PagerAdapter {

    /**
     * Computed once from the default locale when the adapter is built, so a later locale change
     * does not affect this instance.
     */
    private final boolean isRtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;

    private Context context;
    private List<AreaSpecialistPage> items;

    public AreaSpecialistPagerAdapter(Context context, List<AreaSpecialistPage> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup layout = null;

        // The first and last pages swap layouts for right-to-left locales
        switch (position) {
            case 0:
                layout = (ViewGroup) inflater.inflate(isRtl ? R.layout.page_area_specialist3
                        : R.layout.page_area_specialist, container, false);
                break;

            case 1:
                layout = (ViewGroup) inflater.inflate(R.layout.page_area_specialist2, container,
                        false);
                break;

            case 2:
                layout = (ViewGroup) inflater.inflate(isRtl ? R.layout.page_area_specialist
                        : R.layout.page_area_specialist3, container, false);
                break;
        }

        // The pager expects the adapter to attach the view itself. The same view is returned as
        // the page key, which destroyItem and isViewFromObject later receive.
        container.addView(layout);

        return layout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}

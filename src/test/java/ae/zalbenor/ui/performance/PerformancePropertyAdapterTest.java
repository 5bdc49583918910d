package ae.zalbenor.ui.performance;

import static org.junit.Assert.assertEquals;

import ae.zalbenor.data.model.PerformanceProperty;
import ae.zalbenor.manager.R;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Top and low performer cards: only featured and premium listings carry a level badge, and a
 * reused card drops the badge of the listing it showed before.
 */
@RunWith(RobolectricTestRunner.class)
public class PerformancePropertyAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static PerformanceProperty listing(String levelCode) {
        return new PerformanceProperty("AED 1,200,000", "2 bed apartment", "Dubai > Marina",
                "2", "2", null, levelCode, 7);
    }

    @Test
    public void onlyFeaturedAndPremiumListingsShowALevelBadge() {
        List<PerformanceProperty> listings = new ArrayList<>(Arrays.asList(
                listing("featured"), listing("PREMIUM"), listing("standard"), listing("smartad"),
                listing("unknown-level"), listing(null)));
        PerformancePropertyAdapter adapter = new PerformancePropertyAdapter(listings);
        PerformancePropertyAdapter.PropertyViewHolder card =
                adapter.onCreateViewHolder(new FrameLayout(context), adapter.getItemViewType(0));
        TextView badge = card.itemView.findViewById(R.id.cell_perf_prop_level);

        adapter.onBindViewHolder(card, 0);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(context.getString(R.string.property_featured), badge.getText().toString());
        assertEquals(ContextCompat.getColor(context, R.color.button_blue_color), badge.getCurrentTextColor());

        // Level codes match whatever their case.
        adapter.onBindViewHolder(card, 1);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(context.getString(R.string.property_premium), badge.getText().toString());
        assertEquals(ContextCompat.getColor(context, R.color.gold), badge.getCurrentTextColor());

        // Standard, other paid levels, unknown codes (NA) and no code (standard): the same card
        // loses its badge.
        for (int position = 2; position < listings.size(); position++) {
            adapter.onBindViewHolder(card, position);
            assertEquals("position " + position, View.GONE, badge.getVisibility());
        }
    }
}

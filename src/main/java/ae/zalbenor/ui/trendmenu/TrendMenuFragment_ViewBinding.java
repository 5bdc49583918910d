/*
 * ButterKnife binding that sets the fragment's searchView and attaches a debouncing click listener
 * to each of the five community buttons, all routing to communityClicked with the clicked view.
 * The view references are kept so unbind can detach the listeners. unbind must be called once,
 * after the constructor. It clears the search field, removes each listener and drops every
 * reference, so the fragment and views are no longer held.
 */
package ae.zalbenor.ui.trendmenu;

import ae.zalbenor.manager.R;
import ae.zalbenor.ui.search.LocationSearchView;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TrendMenuFragment_ViewBinding implements Unbinder {
	private TrendMenuFragment target;

	private View communityDifcView;
	private View communityJbrView;
	private View communityJvcView;
	private View communityMarinaView;
	private View communitySportCityView;

	@UiThread
	public TrendMenuFragment_ViewBinding(final TrendMenuFragment target, View source) {
		this.target = target;

		View view;
		// Each findRequired call throws if the id is missing from the layout, and the message
		// names the field or method being bound.
		target.searchView = Utils.findRequiredViewAsType(source, R.id.trend_menu_search, "field 'searchView'", LocationSearchView.class);
		view = Utils.findRequiredView(source, R.id.community_difc, "method 'communityClicked'");
		communityDifcView = view;
		// The debouncing listener ignores clicks that arrive too soon after one it already
		// handled, so rapid taps do not navigate twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.communityClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.community_jbr, "method 'communityClicked'");
		communityJbrView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.communityClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.community_jvc, "method 'communityClicked'");
		communityJvcView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.communityClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.community_marina, "method 'communityClicked'");
		communityMarinaView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.communityClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.community_sport_city, "method 'communityClicked'");
		communitySportCityView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.communityClicked(clicked);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		TrendMenuFragment target = this.target;
		// A second unbind fails loudly instead of touching views that were already released.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.searchView = null;

		// Listeners are removed before the references are dropped, so the views no longer call
		// back into the fragment.
		communityDifcView.setOnClickListener(null);
		communityDifcView = null;
		communityJbrView.setOnClickListener(null);
		communityJbrView = null;
		communityJvcView.setOnClickListener(null);
		communityJvcView = null;
		communityMarinaView.setOnClickListener(null);
		communityMarinaView = null;
		communitySportCityView.setOnClickListener(null);
		communitySportCityView = null;
	}
}

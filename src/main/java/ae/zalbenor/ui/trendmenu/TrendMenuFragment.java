/*
 * Lets the user pick a location for trend results, either by tapping one of five fixed community
 * buttons or by choosing a suggestion from the search view. Either path stores the location id and
 * name through the presenter, then shows a TrendTabsFragment for that name and the tab index given
 * at creation. When the view is built while its tab is the one selected in the activity, a
 * location name already saved opens its trends at once.
 */
package ae.zalbenor.ui.trendmenu;

import ae.zalbenor.manager.R;
import ae.zalbenor.ui.base.BaseFragment;
import ae.zalbenor.ui.search.LocationSearchView;
import ae.zalbenor.ui.trendstab.TrendTabsFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

public class TrendMenuFragment extends BaseFragment implements TrendMenuView {

	@BindView(R.id.trend_menu_search)
	protected LocationSearchView searchView;

	@Inject
	TrendMenuMvpPresenter<TrendMenuView> presenter;
	/**
	 * Read from the EXTRA_TAB argument in onCreateView, and stays 0 when there are no arguments.
	 */
	private int tab;

	/**
	 * Saving before navigating makes the name available to openSavedLocationTrends the next time
	 * this view is built.
	 */
	private void selectLocation(int id, String name) {
		presenter.setLocation(id, name);
		getBaseActivity().showFragment(TrendTabsFragment.newInstance(name, tab));
	}

	public static TrendMenuFragment newInstance(int tab) {
		TrendMenuFragment fragment = new TrendMenuFragment();
		Bundle args = new Bundle();
		args.putInt("EXTRA_TAB", tab);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getBackgroundColorRes() {
		return R.color.white;
	}

	@Override
	public String getToolbarTitle() {
		return getString(R.string.title_price_finder);
	}

	@Override
	public String getScreenName() {
		return "trends_menu";
	}

	@Override
	public boolean isAuthRequired() {
		return false;
	}

	public void openSavedLocationTrends() {
		// Does nothing when no presenter is injected, no name is saved or no base activity is
		// available.
		if (presenter != null && presenter.getLocationName() != null && getBaseActivity() != null) {
			getBaseActivity().showFragment(TrendTabsFragment.newInstance(presenter.getLocationName(), tab));
		}
	}

	/**
	 * Clears only the name, not the id, which is enough to stop openSavedLocationTrends from
	 * navigating.
	 */
	public void clearLocation() {
		presenter.resetLocation();
	}

	@OnClick({R.id.community_sport_city, R.id.community_marina, R.id.community_jbr, R.id.community_jvc, R.id.community_difc})
	public void communityClicked(View view) {
		logInteractionOnCrashlytics(view);

		int id;
		int name;

		// Each button maps to a fixed id and string; for example, the marina button tracks 50 and
		// opens trends titled by R.string.dubai_marina. Any other view returns without tracking or
		// navigating.
		switch (view.getId()) {
			case R.id.community_sport_city:
				presenter.communityClicked(55);
				id = 55;
				name = R.string.dubai_sports_city;
				break;
			case R.id.community_marina:
				presenter.communityClicked(50);
				id = 50;
				name = R.string.dubai_marina;
				break;
			case R.id.community_jbr:
				presenter.communityClicked(67);
				id = 67;
				name = R.string.jumeirah_beach_residence;
				break;
			case R.id.community_jvc:
				presenter.communityClicked(73);
				id = 73;
				name = R.string.jumeirah_circle_village;
				break;
			case R.id.community_difc:
				presenter.communityClicked(39);
				id = 39;
				name = R.string.difc;
				break;
			default:
				return;
		}

		selectLocation(id, getString(name));
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_trend_menu, container, false);
		setUnBinder(ButterKnife.bind(this, view));

		Bundle bundle = getArguments();
		if (null != bundle) {
			tab = bundle.getInt("EXTRA_TAB");
		}
		presenter.onAttach(this);
		// Only the fragment for the currently selected tab sets the toolbar title and auto-opens
		// saved trends. Fragments built for other tabs stay on the menu.
		if (getBaseActivity().getSelectedTab() == tab) {
			getBaseActivity().getToolbar().setTitle(getToolbarTitle());
			openSavedLocationTrends();
		}
		return view;
	}

	@Override
	public void onDestroyView() {
		presenter.onDetach();
		super.onDestroyView();
	}

	@Override
	protected void setUp(View view) {
		searchView.setOnLocationsSearchClickListener(location -> {
			hideKeyboard();
			searchView.clearSuggestions();
			// The keyboard and suggestions are cleared before leaving for the tabs screen.
			selectLocation(Integer.valueOf(location.getId()), location.getName());
		});
	}

}

/*
 * A screen that inflates the performance learn-more layout, binds its views with ButterKnife and
 * sets the action bar title from a string resource. The overrides below return fixed values: a
 * white background, an empty toolbar title, the "performance" screen name, an up arrow and a
 * sign-in requirement. The injected performance presenter is attached in onCreateView and detached
 * in onDestroyView, so it is tied to the view's lifetime. The disposables container is created in
 * setUp and disposed with the view.
 */
package ae.zalbenor.ui.learnmore;

import ae.zalbenor.manager.R;
import ae.zalbenor.ui.base.BaseFragment;
import ae.zalbenor.ui.performance.PerformanceMvpPresenter;
import ae.zalbenor.ui.performance.PerformanceMvpView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class PerformanceLearnMoreFragment extends BaseFragment implements PerformanceMvpView {

    @Inject
    PerformanceMvpPresenter<PerformanceMvpView> presenter;

    private CompositeDisposable disposables;


    /**
     * Every instance gets an empty arguments Bundle; nothing is read from it in this class.
     */
    public static PerformanceLearnMoreFragment newInstance() {
        PerformanceLearnMoreFragment fragment = new PerformanceLearnMoreFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.white;
    }

    @Override
    public String getToolbarTitle() {
        // Empty here because onCreateView sets the action bar title itself from the FAQ title
        // string.
        return "";
    }

    @Override
    public String getScreenName() {
        return "performance";
    }

    @Override
    protected boolean shouldShowHomeAsUp() {
        return true;
    }

    @Override
    public boolean isAuthRequired() {
        return true;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_performance_learn_more, container, false);
        // Hands the ButterKnife unbinder to the base class, which owns releasing the bindings.
        setUnBinder(ButterKnife.bind(this, view));
        // The presenter field must already be injected here; this attach is paired with onDetach
        // in onDestroyView.
        presenter.onAttach(PerformanceLearnMoreFragment.this);
        getBaseActivity().getSupportActionBar().setTitle(getString(R.string.prf_faq_screen_title));
        return view;
    }

    @Override
    public void onDestroyView() {
        presenter.onDetach();
        // disposables is only assigned in setUp, so setUp must have run before the view is
        // destroyed.
        disposables.dispose();
        super.onDestroyView();

    }

    @Override
    protected void setUp(View view) {
        disposables = new CompositeDisposable();
    }
}

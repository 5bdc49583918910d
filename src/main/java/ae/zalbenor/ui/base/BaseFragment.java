/*
 * Gives fragments one base that works with whichever host activity they are attached to. The host
 * is a BaseActivity or, failing that, a CommonBaseActivity, and keyboard hiding, error display,
 * action bar setup and menu inflation are forwarded to it. onAttach injects dependencies and
 * records the host, and onDetach clears it, so the forwarding methods do nothing while detached.
 * onViewCreated hands the new view to the subclass's setUp. Start, stop and destroy are logged as
 * Crashlytics events tagged with the concrete class name.
 */
package ae.zalbenor.ui.base;

import ae.zalbenor.common.ui.base.CommonBaseActivity;
import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.exception.BackendException;
import ae.zalbenor.exception.NoConnectivityException;
import ae.zalbenor.exception.NotLoggedException;
import ae.zalbenor.exception.ValidationException;
import ae.zalbenor.manager.R;
import ae.zalbenor.ui.agentspecialist.AreaSpecialistFragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class BaseFragment extends Fragment implements MvpView {

    /**
     * Filled by AndroidSupportInjection in onAttach, so it is only usable from attachment on; the
     * lifecycle logging and onError(Throwable) depend on it.
     */
    @Inject
    protected CrashlyticsUtils crashlyticsUtils;

    /**
     * Host when the context is a BaseActivity; set in onAttach, cleared in onDetach, and checked
     * before fallbackBaseView everywhere.
     */
    private BaseActivity activity;
    /**
     * Set by subclasses through setUnBinder after binding their views and released in onDestroy;
     * stays null if a subclass never binds.
     */
    private Unbinder unbinder;

    // FRAGMENT VIEW REFERENCE ***************************************************//
    protected static AreaSpecialistFragment areaSpecialistFragment;
    /**
     * Set only when the context is a CommonBaseActivity that is not a BaseActivity, so onAttach
     * sets at most one of the two host references.
     */
    private CommonBaseActivity fallbackBaseView;
    // ABSTRACT ******************************************************************//
    public BaseFragment() {
        // required empty
    }

    /**
     * Read by onCreate only when shouldShowHomeAsUp returns true; subclasses override it to change
     * the up arrow.
     */
    protected int getNavigationIconRes() {
        return R.drawable.ic_arrow_back_black;
    }

    // IMPLEMENTATION ************************************************************//
    public abstract int getBackgroundColorRes();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the subclass sees a fully created view; it runs again each time the
        // fragment gets a new view.
        setUp(view);
    }

    public BaseActivity getBaseActivity() {
        return activity;
    }

    protected abstract void setUp(View view);

    public interface FragmentListener {

    }

    public void hideKeyboard() {
        // Goes to whichever host is set; with neither set (before attach or after detach) the call
        // is ignored.
        if (activity != null) {
            activity.hideKeyboard();
        } else if (fallbackBaseView != null) {
            fallbackBaseView.hideKeyboard();
        }
    }

    public abstract String getToolbarTitle();

    public Integer getMenuResId() {
        return R.menu.menu_empty;
    }

    public CommonBaseActivity getFallbackBaseView() {
        return fallbackBaseView;
    }

    public abstract String getScreenName();

    public boolean shouldShowToolbar() {
        return true;
    }

    public boolean isDrawerEnabled() {
        return true;
    }


    protected boolean shouldShowHomeAsUp() {
        return false;
    }

    // UI IMPLEMENTATION ********************************************************//

    public abstract boolean isAuthRequired();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens before the host checks, so crashlyticsUtils is ready even when the
        // context is neither host type.
        AndroidSupportInjection.inject(this);
        // BaseActivity is tested first, so a context matching both types is treated only as a
        // BaseActivity.
        if (context instanceof BaseActivity) {
            this.activity = (BaseActivity) context;
            this.activity.attachFragment();
        } else if (context instanceof CommonBaseActivity) {
            this.fallbackBaseView = (CommonBaseActivity) context;
            this.fallbackBaseView.attachFragment();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With the options menu turned off, the system does not call onCreateOptionsMenu for this
        // fragment unless a subclass turns it back on.
        setHasOptionsMenu(false);
        final ActionBar supportActionBar;
        if (getBaseActivity() != null) {
            supportActionBar = getBaseActivity().getSupportActionBar();
        } else if (getFallbackBaseView() != null) {
            supportActionBar = getFallbackBaseView().getSupportActionBar();
        } else {
            // No known host means the action bar is left exactly as it was.
            return;
        }
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(shouldShowHomeAsUp());
            // The up indicator icon is only replaced when up navigation is shown; otherwise only
            // the display flag is turned off.
            if (shouldShowHomeAsUp()) {
                supportActionBar.setHomeAsUpIndicator(getNavigationIconRes());
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first makes the host's menu replace any existing items instead of adding to
        // them.
        menu.clear();
        final int menuResId;
        if (getBaseActivity() != null) {
            // The resource comes from the host's getMenuResId, not from this fragment's own
            // getMenuResId.
            menuResId = getBaseActivity().getMenuResId();
        } else if (getFallbackBaseView() != null) {
            menuResId = getFallbackBaseView().getMenuResId();
        } else {
            // Without a host the menu stays empty after the clear above.
            return;
        }
        inflater.inflate(menuResId, menu);
    }

    @Override
    public void onDestroy() {
        // The event is logged before unbinding and before super so it records the destroy even if
        // a later step fails.
        crashlyticsUtils.logEvent("[FragmentLifecycle]",
                "onDestroy", getClass().getSimpleName(), 0L);

        if (unbinder != null) {
            unbinder.unbind();
        }

        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Clearing both references makes getBaseActivity and getFallbackBaseView return null and
        // the forwarding methods no-ops from here on.
        activity = null;
        fallbackBaseView = null;
        super.onDetach();
    }

    @Override
    public void onError(String message) {
        if (activity != null) {
            activity.onError(message);
        } else if (fallbackBaseView != null) {
            fallbackBaseView.onError(message);
        }
    }

    @Override
    public void onError(Throwable error) {
        Timber.e(error, "An Error occurred");
        final String errorMessage;
        // Maps the error type to text: no connectivity and not logged use fixed strings, backend
        // and validation errors show their own message, and any other type falls back to the
        // undefined-error string.
        if (error instanceof NoConnectivityException) {
            errorMessage = getString(R.string.exception_no_connectivity);
        } else if (error instanceof BackendException
                || error instanceof ValidationException) {
            errorMessage = error.getMessage();
        } else if (error instanceof NotLoggedException) {
            errorMessage = getString(R.string.exception_not_logged);
        } else {
            errorMessage = getString(R.string.exception_undefined);
        }
        // The text goes through the string overload to the host, and every error is then reported
        // to Crashlytics whatever its type.
        onError(errorMessage);
        crashlyticsUtils.logException(error);
    }

    @Override
    public void onStart() {
        crashlyticsUtils.logEvent("[FragmentLifecycle]",
                "onStart", getClass().getSimpleName(), 0L);
        super.onStart();
    }

    @Override
    public void onStop() {
        crashlyticsUtils.logEvent("[FragmentLifecycle]",
                "onStop", getClass().getSimpleName(), 0L);
        super.onStop();
    }

    @Override
    public void onVersionDialogClosed() {

    }

    @Override
    public Resources provideResources() {
        return getResources();
    }

    @Override
    public void showVersionDialog(String title, String content, boolean shouldCloseApp) {
    }

    /**
     * Set unBinder
     *
     * @param unbinder Unbinder instance
     */
    public void setUnBinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    /**
     * Method to log click events on view interactions
     *
     * @param view View
     */
    protected final void logInteractionOnCrashlytics(View view) {
        // Stays empty when the view matches none of the types below or the lookup throws, so the
        // click event is still logged with a blank label.
        String tag = "";

        try {
            // Button is tested before TextView, although both branches produce the same text;
            // ImageButton is not a TextView, so it reaches its own branch.
            if (view instanceof Button) {
                tag = ((Button) view).getText().toString();
            } else if (view instanceof TextView) {
                tag = ((TextView) view).getText().toString();
            } else if (view instanceof ImageButton) {
                // An ImageButton with no tag makes toString throw; the catch below reports that
                // and logging continues with the empty tag.
                tag = view.getTag().toString();
            }
        } catch (Exception e) {
            crashlyticsUtils.logException(e);
        }

        // Logged in every case, including after the exception above.
        crashlyticsUtils.logEvent("[ViewInteractions]",
                "click", tag, 0L);
    }

}

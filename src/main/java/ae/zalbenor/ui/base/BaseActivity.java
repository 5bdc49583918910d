package ae.zalbenor.ui.base;

import ae.zalbenor.chat.config.api.ActivityObserver;
import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.exception.BackendException;
import ae.zalbenor.exception.NoConnectivityException;
import ae.zalbenor.exception.NotLoggedException;
import ae.zalbenor.exception.ValidationException;
import ae.zalbenor.manager.R;
import ae.zalbenor.utils.DialogUtils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import dagger.android.AndroidInjection;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Base for the app's activities: dagger-android injection, ButterKnife unbinding, error display
 * and one stack of overlay fragments per tab. Fragments open screens through showFragment,
 * addFragment and openFragment; the host (HomeActivity) decides how in openFragment(f, animation).
 */
public class BaseActivity extends AppCompatActivity implements MvpView {

    /** Time a view stays disabled after a click, against double taps. */
    static final long DOUBLE_CLICK_DELAY_MS = 1000L;

    @Inject protected CrashlyticsUtils crashlyticsUtils;
    @Inject protected ActivityObserver notificationService;

    /** Index of the bottom tab whose screens are shown. */
    protected int selectedTab;

    private final Map<Integer, Deque<Fragment>> fragmentStacks = new HashMap<>();
    private BaseFragment activeFragment;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injected before super.onCreate, so restored fragments find the fields set.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (notificationService != null) notificationService.onActivityAttached(this);
    }

    @Override
    protected void onPause() {
        if (notificationService != null) notificationService.onActivityDetached(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }

    public void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    // FRAGMENT STACK ***********************************************************//

    /** Called by BaseFragment.onAttach; nothing to do by default. */
    public void attachFragment() {
    }

    /** Opens fragment over the current screen, which is kept to come back to. */
    public void openFragment(Fragment fragment, boolean animation) {
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment)
                .addToBackStack(fragment.getClass().getName()).commitAllowingStateLoss();
    }

    public void openFragment(Fragment fragment) {
        openFragment(fragment, true);
    }

    public void showFragment(Fragment fragment) {
        openFragment(fragment, true);
    }

    public void addFragment(Fragment fragment) {
        openFragment(fragment, true);
    }

    public void pushFragment(int tab, Fragment fragment) {
        Deque<Fragment> stack = fragmentStacks.get(tab);
        if (stack == null) fragmentStacks.put(tab, stack = new ArrayDeque<>());
        stack.push(fragment);
    }

    /** Removes and returns the last fragment pushed for tab, or null when there is none. */
    public Fragment popFragment(int tab) {
        Deque<Fragment> stack = fragmentStacks.get(tab);
        return stack == null ? null : stack.poll();
    }

    public void clearFragmentStack(int tab) {
        fragmentStacks.remove(tab);
    }

    /** The fragment whose menu the options menu shows (see getMenuResId). */
    public void setActiveFragment(BaseFragment fragment) {
        activeFragment = fragment;
    }

    public BaseFragment getActiveFragment() {
        return activeFragment;
    }

    /** The active fragment's menu, or the empty menu. */
    public int getMenuResId() {
        Integer menu = activeFragment == null ? null : activeFragment.getMenuResId();
        return menu == null ? R.menu.menu_empty : menu;
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    public Toolbar getToolbar() {
        return findViewById(R.id.toolbar);
    }

    // VIEW HELPERS *************************************************************//

    public void hideKeyboard() {
        View view = getCurrentFocus();
        hideKeyboard(view != null ? view : getWindow().getDecorView());
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Disables view for DOUBLE_CLICK_DELAY_MS, so a second tap does not run the action again. */
    public void preventDoubleClick(View view) {
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), DOUBLE_CLICK_DELAY_MS);
    }

    // MVP VIEW ****************************************************************//

    @Override
    public void onError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /** Same mapping as BaseFragment.onError(Throwable). */
    @Override
    public void onError(Throwable error) {
        Timber.e(error, "An Error occurred");
        final String message;
        if (error instanceof NoConnectivityException) {
            message = getString(R.string.exception_no_connectivity);
        } else if (error instanceof BackendException || error instanceof ValidationException) {
            message = error.getMessage();
        } else if (error instanceof NotLoggedException) {
            message = getString(R.string.exception_not_logged);
        } else {
            message = getString(R.string.exception_undefined);
        }
        onError(message);
        if (crashlyticsUtils != null) crashlyticsUtils.logException(error);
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
        DialogUtils.showVersionDialog(this, title, content, shouldCloseApp);
    }
}

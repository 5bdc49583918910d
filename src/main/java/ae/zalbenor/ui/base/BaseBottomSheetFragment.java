package ae.zalbenor.ui.base;

import ae.zalbenor.common.utils.CrashlyticsUtils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

/**
 * Base for the bottom sheets. Injects itself on attach, calls setUp once the view exists, and
 * sends errors to its BaseActivity host (errors are dropped under any other host).
 */
public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment implements MvpView {

    @Inject protected CrashlyticsUtils crashlyticsUtils;

    private BaseActivity baseActivity;
    private Unbinder unbinder;

    protected abstract void setUp(View view);

    @Override
    public void onAttach(@NonNull Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            baseActivity = (BaseActivity) context;
            baseActivity.attachFragment();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUp(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDetach() {
        baseActivity = null;
        super.onDetach();
    }

    public BaseActivity getBaseActivity() {
        return baseActivity;
    }

    public void setUnBinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    /** Colors the host's status bar, e.g. to match the sheet's current page. */
    protected void colorStatusBar(Integer color) {
        FragmentActivity activity = getActivity();
        if (activity != null && color != null) activity.getWindow().setStatusBarColor(color);
    }

    /** Logs a click with the view's text (or an ImageButton's tag) as label. */
    protected final void logInteractionOnCrashlytics(View view) {
        String tag = "";
        try {
            if (view instanceof TextView) {
                tag = ((TextView) view).getText().toString();
            } else if (view != null && view.getTag() != null) {
                tag = view.getTag().toString();
            }
        } catch (Exception e) {
            crashlyticsUtils.logException(e);
        }
        crashlyticsUtils.logEvent("[ViewInteractions]", "click", tag, 0L);
    }

    @Override
    public void onError(String message) {
        if (baseActivity != null) baseActivity.onError(message);
    }

    /** The host maps the error to a message (see BaseActivity.onError(Throwable)). */
    @Override
    public void onError(Throwable throwable) {
        if (baseActivity != null) baseActivity.onError(throwable);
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
}

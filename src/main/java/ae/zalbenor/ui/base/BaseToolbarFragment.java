package ae.zalbenor.ui.base;

/**
 * Base for screens that bring their own toolbar in their layout, so the host's action bar is not
 * shown for them.
 */
public abstract class BaseToolbarFragment extends BaseFragment {

    @Override
    public boolean shouldShowToolbar() {
        return false;
    }
}

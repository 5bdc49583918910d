/*
 * Contract for a screen: accept messages and errors, handle back navigation, and expose Resources
 * and assets.
 */
package ae.zalbenor.common.ui.base;

import android.content.res.AssetManager;
import android.content.res.Resources;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BaseView {
    void showMessage(@NotNull String message);

    void onError(@NotNull String message);

    void onBackPressed();

    @NotNull
    Resources provideResources();

    /**
     * Can return null, so callers must check the result.
     */
    @Nullable
    AssetManager getAssets();
}

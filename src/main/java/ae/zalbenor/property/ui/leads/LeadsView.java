package ae.zalbenor.property.ui.leads;

import ae.zalbenor.common.ui.base.BaseView;
import ae.zalbenor.model.Property2;

import android.content.pm.PackageManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LeadsView extends BaseView {
    void showEmptyState();

    void hideEmptyState();

    void showLoading();

    void hideLoading();

    void showRefresh();

    void startChat(@NotNull String agentId, @NotNull String agentType);

    void showSendEmailDialog(@NotNull Property2 property);

    void makeCall(@NotNull String phoneNumber, @NotNull String agentType);

    /**
     * Unlike the other members this may return null, so callers must check it before use.
     */
    @Nullable
    PackageManager getPackageManager();
}

package ae.zalbenor.property.ui.reference;

import ae.zalbenor.common.ui.base.BaseView;

import org.jetbrains.annotations.NotNull;

/**
 * The date, code and agent values all arrive as non-null, already formatted strings.
 */
public interface ReferenceView extends BaseView {
    void showReferenceLoading();
    void hideReferenceLoading();
    void showReferenceEmpty();
    void showReferenceDate(@NotNull String date);
    void showReferenceCode(@NotNull String code);

    void showAgentName(@NotNull String name);
    void showAgentPhone(@NotNull String phoneNumber);

    /**
     * Unavailable is separate from empty, so the two cases can be shown differently.
     */
    void showReferenceUnavailable();
    void showCopiedMessage();
    void showMap();

    void showShareOptions();
}

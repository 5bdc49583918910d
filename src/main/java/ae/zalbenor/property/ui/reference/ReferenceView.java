package ae.zalbenor.property.ui.reference;

import ae.zalbenor.common.ui.base.BaseView;

import org.jetbrains.annotations.NotNull;

/**
 * The broker ORN, permit, reference number and agent BRN arrive as non-null, already formatted
 * strings.
 */
public interface ReferenceView extends BaseView {
    void hideAgentBrn();
    void hideReferenceLoading();
    void showReferenceLoading();
    void showBrokerOrn(@NotNull String brokerOrn);
    void showTrakheesiPermit(@NotNull String trakheesiPermit);

    void showReferenceNumber(@NotNull String referenceNumber);
    void showAgentBrn(@NotNull String agentBrn);

    /**
     * Each hide method hides a row's text and its label.
     */
    void hideListedDate();
    void hideReferenceNumber();
    void hideBrokerOrn();

    void hideTrakheesiPermit();
}

/*
 * Declares the lead actions a property screen lets its presenter trigger. These cover showing the
 * chat, message or WhatsApp options, confirming a posted lead, reporting a general error, and
 * opening WhatsApp, an email dialog or an agent chat.
 */
package ae.zalbenor.property.ui.leads;

import ae.zalbenor.common.ui.base.BaseView;
import ae.zalbenor.model.Property2;

import android.content.pm.PackageManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LeadsView extends BaseView {
    void notifyLeadPosted();

    void showChatLead();

    void showMessageLead();

    void showWhatsAppLead();

    void showGeneralError();

    void openWhatsApp(@NotNull String propertyUrl, @NotNull String phoneNumber);

    void showSendEmailDialog(@NotNull Property2 property);

    void openAgentChat(@NotNull String agentId, @NotNull String propertyId);

    /**
     * Marked Nullable, so callers must handle a missing PackageManager before using it.
     */
    @Nullable
    PackageManager getPackageManager();
}

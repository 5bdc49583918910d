/*
 * Single callback telling an implementer to turn its loading state on or off.
 */
package ae.zalbenor.chat.ui.channel.support;

public interface SupportChannelCallbacks {

    void setLoading(boolean loading);
}

/*
 * Empty interface with no methods; implementing types are only marked.
 */
package ae.zalbenor.chat.ui.channel.support;

public interface SupportChannelMarker {
}

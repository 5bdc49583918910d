/*
 * Declares an empty marker interface that carries no methods, only a type.
 */
package ae.zalbenor.chat.ui.utils.marker;

public interface MessageUiMarker {
}

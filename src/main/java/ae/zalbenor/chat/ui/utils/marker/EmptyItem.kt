/*
 * Marker carrying no data, whose instances all compare equal and hash to 0.
 */
package ae.zalbenor.chat.ui.utils.marker

class EmptyItem : MessageUiMarker {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return javaClass == other?.javaClass
    }

    override fun hashCode(): Int {
        return 0
    }

}

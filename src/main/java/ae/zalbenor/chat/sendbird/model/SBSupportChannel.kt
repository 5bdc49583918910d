/*
 * A support channel: the shared Sendbird channel wrapper plus a title that defaults to empty and
 * can be changed later.
 */
package ae.zalbenor.chat.sendbird.model

import ae.zalbenor.chat.api.model.ChannelType
import ae.zalbenor.chat.api.model.TitledChannel
import ae.zalbenor.chat.mapping.SendbirdMapper
import com.sendbird.android.BaseChannel

class SBSupportChannel(
    channel: BaseChannel,
    factory: SendbirdMapper,
    private var title: String = "",
) : TitledChannel, SBChannel(channel, factory) {
    override val type: ChannelType
        get() = ChannelType.PF_SUPPORT

    override fun getTitle(): String = title

    /**
     * Assigns only when the value differs.
     */
    fun setTitle(value: String) {
        if (title != value) {
            title = value
        }
    }

    /**
     * Besides type and id from the base check, the last message and title must match; unread count
     * is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as SBSupportChannel

        if (this.id != other.id) return false
        if (this.lastMessage != other.lastMessage) return false
        if (this.title != other.title) return false

        return true
    }

    /**
     * Adds the title to the base hash, so changing the title changes the hash.
     */
    override fun hashCode(): Int {
        return 31 * super.hashCode() + title.hashCode()
    }
}

/*
 * Message carrying text whose author is null unless an implementation overrides it.
 */
package ae.zalbenor.chat.api.model

interface TextMessage : Message {
    val message: String

    override val author: Participant?
        get() = null
}

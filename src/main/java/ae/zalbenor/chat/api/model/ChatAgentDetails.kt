/*
 * Agent record with string id, name and broker; pictureUrl may be null.
 */
package ae.zalbenor.chat.api.model

data class ChatAgentDetails(
    val id: String,
    val name: String,
    val broker: String,
    val pictureUrl: String?
)

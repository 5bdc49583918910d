package ae.zalbenor.chat.api.model

/**
 * A participant known only from its details (an agent looked up before any channel exists).
 */
data class ChatParticipant(
    private val id: String,
    private val name: String,
    private val imageUrl: String?,
    private val type: ParticipantType,
    private val channelInfo: ChatAgentDetails?
) : ChannelParticipant {
    override fun getId(): String = id
    override fun getName(): String = name
    override fun getImageUrl(): String? = imageUrl
    override fun getType(): ParticipantType = type
    override fun getChannelInfo(): ChatAgentDetails? = channelInfo
}

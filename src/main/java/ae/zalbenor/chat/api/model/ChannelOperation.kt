package ae.zalbenor.chat.api.model

/**
 * Events that can happen on a channel
 */
enum class ChannelOperation {
    /**
     * Used when a new channel is created
     */
    CREATE,

    /**
     * Used when the channel is updated
     */
    UPDATE,

    DELETE,

    TYPING,

    /**
     * Fired when some participant joins the chat.
     */
    USER_JOIN,

    /**
     * Used when some participant left the chat.
     */
    USER_LEFT,

    /**
     * Used when some participant changes some of its attributes
     */
    USER_UPDATE,

    META_CREATE,

    META_UPDATE

}

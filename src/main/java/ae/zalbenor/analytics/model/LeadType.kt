package ae.zalbenor.analytics.model

/**
 * Channel through which a consumer contacts the agent of a listing. value is the lower-case name
 * sent in analytics events.
 */
enum class LeadType(val value: String) {
    EMAIL("email"),
    CALL("call"),
    SMS("sms"),
    WHATSAPP("whatsapp"),
    CHAT("chat")
}

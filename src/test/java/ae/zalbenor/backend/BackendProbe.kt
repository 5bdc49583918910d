package ae.zalbenor.backend

/** Reads what the backend replacement stored, so that a test can check what the app sent. */
object BackendProbe {

    private fun store(server: BackendServer): Store =
        BackendServer::class.java.getDeclaredField("store").let { it.isAccessible = true; it.get(server) as Store }

    /** The user ids (broker side) or frontend user ids whose password reset was requested. */
    fun passwordResets(server: BackendServer): List<Any?> =
        store(server).passwordResets.map { it["user_id"] ?: it["frontend_user_id"] }

    fun userId(server: BackendServer, email: String): Int = store(server).users.first { it.email == email }.id

    /** The registered consumer accounts as "first last <email>". */
    fun registeredUsers(server: BackendServer): List<String> =
        store(server).frontendUsers.values.map { "${it.firstName} ${it.lastName} <${it.email}>" }

    fun callCount(server: BackendServer): Int = store(server).calls.size

    /** The notes on the calls, blank ones left out. */
    fun callComments(server: BackendServer): List<String> = store(server).calls.mapNotNull { it.comment?.takeIf(String::isNotBlank) }

    /** Whether the email lead with this id is marked read, and its note. */
    fun emailRead(server: BackendServer, id: Long): Boolean = store(server).emailLeads.first { it.id == id }.isRead
    fun emailComment(server: BackendServer, id: Long): String? = store(server).emailLeads.first { it.id == id }.comment

    /** Area Specialist bookings as "productId/status", and the product enquiries as "user/product/specialist". */
    fun bookings(server: BackendServer): List<String> = store(server).bookings.map { "${it.productId}/${it.status}" }
    fun productEnquiries(server: BackendServer): List<String> = store(server).leadProductRequests.toList()

    /** A listing's verification status, and its live viewings as "status" in the order stored. */
    fun verification(server: BackendServer, listing: Int): String? = store(server).listings.first { it.id == listing }.verification?.status
    fun liveViewings(server: BackendServer, listing: Int): List<String> = store(server).liveViewings.filter { it.propertyId == listing }.map { it.status }
    fun video(server: BackendServer, listing: Int): String? = store(server).listings.first { it.id == listing }.video?.url

    /** The stored push tokens' keys ("userId/deviceId"). */
    fun pushTokens(server: BackendServer): Set<String> = store(server).pushTokens.keys.toSet()

    /** The email leads on a listing as "name <email>: message", in the order stored. */
    fun emailLeads(server: BackendServer, listing: Int): List<String> =
        store(server).emailLeads.filter { it.propertyId == listing }.map { "${it.name} <${it.email}>: ${it.message}" }
}

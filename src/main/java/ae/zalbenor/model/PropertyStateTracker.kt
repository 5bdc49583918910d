package ae.zalbenor.model

/**
 * Pairs an index with the user's state for a property and records when it was created.
 */
data class PropertyStateTracker(
    val index: Int,
    val state: UserPropertyState,
    private val createdAt: Long = System.currentTimeMillis()
)

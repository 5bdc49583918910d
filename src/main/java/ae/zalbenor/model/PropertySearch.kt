package ae.zalbenor.model

/**
 * @param total total number of matching properties
 * @param displayableItems items to display
 * @param communityGuide optional community guide
 */
data class PropertySearch(
    val total: Int = 0,
    val displayableItems: List<Entity> = mutableListOf(),
    val communityGuide: CommunityGuide? = null
)

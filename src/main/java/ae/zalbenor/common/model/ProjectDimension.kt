/*
 * Build dimension keyed by a lowercase id. fromId returns the entry whose id matches exactly, case
 * included, and falls back to PRODUCTION for any other id, such as "Staging".
 */
package ae.zalbenor.common.model

enum class ProjectDimension(val id: String) {
    PR("pr"), STAGING("staging"), PRODUCTION("production");

    companion object {
        val default
            get() = PRODUCTION

        fun fromId(id: String): ProjectDimension {
            return values().filter { it.id == id }
                .let { if (it.isNotEmpty()) it[0] else default }
        }
    }

}

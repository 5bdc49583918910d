/*
 * Three sync states, each carrying its own name as stateName.
 */
package ae.zalbenor.model

enum class UserPropertyState(val stateName: String) {
    REMOVED("REMOVED"),
    ADDED("ADDED"),
    SYNCED("SYNCED")
}

/*
 * Outcome of an update check; RemoteConfigManager emits UP_TO_DATE, RECOMMENDED or REQUIRED.
 */
package ae.zalbenor.common.model

enum class AppUpdateStatus {
    UP_TO_DATE, NOTHING, RECOMMENDED, REQUIRED
}

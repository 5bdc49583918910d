/*
 * Compares the installed app version with required and recommended versions held in Firebase
 * Remote Config and publishes the result as an AppUpdateStatus stream. fetchAndActivate refreshes
 * the config and, on success, pushes one status into a BehaviorSubject that observeUpdateStatus
 * exposes, so late subscribers still get the latest status. Preferences record which recommended
 * versions were already seen, which hides RECOMMENDED for them.
 */
package ae.zalbenor.common.manager

import ae.zalbenor.common.model.AppUpdateStatus
import ae.zalbenor.common.model.Version
import ae.zalbenor.config.AppConfig
import ae.zalbenor.library.common.prefs.Preferences
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.TreeSet

/**
 * Remote config manager wraps and adds extra functionality to working with remote config.
 */
class RemoteConfigManager(
    private val remoteConfig: FirebaseRemoteConfig,
    private val generalConfig: AppConfig,
    private val preferences: Preferences,
    ) {

    /**
     * Holds no value until the first successful fetch; a failed or canceled fetch emits nothing,
     * so subscribers keep the previous status.
     */
    private val updateStatusSubject = BehaviorSubject.create<AppUpdateStatus>()
    fun observeUpdateStatus(): Observable<AppUpdateStatus> {
        return updateStatusSubject
    }

    /**
     * method for fetching booleans from default values or the remote values.
     */
    fun getBoolean(key: String): Boolean {
        return remoteConfig.getBoolean(key)
    }

    /**
     * method for fetching strings from default values or the remote values.
     */
    fun getString(key: String): String {
        val remoteStr = remoteConfig.getString(key)
        if (Timber.treeCount() > 0) {
            Timber.d("## getString $key value $remoteStr")
        }
        return remoteConfig.getString(key)
    }

    /**
     * method that updates all config values from firebase and activates them.
     */
    fun fetchAndActivate() {
        remoteConfig
            .fetchAndActivate()
            .addOnCompleteListener(object : OnCompleteListener<Boolean> {
                override fun onComplete(task: Task<Boolean>) {
                    if (Timber.treeCount() > 0) {
                        Timber.d("Remote Config: fetchAndActivate completed")
                    }
                    // Only a successful task yields a status; failures and cancellations go to the
                    // shared listeners below, which only log.
                    if (task.isSuccessful) {
                        when {
                            // Required is checked first, so an app older than both versions
                            // reports REQUIRED, never RECOMMENDED.
                            isRequiredUpdateAvailable() -> {
                                updateStatusSubject.onNext(AppUpdateStatus.REQUIRED)
                                // The stored required version is overwritten on each REQUIRED
                                // result, but isRequiredUpdateAvailable does not read it, so
                                // REQUIRED is emitted on every fetch while the app is older.
                                markRequiredVersionSeen()
                                if (Timber.treeCount() > 0) {
                                    Timber.d("required dialog displayable for version: ${remoteConfig.getString(generalConfig.getRemoteRequiredKey())}")
                                }
                            }

                            isRecommendedUpdateAvailable() && !isRequiredUpdateAvailable() -> {
                                updateStatusSubject.onNext(AppUpdateStatus.RECOMMENDED)
                                if (Timber.treeCount() > 0) {
                                    Timber.d("recommend dialog displayable for version: ${remoteConfig.getString(generalConfig.getRemoteRecommendedKey())}")
                                }
                            }

                            else -> {
                                // Also reached when the app is older than the recommended version
                                // but that version is already in the seen set.
                                updateStatusSubject.onNext(AppUpdateStatus.UP_TO_DATE)
                            }
                        }
                    }
                }
            })
            .addOnFailureListener(FetchFailureListener)
            .addOnCanceledListener(FetchCanceledListener)
    }

    /**
     * method that marks a recommended version as seen, so users are not
     * spammed with the recommended updates popup.
     */
    fun markRecommendedVersionSeen() {
        // Builds a new set from the stored one and adds the current recommended version, so
        // earlier seen versions are kept; adding one twice changes nothing.
        val versions = TreeSet(preferences.getStringSet("RECOMMENDED_VERSIONS_SEEN")).toMutableSet()
        versions.add(remoteConfig.getString(generalConfig.getRemoteRecommendedKey()))
        preferences.putStringSet(
            "RECOMMENDED_VERSIONS_SEEN", versions
        )
    }

    /**
     * method that marks a required version as seen, so users are not
     * spammed with the required updates popup.
     */
    fun markRequiredVersionSeen() {
        // Keeps a single value: each call replaces the previously stored required version.
        preferences.putString(
            "REQUIRED_VERSIONS_SEEN", remoteConfig.getString(generalConfig.getRemoteRequiredKey())
        )
    }

    fun isRecommendedUpdateAvailable(): Boolean {

        val recommendedVersion = remoteConfig.getString(generalConfig.getRemoteRecommendedKey())
        val recommendedVersionSeen =
            preferences.getStringSet("RECOMMENDED_VERSIONS_SEEN")?.contains(recommendedVersion)!!

        // compareTo returns only -1, 0 or 1, so -1 means strictly older. Example: app 4.4.21,
        // recommended "4.5", not seen: 4 equals 4, then 4 < 5 gives -1, so true; once "4.5" is
        // marked seen, false.
        return -1 == generalConfig.version.compareTo(Version(recommendedVersion)) && !recommendedVersionSeen
    }

    fun isRequiredUpdateAvailable(): Boolean {
        val requiredVersion = remoteConfig.getString(generalConfig.getRemoteRequiredKey())

        // A remote value that is not a valid version makes the Version constructor throw
        // IllegalArgumentException.
        return -1 == generalConfig.version.compareTo(Version(requiredVersion))
    }
}

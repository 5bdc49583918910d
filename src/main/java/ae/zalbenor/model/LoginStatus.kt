/*
 * Enumerates login states, each carrying a fixed provider label string.
 */
package ae.zalbenor.model

enum class LoginStatus(val provider: String) {
    NOT_LOGGED("Logged-out"),
    LOGGED_WITH_GOOGLE("Firebase-android"),
    LOGGED_WITH_FACEBOOK("Facebook"),
    LOGGED_WITH_EMAIL("Backend");

    companion object
}

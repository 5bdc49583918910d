/*
 * Maps each login method to the provider string that names it, and resolves a provider string back
 * to a status.
 */
package ae.zalbenor.data.model;

public enum LoginStatus {
    NOT_LOGGED(""),
    LOGIN_GOOGLE("Firebase-android"),
    LOGIN_FACEBOOK("Facebook"),
    LOGIN_EMAIL("Backend");

    private final String provider;

    LoginStatus(String provider) {
        this.provider = provider;
    }

    public String getProvider() {
        return provider;
    }

    /**
     * Matching ignores case, and null or any unlisted provider yields NOT_LOGGED.
     */
    public static LoginStatus fromProvider(String text) {
        for (LoginStatus loginStatus : LoginStatus.values()) {
            if (loginStatus.provider.equalsIgnoreCase(text)) {
                return loginStatus;
            }
        }
        return NOT_LOGGED;
    }
}

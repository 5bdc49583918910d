/*
 * Starts AppsFlyer tracking when constructed. Where a device account name can be read, it is
 * registered with AppsFlyer as a user email using the MD5 crypt type.
 */
package ae.zalbenor.appsflyer;

import ae.zalbenor.config.AppConfig;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.os.Build;

import com.appsflyer.AppsFlyerProperties;
import com.appsflyer.AppsFlyerLib;

public class AppsFlyerUserProperties {
    private final Application application;

    public AppsFlyerUserProperties(Application application, AppsFlyerLib appsFlyer, AppConfig appConfig) {
        this.application = application;
        appsFlyer.setDebugLog(false);
        // Tracking starts with the dev key from AppConfig, before the account lookup runs.
        appsFlyer.startTracking(application, appConfig.getAppsFlyerDevKey());
        String email = findAccountName();
        // With no account name, no email is registered.
        if (email != null) {
            appsFlyer.setUserEmails(AppsFlyerProperties.EmailsCryptType.MD5, email);
        }
    }

    private String findAccountName() {
        AccountManager accountManager = AccountManager.get(application);
        String email;
        // On Android M and above no lookup is made and null is returned. On older versions the
        // name of the first com.google account is used, or null when there is none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            email = null;
        } else {
            Account[] accounts = accountManager.getAccountsByType("com.google");
            if (accounts.length > 0) {
                email = accounts[0].name;
            } else {
                email = null;
            }
        }
        return email;
    }
}

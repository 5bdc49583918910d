/*
 * Wires analytics and attribution services: the Facebook, Firebase, Snowplow and local trackers,
 * the dispatcher that holds them, and the AppsFlyer user properties. Library objects such as
 * AppsFlyerLib, AppEventsLogger and TagManager come from their own factories and are wrapped by
 * the tracker classes. Every binding is @Singleton, so each is created once and shared. Trackers
 * that need a Context use the @ApplicationContext binding rather than an activity.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.analytics.facebook.FacebookEventTracker;
import ae.zalbenor.analytics.firebase.FirebaseEventTracker;
import ae.zalbenor.analytics.AnalyticsTracker;
import ae.zalbenor.analytics.snowplow.SnowplowTracker;
import ae.zalbenor.appsflyer.AppsFlyerUserProperties;
import ae.zalbenor.common.di.annotation.ApplicationContext;
import ae.zalbenor.config.AppConfig;
import ae.zalbenor.data.repositories.CountryRepository2;
import ae.zalbenor.tracking.TrackingDispatcher;

import android.app.Application;
import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ThirdPartyModule {

    /**
     * Combines the four tracker singletons from this module, so creating the dispatcher first
     * builds each of them along with the library objects they wrap.
     */
    @Provides
    @Singleton
    TrackingDispatcher provideAppManager(FacebookEventTracker facebookEventTracker,
                                         FirebaseEventTracker firebaseEventTracker,
                                         SnowplowTracker snowplowTracker,
                                         AnalyticsTracker analyticsTracker) {
        return new TrackingDispatcher(facebookEventTracker, firebaseEventTracker, snowplowTracker,
                analyticsTracker);
    }

    /**
     * Takes the plain Application binding rather than a Context, together with the AppsFlyerLib
     * singleton from provideAppsFlyer and AppConfig.
     */
    @Provides
    @Singleton
    AppsFlyerUserProperties provideAnalyticsTracker(Application application, com.appsflyer.AppsFlyerLib appsFlyer,
                                                   AppConfig appConfig) {
        return new AppsFlyerUserProperties(application, appsFlyer, appConfig);
    }



    @Provides
    @Singleton
    FacebookEventTracker provideFacebookLogger(AppEventsLogger appEventsLogger) {
        return new FacebookEventTracker(appEventsLogger);
    }

    /**
     * FirebaseEventTracker is built on the Tag Manager instance from provideTagManager, the
     * application context and AppConfig.
     */
    @Provides
    @Singleton
    FirebaseEventTracker provideTagManagerService(com.google.android.gms.tagmanager.TagManager tagManager, @ApplicationContext
            Context context, AppConfig appConfig) {
        return new FirebaseEventTracker(tagManager, context, appConfig);
    }

    /**
     * SnowplowTracker reads AppConfig and CountryRepository2, and both the dispatcher above and
     * ChatModule's ScreenTracker receive this one instance.
     */
    @Provides
    @Singleton
    SnowplowTracker provideSessionService(@ApplicationContext Context context,
                                          AppConfig appConfig, CountryRepository2 countryRepository) {
        return new SnowplowTracker(context, appConfig, countryRepository);
    }

    @Provides
    @Singleton
    com.appsflyer.AppsFlyerLib provideAppsFlyer() {
        return com.appsflyer.AppsFlyerLib.getInstance();
    }

    /**
     * newLogger is given the application context, so the logger is not tied to any activity.
     */
    @Provides
    @Singleton
    AppEventsLogger provideAppEventsLogger(@ApplicationContext Context context) {
        return AppEventsLogger.newLogger(context);
    }

    @Provides
    @Singleton
    AnalyticsTracker provideStorageHelper(@ApplicationContext Context context) {
        return new AnalyticsTracker(context);
    }

    @Provides
    @Singleton
    com.google.android.gms.tagmanager.TagManager provideTagManager(@ApplicationContext Context context) {
        return com.google.android.gms.tagmanager.TagManager.getInstance(context);
    }

}

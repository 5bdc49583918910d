/*
 * Binds the chat feature's interfaces to app implementations for configuration, screen tracking,
 * launching, participant and property lookup and session handling, and also supplies a Moshi
 * instance. Every binding here is a singleton. SharedPrefsStore, PropertyRepository,
 * BrokerRepository, Resources and SnowplowTracker come from other modules. SessionApi is built on
 * the ChatConfiguration bound here, so the two share one object.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.analytics.snowplow.SnowplowTracker;
import ae.zalbenor.app.chat.ActivityNavigator;
import ae.zalbenor.app.chat.AnalyticsTrackerImpl;
import ae.zalbenor.app.chat.BrokerInfoProvider;
import ae.zalbenor.app.chat.ChatConfigImpl;
import ae.zalbenor.app.chat.PropertyLoaderServiceImpl;
import ae.zalbenor.app.chat.SessionManagerImpl;
import ae.zalbenor.chat.config.api.ParticipantLookup;
import ae.zalbenor.chat.config.api.PropertyApi;
import ae.zalbenor.chat.config.api.SessionApi;
import ae.zalbenor.chat.config.tracking.ChatLauncher;
import ae.zalbenor.chat.config.tracking.ScreenTracker;
import ae.zalbenor.chat.core.ChatConfiguration;
import ae.zalbenor.data.repositories.BrokerRepository;
import ae.zalbenor.data.repositories.PropertyRepository;
import ae.zalbenor.preferences.SharedPrefsStore;

import android.content.res.Resources;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ChatModule {

    /**
     * ChatConfiguration is backed by ChatConfigImpl over the shared SharedPrefsStore, and the
     * SessionApi provider below receives this same object.
     */
    @Provides
    @Singleton
    ChatConfiguration provideChatConfiguration(SharedPrefsStore store) {
        return new ChatConfigImpl(store);
    }

    @Provides
    @Singleton
    ScreenTracker provideChatClient(SnowplowTracker snowplowTracker) {
        return new AnalyticsTrackerImpl(snowplowTracker);
    }

    /**
     * ChatLauncher is implemented by an ActivityNavigator that receives PropertyRepository.
     */
    @Provides
    @Singleton
    ChatLauncher provideNavigationManager(PropertyRepository propertyRepository) {
        return new ActivityNavigator(propertyRepository);
    }

    @Provides
    @Singleton
    ParticipantLookup provideAgentLoaderService(BrokerRepository brokerRepository) {
        return new BrokerInfoProvider(brokerRepository);
    }

    @Provides
    @Singleton
    PropertyApi providePropertyLoaderService(PropertyRepository propertyRepository,
                                          Resources resources) {
        return new PropertyLoaderServiceImpl(propertyRepository, resources);
    }

    /**
     * The second parameter is the chat library's own ChatModule class. It is written with its full
     * name because its simple name collides with this module's name, and Dagger must find a
     * binding for it in the component.
     */
    @Provides
    @Singleton
    SessionApi provideChatController(SharedPrefsStore sharedPrefsStore,
                                     ae.zalbenor.chat.module.ChatModule chatClient,
                                     ChatConfiguration chatConfiguration) {
        return new SessionManagerImpl(sharedPrefsStore, chatClient, chatConfiguration);
    }

    /**
     * Being a singleton, one Moshi instance and its cache of adapters are built once and shared by
     * every consumer.
     */
    @Provides
    @Singleton
    public Moshi provideMoshi() {
        // Classes without a generated adapter, such as the nested classes of a chat push, are read
        // through the Kotlin adapter factory.
        return new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
    }

}

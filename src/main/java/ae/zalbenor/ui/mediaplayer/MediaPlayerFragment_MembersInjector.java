/*
 * Fills the injectable fields of a MediaPlayerFragment from three providers: the base class's
 * crash-reporting helper, then the presenter, then the player controller. Each injectMembers call
 * asks every provider for a value, so whether instances are shared depends on how those providers
 * are scoped. The static inject methods each write one field and can also be called on their own.
 */
package ae.zalbenor.ui.mediaplayer;

import ae.zalbenor.common.utils.CrashlyticsUtils;
import ae.zalbenor.player.PlayerController;
import ae.zalbenor.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaPlayerFragment_MembersInjector implements MembersInjector<MediaPlayerFragment> {
    private final Provider<CrashlyticsUtils> crashlyticsUtilsProvider;
    private final Provider<MediaPlayerMvpPresenter<MediaPlayerView>> presenterProvider;
    private final Provider<PlayerController> playerManagerProvider;

    public MediaPlayerFragment_MembersInjector(
                                               Provider<CrashlyticsUtils> crashlyticsUtilsProvider, Provider<MediaPlayerMvpPresenter<MediaPlayerView>> presenterProvider, Provider<PlayerController> playerManagerProvider) {

        this.crashlyticsUtilsProvider = crashlyticsUtilsProvider;
        this.presenterProvider = presenterProvider;
        this.playerManagerProvider = playerManagerProvider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<MediaPlayerFragment> create(
                                                              Provider<CrashlyticsUtils> crashlyticsUtilsProvider, Provider<MediaPlayerMvpPresenter<MediaPlayerView>> presenterProvider, Provider<PlayerController> playerManagerProvider) {

        return new MediaPlayerFragment_MembersInjector(crashlyticsUtilsProvider, presenterProvider, playerManagerProvider);
    }

    @Override
    public void injectMembers(MediaPlayerFragment instance) {
        // The base-class field is set first, then this class's own fields.
        BaseFragment_MembersInjector.injectCrashlyticsUtils(instance, crashlyticsUtilsProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectPlayerManager(instance, playerManagerProvider.get());
    }

    public static void injectPresenter(MediaPlayerFragment instance,
                                       MediaPlayerMvpPresenter<MediaPlayerView> presenter) {
        // Writes the protected field directly; that works because this class is in the fragment's
        // package.
        instance.presenter = presenter;
    }

    public static void injectPlayerManager(MediaPlayerFragment instance,
                                           PlayerController playerManager) {
        // Same direct field write as injectPresenter, for the player controller.
        instance.playerManager = playerManager;
    }
}

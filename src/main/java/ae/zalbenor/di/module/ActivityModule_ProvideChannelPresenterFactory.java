/*
 * Supplies the channel-container presenter to the activity graph. A factory, made by the
 * constructor or by create, keeps the module and two dependency providers. Each get call resolves
 * both providers and hands the values to the static provideChannelPresenter, which calls the
 * module and throws NullPointerException if the module returns null.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.chat.ui.channel.container.ChannelContainerMvpPresenter;
import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.chat.config.tracking.ScreenTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Bound under the key ChannelContainerMvpPresenter<Object>, so only requests for that exact type
 * argument match this binding.
 */
public final class ActivityModule_ProvideChannelPresenterFactory implements Factory<ChannelContainerMvpPresenter<Object>> {
    private final PresenterModule module;

    private final Provider<ErrorHandler> errorHandlerProvider;

    /**
     * Named for analytics, but it yields the ScreenTracker passed as the module's second argument.
     */
    private final Provider<ScreenTracker> analyticsManagerProvider;

    public ActivityModule_ProvideChannelPresenterFactory(PresenterModule module,
                                                         Provider<ErrorHandler> errorHandlerProvider,
                                                         Provider<ScreenTracker> analyticsManagerProvider) {
        this.module = module;
        this.errorHandlerProvider = errorHandlerProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    @Override
    public ChannelContainerMvpPresenter<Object> get() {
        // Nothing is cached here, so each call runs the module method again and returns whatever
        // it builds.
        return provideChannelPresenter(module, errorHandlerProvider.get(), analyticsManagerProvider.get());
    }

    public static ActivityModule_ProvideChannelPresenterFactory create(PresenterModule module,
                                                                       Provider<ErrorHandler> errorHandlerProvider,
                                                                       Provider<ScreenTracker> analyticsManagerProvider) {
        return new ActivityModule_ProvideChannelPresenterFactory(module, errorHandlerProvider, analyticsManagerProvider);
    }
    
    /**
     * Because it is static, it can be called with already-resolved arguments without a factory;
     * get also goes through it, so the null check applies on both paths.
     */
    public static ChannelContainerMvpPresenter<Object> provideChannelPresenter(PresenterModule instance,
                                                                               ErrorHandler errorHandler, ScreenTracker analyticsManager) {
        ChannelContainerMvpPresenter<Object> provided = instance.provideChannelContainerPresenter(errorHandler, analyticsManager);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}

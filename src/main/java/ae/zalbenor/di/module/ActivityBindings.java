/*
 * Registers the activity injectors of the app's own screens. For each method, Dagger generates an
 * activity-scoped subcomponent, so an ActivityScope binding is created once per injected activity
 * and shared within it. Every screen except BaseActivity also installs PresenterModule.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.chat.ui.channel.container.ChannelContainerActivity;
import ae.zalbenor.common.di.annotation.ActivityScope;
import ae.zalbenor.ui.base.BaseActivity;
import ae.zalbenor.ui.home.HomeActivity;
import ae.zalbenor.ui.loginmail.LoginMailActivity;
import ae.zalbenor.ui.registeruser.RegisterUserActivity;
import ae.zalbenor.ui.resetpassword.ResetPasswordActivity;
import ae.zalbenor.ui.splash.SplashActivity;
import ae.zalbenor.ui.streaming.LiveStreamingActivity;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * One activity injector per screen, each with its own activity-scoped subcomponent.
 */
@Module
public abstract class ActivityBindings {

    /**
     * The chat channel container uses the same PresenterModule as the other screens here.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = PresenterModule.class)
    abstract ChannelContainerActivity provideChannelActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = PresenterModule.class)
    abstract LiveStreamingActivity provideLiveStreamingActivity();

    /**
     * Without PresenterModule, BaseActivity can be injected only from bindings of the application
     * component.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract BaseActivity providesBaseActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = PresenterModule.class)
    abstract HomeActivity providesHomeActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = PresenterModule.class)
    abstract LoginMailActivity providesLoginMailActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = PresenterModule.class)
    abstract RegisterUserActivity providesRegisterUserActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = PresenterModule.class)
    abstract ResetPasswordActivity providesResetPasswordActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = PresenterModule.class)
    abstract SplashActivity providesSplashActivity();
}

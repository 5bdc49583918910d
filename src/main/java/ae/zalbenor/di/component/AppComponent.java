/*
 * Declares the app-wide Dagger graph, whose bindings come from the listed modules, with
 * singleton-scoped ones kept for the component's lifetime. The builder must receive the
 * application object before build creates the component. Once built, inject fills the
 * application's injected members. viewComponent opens a view-scoped child graph that can use these
 * bindings plus those of the given view module. AndroidSupportInjectionModule, with the binding
 * modules, lets Android classes get their own injectors.
 */
package ae.zalbenor.di.component;

import ae.zalbenor.app.ZalbeNorApplication;
import ae.zalbenor.chat.di.module.ChatFragmentBindings;
import ae.zalbenor.chat.di.module.SchedulerProviderModule;
import ae.zalbenor.chat.di.module.ChatServiceModule;
import ae.zalbenor.common.network.di.module.NetworkServicesModule;
import ae.zalbenor.di.module.AppModule;
import ae.zalbenor.di.module.ActivityBindings;
import ae.zalbenor.di.module.FragmentBindings;
import ae.zalbenor.di.module.ChatModule;
import ae.zalbenor.di.module.ConsumerBindings;
import ae.zalbenor.di.module.ConsumerModule;
import ae.zalbenor.di.module.DataStoreModule;
import ae.zalbenor.di.module.ServiceBindings;
import ae.zalbenor.di.module.RepositoryModule;
import ae.zalbenor.di.module.ViewModule;
import ae.zalbenor.di.module.ThirdPartyModule;
import ae.zalbenor.di.module.UtilsModule;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

/**
 * The second AppModule entry is written fully qualified because the imported name AppModule
 * already refers to the class in ae.zalbenor.di.module.
 */
@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class,
        AppModule.class,
        DataStoreModule.class,
        RepositoryModule.class,
        ThirdPartyModule.class,
        UtilsModule.class,
        ActivityBindings.class,
        ServiceBindings.class,
        FragmentBindings.class,
        ChatFragmentBindings.class,
        ConsumerBindings.class,
        ConsumerModule.class,
        SchedulerProviderModule.class,
        ae.zalbenor.common.di.module.AppModule.class,
        NetworkServicesModule.class,
        ChatModule.class,
        ChatServiceModule.class
})
public interface AppComponent {

    // Fills the injected members of the given application instance; the application must call it
    // before using any of them.
    void inject(ZalbeNorApplication application);

    // Each call builds a new ViewComponent around the passed ViewModule, whose bindings are added
    // to everything this component provides.
    ViewComponent viewComponent(ViewModule searchLocationModule);

    @Component.Builder
    interface Builder {
        /**
         * The passed application becomes injectable wherever ZalbeNorApplication is requested;
         * build fails if this was never called.
         */
        @BindsInstance Builder application(ZalbeNorApplication application);
        AppComponent build();
    }
}

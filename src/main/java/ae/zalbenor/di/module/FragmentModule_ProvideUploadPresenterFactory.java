/*
 * Supplies an UploadMvpPresenter through Dagger's Factory interface, handing the module's
 * provideUploadPresenter five dependencies that include a Gson instance and an AssetReader. The
 * constructor or create keeps the module and one Provider per dependency; get resolves them in
 * order and delegates to the static provideUploadPresenter. That method calls the module and
 * throws NullPointerException if the result is null. Nothing is cached, so every get asks the
 * module again.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.library.common.ErrorHandler;
import ae.zalbenor.data.repositories.PropertyRepository;
import ae.zalbenor.tracking.TrackingDispatcher;
import ae.zalbenor.ui.propertyverification.UploadMvpPresenter;
import ae.zalbenor.ui.propertyverification.UploadView;
import ae.zalbenor.utils.AssetReader;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideUploadPresenterFactory
        implements Factory<UploadMvpPresenter<UploadView>> {
    /**
     * Kept as a plain instance, so the same module answers every presenter request from this
     * factory.
     */
    private final FragmentPresenterModule     module;

    private final Provider<TrackingDispatcher>           analyticsManagerProvider;

    private final Provider<ErrorHandler>           errorHandlerProvider;

    private final Provider<PropertyRepository>           propertyRepositoryProvider;

    /**
     * Gson and AssetReader Providers feed the last two module arguments, in that order.
     */
    private final Provider<Gson>           gsonProvider;

    private final Provider<AssetReader>           assetsUtilsProvider;

    public FragmentModule_ProvideUploadPresenterFactory(FragmentPresenterModule module,
            Provider<TrackingDispatcher> analyticsManagerProvider,
            Provider<ErrorHandler> errorHandlerProvider, Provider<PropertyRepository> propertyRepositoryProvider,
            Provider<Gson> gsonProvider, Provider<AssetReader> assetsUtilsProvider) {
        // Assigned without null checks; a null Provider fails only when get reaches it.
        this.module = module;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.propertyRepositoryProvider = propertyRepositoryProvider;
        this.gsonProvider = gsonProvider;
        this.assetsUtilsProvider = assetsUtilsProvider;
    }

    /**
     * Only wraps the constructor, with the six arguments in the same order.
     */
    public static FragmentModule_ProvideUploadPresenterFactory create(FragmentPresenterModule module,
            Provider<TrackingDispatcher> analyticsManagerProvider,
                                                                 Provider<ErrorHandler> errorHandlerProvider, Provider<PropertyRepository> propertyRepositoryProvider,
                                                                 Provider<Gson> gsonProvider, Provider<AssetReader> assetsUtilsProvider) {
        return new FragmentModule_ProvideUploadPresenterFactory(module, analyticsManagerProvider, errorHandlerProvider, propertyRepositoryProvider, gsonProvider, assetsUtilsProvider);
    }

    @Override
    public UploadMvpPresenter<UploadView> get() {
        // Five Provider.get calls run left to right on each invocation; if one throws, the later
        // ones and the module are skipped.
        return provideUploadPresenter(module, analyticsManagerProvider.get(), errorHandlerProvider.get(), propertyRepositoryProvider.get(), gsonProvider.get(), assetsUtilsProvider.get());
    }

    
    /**
     * Takes resolved values, so the presenter can be built without the factory or any Providers.
     */
    public static UploadMvpPresenter<UploadView> provideUploadPresenter(FragmentPresenterModule instance, TrackingDispatcher trackingDispatcher, ErrorHandler errorHandler, PropertyRepository propertyRepository, Gson gson, AssetReader assetReader) {
        UploadMvpPresenter<UploadView> presenter = instance.provideUploadPresenter(trackingDispatcher, errorHandler, propertyRepository, gson, assetReader);
        // checkNotNull raises NullPointerException with this message if the module returned null
        // and otherwise returns the presenter unchanged.
        return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    }
}

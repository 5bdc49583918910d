/*
 * Supplies a FileManager from AppModule.provideSystemHelper. That method takes no arguments, so
 * the factory needs no providers and only stores the module.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.utils.FileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideFileManagerFactory implements Factory<FileManager> {
    private final AppModule module;

    public AppModule_ProvideFileManagerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public FileManager get() {
        return provideFileManager(module);
    }

    public static AppModule_ProvideFileManagerFactory create(AppModule module) {
        return new AppModule_ProvideFileManagerFactory(module);
    }

    public static FileManager provideFileManager(AppModule instance) {
        // Every get repeats this call. A null result throws a NullPointerException with the
        // message below.
        return Preconditions.checkNotNull(instance.provideSystemHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

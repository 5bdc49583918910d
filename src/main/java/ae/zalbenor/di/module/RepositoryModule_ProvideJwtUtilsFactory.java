/*
 * Produces a GsonWrapper by handing a resolved Gson to the module's provideSerializer, with no
 * caching between get calls.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.utils.GsonWrapper;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideJwtUtilsFactory implements Factory<GsonWrapper> {
	private final RepositoryModule module;

	private final Provider<Gson> gsonProvider;

	public RepositoryModule_ProvideJwtUtilsFactory(RepositoryModule module, Provider<Gson> gsonProvider) {
		this.module = module;
		this.gsonProvider = gsonProvider;
	}

	public static RepositoryModule_ProvideJwtUtilsFactory create(RepositoryModule module, Provider<Gson> gsonProvider) {
		return new RepositoryModule_ProvideJwtUtilsFactory(module, gsonProvider);
	}

	public static GsonWrapper provideJwtUtils(RepositoryModule instance, Gson gson) {
		// A null from provideSerializer raises a NullPointerException with this message instead of
		// returning null.
		return Preconditions.checkNotNull(instance.provideSerializer(gson), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public GsonWrapper get() {
		// Resolves Gson on every call before the module is invoked.
		return provideJwtUtils(module, gsonProvider.get());
	}
}

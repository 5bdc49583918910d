/*
 * Supplies a NumberFormatter to Dagger by calling UtilsModule.provideUtils on each get(). No other
 * dependencies are involved.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.utils.NumberFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvideNumberUtilsFactory implements Factory<NumberFormatter> {
    private final UtilsModule module;

    public UtilsModule_ProvideNumberUtilsFactory(UtilsModule module) {
        this.module = module;
    }

    public static UtilsModule_ProvideNumberUtilsFactory create(UtilsModule module) {
        return new UtilsModule_ProvideNumberUtilsFactory(module);
    }

    public static NumberFormatter provideNumberUtils(UtilsModule module) {
        return Preconditions.checkNotNull(
                module.provideUtils(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public NumberFormatter get() {
        return provideNumberUtils(module);
    }
}

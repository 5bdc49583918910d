/*
 * Supplies a Validator to Dagger. Each get() calls UtilsModule.provideFormatter, and the factory
 * stores no result.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.utils.Validator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvideValidationUtilsFactory implements Factory<Validator> {
    private final UtilsModule module;

    public UtilsModule_ProvideValidationUtilsFactory(UtilsModule module) {
        this.module = module;
    }

    public static UtilsModule_ProvideValidationUtilsFactory create(UtilsModule module) {
        return new UtilsModule_ProvideValidationUtilsFactory(module);
    }

    /**
     * A null returned by provideFormatter raises a NullPointerException with the stated message.
     */
    public static Validator provideValidationUtils(UtilsModule module) {
        return Preconditions.checkNotNull(
                module.provideFormatter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Validator get() {
        return provideValidationUtils(module);
    }
}

/*
 * Supplies a PhoneNumberFormatter to Dagger. Each get() delegates to UtilsModule.provideHelper and
 * keeps no built instance.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.utils.PhoneNumberFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvidePhoneUtilsFactory implements Factory<PhoneNumberFormatter> {
    private final UtilsModule module;

    public UtilsModule_ProvidePhoneUtilsFactory(UtilsModule module) {
        this.module = module;
    }

    public static UtilsModule_ProvidePhoneUtilsFactory create(UtilsModule module) {
        return new UtilsModule_ProvidePhoneUtilsFactory(module);
    }

    public static PhoneNumberFormatter providePhoneUtils(UtilsModule module) {
        return Preconditions.checkNotNull(
                module.provideHelper(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PhoneNumberFormatter get() {
        return providePhoneUtils(module);
    }
}

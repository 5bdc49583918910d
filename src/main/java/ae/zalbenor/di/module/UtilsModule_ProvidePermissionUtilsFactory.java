/*
 * Supplies a PermissionHelper to Dagger. Each get() calls UtilsModule.provideWrapper, so the
 * factory itself holds no instance.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.utils.PermissionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvidePermissionUtilsFactory implements Factory<PermissionHelper> {
    private final UtilsModule module;

    public UtilsModule_ProvidePermissionUtilsFactory(UtilsModule module) {
        this.module = module;
    }

    public static UtilsModule_ProvidePermissionUtilsFactory create(UtilsModule module) {
        return new UtilsModule_ProvidePermissionUtilsFactory(module);
    }

    /**
     * A null from provideWrapper becomes a NullPointerException with the given message instead of
     * being injected.
     */
    public static PermissionHelper providePermissionUtils(UtilsModule module) {
        return Preconditions.checkNotNull(
                module.provideWrapper(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PermissionHelper get() {
        return providePermissionUtils(module);
    }
}

/*
 * Supplies four formatting, validation and permission helpers as singletons, each created with its
 * no-argument constructor and shared by every consumer in the component.
 */
package ae.zalbenor.di.module;

import ae.zalbenor.utils.Validator;
import ae.zalbenor.utils.NumberFormatter;
import ae.zalbenor.utils.PermissionHelper;
import ae.zalbenor.utils.PhoneNumberFormatter;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class UtilsModule {

    //Number Formatter
    @Provides
    @Singleton
    public NumberFormatter provideUtils() {
        // Dagger binds by return type, not method name, so these provider names can change without
        // affecting injection.
        return new NumberFormatter();
    }

    //Permission Helper
    @Provides
    @Singleton
    public PermissionHelper provideWrapper() {
        return new PermissionHelper();
    }

    //Phone Number Formatter
    @Provides
    @Singleton
    public PhoneNumberFormatter provideHelper() {
        return new PhoneNumberFormatter();
    }

    //Validator
    @Provides
    @Singleton
    public Validator provideFormatter() {
        return new Validator();
    }
}

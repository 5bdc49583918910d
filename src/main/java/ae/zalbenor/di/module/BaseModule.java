/*
 * Declares an empty abstract Dagger module that contributes no bindings.
 */
package ae.zalbenor.di.module;

import dagger.Module;

@Module
public abstract class BaseModule {
}

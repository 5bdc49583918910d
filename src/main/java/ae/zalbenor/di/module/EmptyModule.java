/*
 * A Dagger module with no bindings, so including it adds nothing.
 */
package ae.zalbenor.di.module;

import dagger.Module;

@Module
public abstract class EmptyModule {

}

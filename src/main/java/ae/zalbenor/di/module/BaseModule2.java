/*
 * Declares an empty abstract Dagger module that contributes no bindings.
 */
package ae.zalbenor.di.module;

@dagger.Module
public abstract class BaseModule2 {
}

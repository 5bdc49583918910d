/*
 * Empty abstract Dagger module declaring no bindings or included modules.
 */
package ae.zalbenor.chat.di.module;

@dagger.Module
public abstract class ChatBaseModule {
}

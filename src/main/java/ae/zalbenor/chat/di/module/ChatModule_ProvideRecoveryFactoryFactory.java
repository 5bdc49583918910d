/*
 * Supplies RecoveryFactory by calling ChatServiceModule.provideRecoveryFactory with no other
 * dependencies; get() and the static provideRecoveryFactory both end in that call and reject a
 * null result.
 */
package ae.zalbenor.chat.di.module;

import ae.zalbenor.chat.business.utils.RecoveryFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvideRecoveryFactoryFactory implements Factory<RecoveryFactory> {
    private final ChatServiceModule module;

    public ChatModule_ProvideRecoveryFactoryFactory(ChatServiceModule chatServiceModule) {
        this.module = chatServiceModule;
    }

    public static ChatModule_ProvideRecoveryFactoryFactory create(ChatServiceModule chatServiceModule) {
        return new ChatModule_ProvideRecoveryFactoryFactory(chatServiceModule);
    }

    public static RecoveryFactory provideRecoveryFactory(ChatServiceModule chatServiceModule) {
        return (RecoveryFactory) Preconditions.checkNotNull(chatServiceModule.provideRecoveryFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public RecoveryFactory get() {
        // Keeps no instance, so each get() asks the module again; whether that yields a new
        // RecoveryFactory depends on the module method.
        return provideRecoveryFactory(this.module);
    }
}

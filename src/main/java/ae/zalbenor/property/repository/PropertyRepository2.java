package ae.zalbenor.property.repository;

import ae.zalbenor.chat.module.ChatModule;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The chat side of the property page (reached as ChatRepository): whether the listing's agent can
 * be contacted over chat. Despite its name, isPropertySaved takes the agent id; the answer comes
 * from the chat identities of that agent (IsChatEnabledCallable).
 */
public final class PropertyRepository2 {
    private final ChatModule dataSource;

    public PropertyRepository2(@NotNull ChatModule dataSource) {
        this.dataSource = dataSource;
    }

    @NotNull
    public final ChatModule getDataSource() {
        return dataSource;
    }

    /** True when the agent has an identity eligible for chat; false without an agent id. */
    @NotNull
    public final Single<Boolean> isPropertySaved(@Nullable Integer id) {
        if (id == null) {
            return Single.just(false);
        }
        return Single.defer(new IsChatEnabledCallable(this, id));
    }
}

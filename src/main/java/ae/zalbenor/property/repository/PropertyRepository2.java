package ae.zalbenor.property.repository;

import ae.zalbenor.chat.module.ChatModule;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Reports the saved state of a property; the id argument may be null.
 */
public final class PropertyRepository2 {
    private ChatModule dataSource;

    @NotNull
    public final Single<Boolean> isPropertySaved(@Nullable Integer id) {
        throw null;
    }
}

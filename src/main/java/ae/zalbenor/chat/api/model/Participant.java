/*
 * Base participant contract with a non-null id, name and ParticipantType, plus an image URL that
 * may be null.
 */
package ae.zalbenor.chat.api.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Participant {

    @NotNull
    String getId();

    @Nullable
    String getImageUrl();

    @NotNull
    String getName();

    @NotNull
    ParticipantType getType();

}

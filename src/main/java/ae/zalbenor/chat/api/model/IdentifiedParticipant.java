/*
 * Participant that also exposes a non-null string key alongside its id.
 */
package ae.zalbenor.chat.api.model;

import org.jetbrains.annotations.NotNull;

public interface IdentifiedParticipant extends Participant {

    @NotNull
    String getKey();

}

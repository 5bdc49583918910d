/*
 * Participant that can also carry a ChatAgentDetails record, which may be null.
 */
package ae.zalbenor.chat.api.model;

import org.jetbrains.annotations.Nullable;

public interface ChannelParticipant extends Participant {

    @Nullable
    ChatAgentDetails getChannelInfo();

}

/*
 * Answers the chat module's participant lookups by loading a broker profile and turning it into
 * chat agent details.
 */
package ae.zalbenor.app.chat;

import ae.zalbenor.chat.api.model.ChatAgentDetails;
import ae.zalbenor.chat.config.api.ParticipantLookup;
import ae.zalbenor.data.repositories.BrokerRepository;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

public class BrokerInfoProvider implements ParticipantLookup {

    BrokerRepository brokerRepository;

    public BrokerInfoProvider(BrokerRepository brokerRepository) {
        this.brokerRepository = brokerRepository;
    }

    @NotNull
    @Override
    public Single<ChatAgentDetails> lookupParticipant(@NotNull String s) {
        // The result carries the requested id s rather than one from the profile; the profile load
        // is subscribed on the IO scheduler, and its errors reach the subscriber unchanged.
        return brokerRepository.getBrokerProfile(s).subscribeOn(Schedulers.io())
                .map(brokerProfile -> new ChatAgentDetails(s, brokerProfile.getName(),
                        brokerProfile.getBrokerageName(), brokerProfile.getDesktopPictureUrl()));
    }
}

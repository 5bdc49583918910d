/*
 * Participant subtype that declares no members of its own.
 */
package ae.zalbenor.chat.api.model;

public interface ParticipantContact extends Participant {

}

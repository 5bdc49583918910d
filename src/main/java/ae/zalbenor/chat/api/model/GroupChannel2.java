/*
 * Channel that also exposes a non-null list of ChatProperty values.
 */
package ae.zalbenor.chat.api.model;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface GroupChannel2 extends Channel {

    @NotNull
    List<ChatProperty> getProperties();

}

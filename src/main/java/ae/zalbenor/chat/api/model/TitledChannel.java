/*
 * Channel that also exposes a non-null title string.
 */
package ae.zalbenor.chat.api.model;

import org.jetbrains.annotations.NotNull;

public interface TitledChannel extends Channel {

    @NotNull
    String getTitle();
}

/*
 * IOException whose getMessage returns the same fixed text for every instance.
 */
package ae.zalbenor.exception;

import java.io.IOException;

public class NoConnectivityException extends IOException {
    @Override
    public String getMessage() {
        return "No connectivity exception";
    }
}

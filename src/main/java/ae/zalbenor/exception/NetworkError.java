/*
 * Despite the name, extends Exception, not Error; built only with a message.
 */
package ae.zalbenor.exception;

public class NetworkError extends Exception {
    public NetworkError(String message) {
        super(message);
    }
}

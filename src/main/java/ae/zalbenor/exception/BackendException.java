/*
 * Checked exception whose only constructor requires a message string.
 */
package ae.zalbenor.exception;

public class BackendException extends Exception {
    public BackendException(String message) {
        super(message);
    }
}

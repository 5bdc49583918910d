/*
 * Checked exception whose single constructor requires a message string.
 */
package ae.zalbenor.exception;

public class ValidationException extends Exception {
    public ValidationException(String message) {
        super(message);
    }
}

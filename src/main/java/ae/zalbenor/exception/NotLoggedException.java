/*
 * Checked exception with no message; callers distinguish it only by its type.
 */
package ae.zalbenor.exception;

public class NotLoggedException extends Exception {
}

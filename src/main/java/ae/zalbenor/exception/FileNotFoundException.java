/*
 * Checked exception sharing its simple name with java.io.FileNotFoundException, so imports must
 * pick one.
 */
package ae.zalbenor.exception;

public class FileNotFoundException extends Exception {
}

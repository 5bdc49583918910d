/*
 * Read-only pair of long bounds, start and end, with no units stated.
 */
package timing;

public interface TimeSpan {
    long getStart();
    long getEnd();
}

/*
 * Extends TimeSpan with a setter for the start bound only.
 */
package timing;

public interface TimedSource extends TimeSpan {
    void setStart(long start);
}

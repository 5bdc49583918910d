/*
 * Pairs a stream status with a health status. Both are set only in the constructor, without null
 * checks, and are read back through getters.
 */
package ae.zalbenor.data.model;

public class StreamStatusData {
    private StreamStatus streamStatus;
    private HealthStatus healthStatus;

    public StreamStatusData(StreamStatus streamStatus, HealthStatus healthStatus) {
        this.streamStatus = streamStatus;
        this.healthStatus = healthStatus;
    }

    public HealthStatus getHealthStatus() {
        return healthStatus;
    }

    public StreamStatus getStreamStatus() {
        return streamStatus;
    }
}

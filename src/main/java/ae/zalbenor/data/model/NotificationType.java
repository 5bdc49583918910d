/*
 * Turns a serialized notification type string into a constant, falling back to UNKNOWN.
 */
package ae.zalbenor.data.model;

public enum NotificationType {
    UNKNOWN("");

    private String serializable;

    NotificationType(String serializable) {
        this.serializable = serializable;
    }

    /**
     * UNKNOWN is the only constant, so every input, null included, returns UNKNOWN, either by a
     * match or through the fallback.
     */
    public static NotificationType fromSerializable(String serializable) {
        for (NotificationType type : NotificationType.values()) {
            if (type.serializable.equalsIgnoreCase(serializable)) {
                return type;
            }
        }

        return UNKNOWN;
    }

    public String getSerializable() {
        return serializable;
    }
}

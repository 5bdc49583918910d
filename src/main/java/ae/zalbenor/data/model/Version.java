/*
 * Version numbers made of dot-separated decimal parts, validated at construction and compared part
 * by part as integers. Missing trailing parts count as zero. equals and hashCode follow the same
 * rule, so "1.2" and "1.2.0" are equal and share a hash.
 */
package ae.zalbenor.data.model;

public class Version implements Comparable<Version> {

    private String version;

    public Version(String version) {
        if (version == null) {
            throw new IllegalArgumentException("Version can not be null");
        } else if (!version.matches("[0-9]+(\\.[0-9]+)*")) {
            throw new IllegalArgumentException("Invalid version format");
        }

        this.version = version;
    }

    @Override
    public int compareTo(Version that) {
        if (that == null)
            return 1;

        // A part too long for an int, such as "99999999999", passes the constructor's regex but
        // makes Integer.parseInt throw NumberFormatException here.
        String[] thisParts = getVersion().split("\\.");
        String[] thatParts = that.getVersion().split("\\.");

        int length = Math.max(thisParts.length, thatParts.length);

        for (int i = 0; i < length; i++) {
            int thisPart = i < thisParts.length ? Integer.parseInt(thisParts[i]) : 0;
            int thatPart = i < thatParts.length ? Integer.parseInt(thatParts[i]) : 0;
            if (thisPart < thatPart) {
                return -1;
            } else if (thisPart > thatPart) {
                return 1;
            }
        }

        return 0;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        } else if (that == null) {
            return false;
        } else if (Version.class != that.getClass()) {
            return false;
        }

        // Delegating to compareTo means equality ignores trailing zero parts rather than comparing
        // the raw strings.
        return this.compareTo((Version) that) == 0;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: numeric parts, trailing zero parts ignored.
        String[] parts = getVersion().split("\\.");
        int end = parts.length;
        // For "1.2.0", end stops at 2, and the loop gives 31*(31*1+1)+2 = 994, the same as for
        // "1.2". "0" and "0.0" both trim to nothing and hash to 1.
        while (end > 0 && Integer.parseInt(parts[end - 1]) == 0) {
            end--;
        }
        int hash = 1;
        for (int i = 0; i < end; i++) {
            hash = 31 * hash + Integer.parseInt(parts[i]);
        }
        return hash;
    }

    public String getVersion() {
        return version;
    }
}

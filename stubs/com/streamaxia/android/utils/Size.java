/* Stand-in for the Streamaxia RTMP publisher SDK (a vendor AAR not served by any registry): only the members this app calls. No camera or network is used. */
package com.streamaxia.android.utils;

/** A picture or video size in pixels. */
public class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Size)) return false;
        Size other = (Size) o;
        return width == other.width && height == other.height;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}

package ae.zalbenor.auth.body;

import java.io.EOFException;

import kotlin.text.StringsKt;

import okhttp3.Headers;

import okio.Buffer;

/**
 * Static helpers that decide whether a body is compressed or looks like readable text.
 */
public final class ResponseBodyUtilsKt {
    /**
     * True only when a Content-Encoding header is present and StringsKt.equals with "identity" does not match
     * it; a missing header gives false.
     */
    public static final boolean isEncoded(Headers headers) {
        return hasContentEncoding(headers);
    }

    /**
     * Returns the printable-text result unchanged: true means the first bytes look like text.
     */
    public static final boolean isEncoded(Buffer buffer) {
        return isPrintableText(buffer);
    }

    private static final boolean hasContentEncoding(Headers headers) {
        String str = headers.get("Content-Encoding");
        // A null header and a StringsKt.equals match both yield false; any other value yields true.
        return (str == null || StringsKt.equals(str, "identity", true)) ? false : true;
    }

    // Looks at up to 16 code points from the first 64 bytes and rejects non-whitespace control characters.
    private static final boolean isPrintableText(Buffer buffer) {
        try {
            // Reads happen on this copy, so the caller's buffer keeps all of its bytes.
            Buffer prefix = new Buffer();
            long byteCount = buffer.size();
            // Caps the copy at 64 bytes: a 10-byte body copies 10 bytes, and a 1000-byte body
            // copies 64.
            if (64 < byteCount) {
                byteCount = 64;
            }
            buffer.copyTo(prefix, 0L, byteCount);
            // Stops after 16 code points or when the copy runs out. An empty body never enters the
            // loop and counts as text.
            for (int i = 0; i <= 15 && !prefix.exhausted(); i++) {
                int codePoint = prefix.readUtf8CodePoint();
                // Tab, newline and carriage return are control characters but also whitespace, so
                // they pass.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException unused) {
            return false;
        }
    }
}

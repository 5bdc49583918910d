/* Stand-in for the app's backend, which cannot be had here: generates the small binary media the
 * app loads from this server: PNG pictures for listings, agents and videos (written by hand: IHDR,
 * deflated IDAT, IEND), and WAV call recordings (8 kHz, 8-bit mono tone). */
package ae.zalbenor.backend;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Media {
    private Media() {}

    /** A listing photo (house against a sky), an avatar ("user") or a video still, tinted by id. */
    static byte[] png(String kind, int id, int w, int h) {
        int hue = (int) ((id * 2654435761L) >>> 24) & 0xff;
        int[] base = {80 + hue % 120, 110 + (hue * 7) % 100, 150 + (hue * 13) % 100};
        byte[] raw = new byte[h * (1 + 3 * w)];
        int p = 0;
        for (int y = 0; y < h; y++) {
            raw[p++] = 0; // filter: none
            for (int x = 0; x < w; x++) {
                int[] c = pixel(kind, base, x / (double) w, y / (double) h);
                raw[p++] = (byte) c[0];
                raw[p++] = (byte) c[1];
                raw[p++] = (byte) c[2];
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static int[] pixel(String kind, int[] c, double x, double y) {
        switch (kind) {
            case "user": { // head and shoulders on a tinted background
                double hx = x - 0.5, hy = y - 0.38, by = y - 1.0;
                boolean head = hx * hx + hy * hy < 0.04;
                boolean body = hx * hx + by * by < 0.16;
                return head || body ? new int[]{240, 240, 245} : shade(c, 0.9 - 0.3 * y);
            }
            case "video": { // dark frame with a play triangle
                boolean play = x > 0.42 && x < 0.6 && Math.abs(y - 0.5) < (x - 0.42) * -1.1 + 0.2;
                return play ? new int[]{255, 255, 255} : shade(c, 0.35);
            }
            default: { // sky, ground and a house
                if (y > 0.78) return new int[]{90, 140, 70};
                boolean wall = x > 0.3 && x < 0.7 && y > 0.5;
                boolean roof = y > 0.3 && y <= 0.5 && Math.abs(x - 0.5) < (y - 0.3) * 1.1;
                boolean door = x > 0.46 && x < 0.54 && y > 0.64;
                if (door) return new int[]{110, 70, 40};
                if (wall) return new int[]{235, 225, 205};
                if (roof) return new int[]{170, 60, 50};
                return shade(c, 0.7 + 0.5 * y);
            }
        }
    }

    private static int[] shade(int[] c, double f) {
        return new int[]{clamp(c[0] * f), clamp(c[1] * f), clamp(c[2] * f)};
    }

    private static int clamp(double v) { return (int) Math.max(0, Math.min(255, v)); }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** A WAV tone standing in for a call recording; length follows the talk time (1 to 4 s). */
    static byte[] wav(long callId, int talkSeconds) {
        int rate = 8000;
        int n = rate * Math.max(1, Math.min(4, talkSeconds / 15 + 1));
        double freq = 330 + (callId % 5) * 55;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        for (int i = 0; i < n; i++) {
            double envelope = Math.min(1, Math.min(i, n - i) / 800.0);
            b.put((byte) (128 + 60 * envelope * Math.sin(2 * Math.PI * freq * i / rate)));
        }
        return b.array();
    }
}

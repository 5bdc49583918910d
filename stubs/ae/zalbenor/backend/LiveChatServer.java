/* Stand-in for the backend's live-viewing chat, which cannot be had here: a WebSocket server
 * (RFC 6455, text frames only) on the loopback address. Each /chat/ws/<propertyId> is a room.
 * A client that joins gets "logged_in" with the room's messages so far, and everyone in the room
 * gets "count_user"; a client's text frame {"author","message"} is kept and sent to the whole
 * room as "broadcast". The app's streaming screen only listens; viewers send. */
package ae.zalbenor.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static ae.zalbenor.backend.Json.obj;

public final class LiveChatServer {
    private static final Pattern REQUEST = Pattern.compile("GET /chat/ws/(\\d+)/?(\\?\\S*)? HTTP/1\\.1");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSSS'Z'").withZone(ZoneOffset.UTC);
    private static final String ACCEPT_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final ServerSocket socket;
    private final Gson gson = new Gson();
    private final Map<String, List<OutputStream>> rooms = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> history = new HashMap<>();

    private LiveChatServer(ServerSocket socket) {
        this.socket = socket;
    }

    static LiveChatServer start() {
        try {
            LiveChatServer s = new LiveChatServer(new ServerSocket(0, 50, InetAddress.getLoopbackAddress()));
            daemon(s::accept, "live-chat-standin");
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The app's chat base URL; the app appends the property id. */
    String url() {
        return "ws://" + socket.getInetAddress().getHostAddress() + ":" + socket.getLocalPort() + "/chat/ws";
    }

    void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    private static void daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                daemon(() -> serve(client), "live-chat-client");
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        String room = null;
        OutputStream out = null;
        try (client) {
            DataInputStream in = new DataInputStream(client.getInputStream());
            out = client.getOutputStream();
            Matcher m = REQUEST.matcher(line(in));
            String key = null;
            // Only the request line and the Sec-WebSocket-Key header are checked. Upgrade,
            // Connection and Sec-WebSocket-Version are read past and ignored, and any failed
            // handshake gets a 404, whereas RFC 6455 has a server check the version and answer a
            // bad handshake with 400.
            for (String h = line(in); !h.isEmpty(); h = line(in)) {
                if (h.toLowerCase().startsWith("sec-websocket-key:")) key = h.substring(18).trim();
            }
            if (!m.matches() || key == null) {
                out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + ACCEPT_GUID).getBytes(StandardCharsets.US_ASCII)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                    + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            room = m.group(1);
            join(room, out);
            while (true) {
                // The FIN bit is never read. Continuation frames (opcode 0) are read and dropped,
                // so a text message split over several frames is not reassembled as RFC 6455
                // requires; only opcodes 1, 8 and 9 have any effect.
                int head = in.readUnsignedByte();
                int opcode = head & 0x0f;
                byte[] payload = payload(in);
                if (opcode == 8) {
                    send(out, 0x88, payload);
                    return;
                } else if (opcode == 9) {
                    send(out, 0x8a, payload);
                } else if (opcode == 1) {
                    say(room, gson.fromJson(new String(payload, StandardCharsets.UTF_8), JsonObject.class));
                }
            }
        } catch (Exception e) {
            // the client went away or sent something that is not a frame: drop it
        } finally {
            if (room != null) leave(room, out);
        }
    }

    private synchronized void join(String room, OutputStream out) {
        rooms.computeIfAbsent(room, r -> new ArrayList<>()).add(out);
        List<Map<String, Object>> said = history.getOrDefault(room, List.of());
        write(out, obj("event", "logged_in", "payload", obj("login_at", now(), "status", "success", "username", "guest", "messages", said)));
        countUsers(room);
    }

    private synchronized void leave(String room, OutputStream out) {
        rooms.getOrDefault(room, new ArrayList<>()).remove(out);
        countUsers(room);
    }

    private synchronized void say(String room, JsonObject sent) {
        Map<String, Object> message = obj("author", Json.str(sent, "author"), "created_at", now(), "message", Json.str(sent, "message"));
        history.computeIfAbsent(room, r -> new ArrayList<>()).add(message);
        rooms.get(room).forEach(o -> write(o, obj("event", "broadcast", "payload", message)));
    }

    private void countUsers(String room) {
        List<OutputStream> in = rooms.get(room);
        in.forEach(o -> write(o, obj("event", "count_user", "payload", obj("count_users", in.size()))));
    }

    private void write(OutputStream out, Map<String, Object> event) {
        try {
            send(out, 0x81, gson.toJson(event).getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // that client's reader sees the broken socket and leaves the room
        }
    }

    /** Times to the second, written with the nine fraction digits that the app's parser expects. */
    private static String now() {
        return TIME.format(Instant.now().truncatedTo(ChronoUnit.SECONDS));
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) throw new IOException("closed");
            if (c != '\r') b.write(c);
        }
        return b.toString(StandardCharsets.US_ASCII);
    }

    /** Reads a frame's length, mask and payload (client frames are masked). */
    private static byte[] payload(DataInputStream in) throws IOException {
        int second = in.readUnsignedByte();
        long length = second & 0x7f;
        if (length == 126) length = in.readUnsignedShort();
        else if (length == 127) length = in.readLong();
        byte[] mask = new byte[4];
        if ((second & 0x80) != 0) in.readFully(mask);
        byte[] data = new byte[(int) length];
        in.readFully(data);
        for (int i = 0; i < data.length; i++) data[i] ^= mask[i % 4];
        return data;
    }

    private static void send(OutputStream out, int head, byte[] data) throws IOException {
        synchronized (out) {
            out.write(head);
            // Only the 7-bit and 16-bit length forms are written. RFC 6455 uses an 8-byte length
            // for payloads of 65536 bytes or more, and this stub never writes that form.
            if (data.length < 126) {
                out.write(data.length);
            } else {
                out.write(126);
                out.write(data.length >> 8);
                out.write(data.length & 0xff);
            }
            out.write(data);
            out.flush();
        }
    }
}

package ae.zalbenor;

import com.snowplowanalytics.snowplow.tracker.emitter.RequestSecurity;

import java.util.HashMap;
import java.util.Map;

public final class BuildConfig {

    public static final Map<String, String> websites = new HashMap<String, String>() {{
        put("ae", "https://www.homes-ae.example");
        put("sa", "https://www.realty-sa.example");
    }};

    static {
        // Per-country keys; the map is built but never kept.
        new HashMap<String, String>() {{
            put("ae", "YOUR_AE_API_KEY");
            put("sa", "YOUR_SA_API_KEY");
        }};
    }

    public static final Map<String, String> chatUrls = new HashMap<String, String>() {{
        put("ae", "wss://www.homes-ae.example/chat/ws");
        put("sa", "wss://www.homes-sa.example/chat/ws");
    }};

    public static final RequestSecurity requestSecurity = RequestSecurity.HTTPS;
}

/* Stand-in for the Datadog Android SDK (not served by the registry): only the members this app calls. */
package com.datadog.android.log;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A Datadog logger. Each log call is merged with the logger's attributes and tags into a
 * {@link LogEntry}; entries meant for Datadog are kept in {@link #getSentLogs()} (there is no
 * network upload), and when logcat output is on they are also written to logcat.
 */
public class Logger {

    /** One log event as it would be sent. */
    public static final class LogEntry {
        public final int priority;
        public final String message;
        public final Throwable throwable;
        public final String serviceName;
        public final String loggerName;
        public final Map<String, Object> attributes;
        public final Set<String> tags;

        LogEntry(int priority, String message, Throwable throwable, String serviceName, String loggerName,
                 Map<String, Object> attributes, Set<String> tags) {
            this.priority = priority;
            this.message = message;
            this.throwable = throwable;
            this.serviceName = serviceName;
            this.loggerName = loggerName;
            this.attributes = Collections.unmodifiableMap(attributes);
            this.tags = Collections.unmodifiableSet(tags);
        }

        @Override
        public String toString() {
            return "[" + priority + "] " + message + " " + attributes + " " + tags;
        }
    }

    private final String serviceName;
    private final String loggerName;
    private final boolean datadogLogsEnabled;
    private final boolean logcatLogsEnabled;
    /**
     * Only stored and returned by isNetworkInfoEnabled, so entries never carry network details,
     * whereas the real SDK adds the device's connectivity information to each log when this is on.
     */
    private final boolean networkInfoEnabled;
    private final Map<String, Object> attributes = new LinkedHashMap<>();
    private final Set<String> tags = new LinkedHashSet<>();
    /**
     * Every entry is kept here for the logger's lifetime and is never trimmed or cleared, whereas
     * the real SDK writes entries to disk in batches and uploads them.
     */
    private final List<LogEntry> sent = new ArrayList<>();

    Logger(Builder builder) {
        this.serviceName = builder.serviceName;
        this.loggerName = builder.loggerName;
        this.datadogLogsEnabled = builder.datadogLogsEnabled;
        this.logcatLogsEnabled = builder.logcatLogsEnabled;
        this.networkInfoEnabled = builder.networkInfoEnabled;
    }

    public void v(String message, Throwable throwable, Map<String, ?> localAttributes) {
        log(Log.VERBOSE, message, throwable, localAttributes);
    }

    public void d(String message, Throwable throwable, Map<String, ?> localAttributes) {
        log(Log.DEBUG, message, throwable, localAttributes);
    }

    public void i(String message, Throwable throwable, Map<String, ?> localAttributes) {
        log(Log.INFO, message, throwable, localAttributes);
    }

    public void w(String message, Throwable throwable, Map<String, ?> localAttributes) {
        log(Log.WARN, message, throwable, localAttributes);
    }

    public void e(String message, Throwable throwable, Map<String, ?> localAttributes) {
        log(Log.ERROR, message, throwable, localAttributes);
    }

    /** Local attributes override the logger's attributes with the same key for this entry only. */
    public void log(int priority, String message, Throwable throwable, Map<String, ?> localAttributes) {
        Map<String, Object> merged;
        Set<String> tagsCopy;
        synchronized (this) {
            merged = new LinkedHashMap<>(attributes);
            tagsCopy = new LinkedHashSet<>(tags);
        }
        if (localAttributes != null) {
            merged.putAll(localAttributes);
        }
        if (logcatLogsEnabled) {
            String tag = loggerName != null ? loggerName : serviceName;
            Log.println(priority, tag == null ? "Datadog" : tag,
                    message + (throwable != null ? "\n" + Log.getStackTraceString(throwable) : ""));
        }
        if (datadogLogsEnabled) {
            LogEntry entry = new LogEntry(priority, message, throwable, serviceName, loggerName, merged, tagsCopy);
            synchronized (sent) {
                sent.add(entry);
            }
        }
    }

    public synchronized void addAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public synchronized void addAttribute(String key, int value) {
        attributes.put(key, value);
    }

    public synchronized void addAttribute(String key, long value) {
        attributes.put(key, value);
    }

    public synchronized void addAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    public synchronized void removeAttribute(String key) {
        attributes.remove(key);
    }

    /** Tags are "key:value" strings. */
    public synchronized void addTag(String key, String value) {
        tags.add(key + ":" + value);
    }

    public synchronized void addTag(String tag) {
        tags.add(tag);
    }

    public synchronized void removeTag(String tag) {
        tags.remove(tag);
    }

    // ---- read-back for tests ----

    public List<LogEntry> getSentLogs() {
        synchronized (sent) {
            return Collections.unmodifiableList(new ArrayList<>(sent));
        }
    }

    public synchronized Map<String, Object> getAttributes() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(attributes));
    }

    public synchronized Set<String> getTags() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(tags));
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getLoggerName() {
        return loggerName;
    }

    public boolean isDatadogLogsEnabled() {
        return datadogLogsEnabled;
    }

    public boolean isLogcatLogsEnabled() {
        return logcatLogsEnabled;
    }

    public boolean isNetworkInfoEnabled() {
        return networkInfoEnabled;
    }

    public static class Builder {
        private String serviceName = "android";
        private String loggerName;
        private boolean datadogLogsEnabled = true;
        private boolean logcatLogsEnabled = false;
        private boolean networkInfoEnabled = false;

        public Builder setServiceName(String serviceName) {
            this.serviceName = serviceName;
            return this;
        }

        public Builder setLoggerName(String name) {
            this.loggerName = name;
            return this;
        }

        public Builder setDatadogLogsEnabled(boolean enabled) {
            this.datadogLogsEnabled = enabled;
            return this;
        }

        public Builder setLogcatLogsEnabled(boolean enabled) {
            this.logcatLogsEnabled = enabled;
            return this;
        }

        public Builder setNetworkInfoEnabled(boolean enabled) {
            this.networkInfoEnabled = enabled;
            return this;
        }

        public Logger build() {
            return new Logger(this);
        }
    }
}

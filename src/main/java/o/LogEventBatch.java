/*
 * Abstract value type for one batch of log events, carrying app and OS info, session id, log
 * source, timestamp and duration, and created through its abstract Builder.
 */
package o;

import com.google.firebase.encoders.annotations.Encodable;

import java.util.List;

public abstract class LogEventBatch {
    public abstract static class Builder {
        public abstract LogEventBatch build();

        public abstract Builder setApp(AppInfo applicationForFrc);

        public abstract Builder setDurationMs(long durationMs);

        public abstract Builder setEvents(List<LogEvent> events);

        public abstract Builder setLogSource(Integer logSource);

        public abstract Builder setOs(OsInfo androidClientInfo);

        public abstract Builder setSessionId(String sessionId);

        public abstract Builder setTimestamp(long timestamp);
    }

    public abstract AppInfo getApp();

    public abstract long getDurationMs();

    /**
     * The Firebase encoders annotation writes this list under the name "logEvent" instead of the
     * name taken from the getter.
     */
    @Encodable.Field(name = "logEvent")
    public abstract List<LogEvent> getEvents();

    public abstract Integer getLogSource();

    public abstract OsInfo getOs();

    public abstract String getSessionId();

    public abstract long getTimestamp();
}

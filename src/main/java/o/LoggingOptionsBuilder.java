/*
 * Fluent builder contract for LoggingOptions: each setter returns the builder for chaining, and
 * build produces the options.
 */
package o;

public abstract class LoggingOptionsBuilder {

    public abstract LoggingOptionsBuilder setEnableClearcut(boolean enableClearcut);

    public abstract LoggingOptionsBuilder setEnableFirelog(boolean enableFirelog);

    public abstract LoggingOptionsBuilder setFirelogEventPriority(com.google.android.datatransport.Priority firelogEventPriority);

    public abstract LoggingOptionsBuilder setFirelogEventType(int firelogEventType);

    public abstract LoggingOptions build();
}

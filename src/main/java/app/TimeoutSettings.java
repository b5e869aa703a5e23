/*
 * Mutable timeout setting, which defaults to 70 seconds.
 */
package app;

import java.util.concurrent.TimeUnit;

public final class TimeoutSettings {
    private static final TimeUnit DEFAULT_UNIT = TimeUnit.SECONDS;
    public long timeout = 70;
    public TimeUnit timeUnit = DEFAULT_UNIT;
}

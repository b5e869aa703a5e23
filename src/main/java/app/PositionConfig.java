/*
 * Scheduler configuration that holds a clock and a per-Priority map of config values. Both are
 * required and stored as given. It supplies value equality, hashing and a readable form over
 * exactly those two fields.
 */
package app;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.Map;
import java.util.Objects;

public final class PositionConfig extends SchedulerConfig {
    private final Clock clock;
    private final Map<Priority, SchedulerConfig.ConfigValue> values;

    public PositionConfig(Clock clock, Map<Priority, SchedulerConfig.ConfigValue> map) {
        // A null clock or null map fails here with a NullPointerException carrying the given
        // message, so the getters never return null.
        Objects.requireNonNull(clock, "Null clock");
        this.clock = clock;
        Objects.requireNonNull(map, "Null values");
        // The caller's map is kept by reference, so later changes the caller makes to it show
        // through getValues, equals and hashCode.
        this.values = map;
    }

    @Override
    public final Clock getClock() {
        return this.clock;
    }

    @Override
    public final Map<Priority, SchedulerConfig.ConfigValue> getValues() {
        return this.values;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SchedulerConfig{clock=");
        sb.append(this.clock);
        sb.append(", values=");
        sb.append(this.values);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any SchedulerConfig, not only this class, and compares through getClock and
        // getValues.
        if (!(obj instanceof SchedulerConfig)) {
            return false;
        }
        SchedulerConfig schedulerConfig = (SchedulerConfig) obj;
        boolean equals = this.clock.equals(schedulerConfig.getClock());
        if (equals) {
            boolean z2 = this.values.equals(schedulerConfig.getValues());
            if (z2) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the clock and values hashes with the multiplier 1000003; it uses the same two
        // fields as equals, so equal configs hash alike.
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }
}

/*
 * Implements the ISO calendar system as one serializable singleton, handing date, era, local and
 * zoned timestamp construction to factory classes and computing leap years itself.
 */
package o;

import java.io.Serializable;

public final class IsoTimeSystem extends TimeSystem implements Serializable {
    public static final IsoTimeSystem INSTANCE = new IsoTimeSystem();

    private IsoTimeSystem() {
    }

    @Override
    public String getId() {
        return "ISO";
    }

    @Override
    public String getCalendarType() {
        return "iso8601";
    }

    @Override
    public CalendarDate date(TimeFields timeFields) {
        return CalendarDateFactory.from(timeFields);
    }

    @Override
    public CalendarEra eraOf(int i) {
        return EraFactory.of(i);
    }

    @Override
    public LocalTimestamp localDateTime(TimeFields timeFields) {
        return LocalTimestampFactory.from(timeFields);
    }

    @Override
    public boolean isLeapYear(long j) {
        // The low-bit test means divisible by four; 100 passes it but fails both the century rule
        // and the 400 rule, so it gives false, while 400 gives true.
        return (3 & j) == 0 && (j % 100 != 0 || j % 400 == 0);
    }

    @Override
    public ZonedTimestamp ofInstant(TimePoint timePoint, ZoneRef zoneRef) {
        SupportUtils.requireNonNull(timePoint, "instant");
        SupportUtils.requireNonNull(zoneRef, "zone");
        return ZonedTimestampFactory.create(timePoint.seconds, timePoint.nanos, zoneRef);
    }

    @Override
    public ZonedTimestamp zonedDateTime(TimeFields timeFields) {
        return ZonedTimestampFactory.from(timeFields);
    }

    /**
     * Deserialization resolves to INSTANCE, so a stream never yields a second copy.
     */
    private Object readResolve() {
        return INSTANCE;
    }
}

/*
 * A date in the Buddhist calendar that wraps an ISO date and shifts only the year, by 543. Reads
 * of year, era, year-of-era and proleptic month are derived from the wrapped date, and every other
 * field is delegated to it. Arithmetic and field changes run on the ISO date and are wrapped
 * again, returning this when the result is unchanged. Serialization replaces the object with a
 * SerializedForm.
 */
package o;

import java.io.Serializable;

import org.threeten.bp.temporal.UnsupportedTemporalTypeException;

public final class BuddhistEraDate extends BaseCalendarDate<BuddhistEraDate> implements Serializable {
    /**
     * The wrapped ISO date, the sole state; the Buddhist proleptic year is always date.year + 543.
     */
    private final IsoDate date;

    @Override
    public final CalendarDate withField(TimeField field, long j) {
        return adjust(field, j);
    }

    @Override
    public final DateTimeValue with(TimeField field, long j) {
        return adjust(field, j);
    }

    @Override
    final BaseCalendarDate plusDays(long j) {
        IsoDate isoDate = this.date;
        // A zero offset skips the epoch-day round trip; otherwise the day count is added through
        // MathChecks.safeAdd before converting back.
        if (j != 0) {
            isoDate = IsoDate.ofEpochDay(MathChecks.safeAdd(this.date.epochDay(), j));
        }
        // Returning this for an unchanged date avoids a new instance; the same pattern follows
        // every ISO operation in this class.
        return isoDate.equals(this.date) ? this : new BuddhistEraDate(isoDate);
    }

    @Override
    final BaseCalendarDate plusMonths(long j) {
        IsoDate isoDate = this.date.plusMonths(j);
        return isoDate.equals(this.date) ? this : new BuddhistEraDate(isoDate);
    }

    @Override
    final BaseCalendarDate plusYears(long j) {
        IsoDate isoDate = this.date.plusYears(j);
        return isoDate.equals(this.date) ? this : new BuddhistEraDate(isoDate);
    }

    /**
     * Package-private; a null date is rejected by requireNonNull, so every other method can read
     * date freely.
     */
    BuddhistEraDate(IsoDate isoDate) {
        MathChecks.requireNonNull(isoDate, "date");
        this.date = isoDate;
    }

    @Override
    public final ValueBounds range(TimeField field) {
        // Fields outside StandardTimeField compute their own range against this date.
        if (!(field instanceof StandardTimeField)) {
            return field.rangeFor(this);
        }
        if (isSupported(field)) {
            StandardTimeField standardField = (StandardTimeField) field;
            switch (standardField) {
                // Month and day structure is identical to ISO, so these ranges come straight from
                // the wrapped date.
                case ALIGNED_WEEK_OF_MONTH:
                case DAY_OF_MONTH:
                case DAY_OF_YEAR:
                    return this.date.range(field);
                case YEAR_OF_ERA:
                    ValueBounds yearRange = StandardTimeField.YEAR.range;
                    // Before the era (Buddhist year at most 0) the bound comes from the ISO
                    // minimum, -(min + 543) + 1; otherwise it is the ISO maximum plus 543.
                    long maxYearOfEra = this.date.year + 543 <= 0
                            ? -(yearRange.minimum + 543L) + 1L
                            : 543L + yearRange.maximum;
                    if (1L > maxYearOfEra) {
                        throw new IllegalArgumentException("Minimum value must be less than maximum value");
                    }
                    return new ValueBounds(1L, 1L, maxYearOfEra, maxYearOfEra);
                default:
                    BuddhistCalendarSystem calendarSystem = BuddhistCalendarSystem.INSTANCE;
                    // Remaining supported fields use the calendar system's fixed ranges.
                    return BuddhistCalendarSystem.rangeOf(standardField);
            }
        }
        // A StandardTimeField the date does not support ends here with
        // UnsupportedTemporalTypeException.
        StringBuilder stringBuilder = new StringBuilder("Unsupported field: ");
        stringBuilder.append(field);
        throw new UnsupportedTemporalTypeException(stringBuilder.toString());
    }

    @Override
    public final long getLong(TimeField field) {
        if (!(field instanceof StandardTimeField)) {
            return field.valueFrom(this);
        }
        StandardTimeField standardField = (StandardTimeField) field;
        int yearOfEra;
        switch (standardField) {
            case YEAR_OF_ERA:
                // Example: ISO 2024 gives 2567; ISO -600 gives -57, which is at most 0 and becomes
                // 1 - (-57) = 58, counting backwards in era 0.
                yearOfEra = 543 + this.date.year;
                if (yearOfEra <= 0) {
                    yearOfEra = 1 - yearOfEra;
                }
                return (long) yearOfEra;
            case PROLEPTIC_MONTH:
                // Months counted from Buddhist year 0; ISO March 2024 gives 2567 * 12 + 2 = 30806.
                return ((this.date.year + 543) * 12L) + (((long) this.date.month) - 1);
            case YEAR:
                return ((long) this.date.year) + 543L;
            case ERA:
                // Era 1 holds Buddhist years 1 and later, era 0 everything earlier.
                return this.date.year + 543 <= 0 ? 0 : 1;
            default:
                return this.date.getLong(field);
        }
    }

    private BuddhistEraDate adjust(TimeField field, long j) {
        if (!(field instanceof StandardTimeField)) {
            return field.adjustInto(this, j);
        }
        StandardTimeField standardField = (StandardTimeField) field;
        // A request for the value already held returns this before any validation.
        if (getLong(standardField) == j) {
            return this;
        }
        switch (standardField) {
            case YEAR_OF_ERA:
            case YEAR:
            case ERA: {
                BuddhistCalendarSystem calendarSystem = BuddhistCalendarSystem.INSTANCE;
                // j must fit the calendar's range for the field and be a valid int, or
                // checkedIntValue throws.
                int year = BuddhistCalendarSystem.rangeOf(standardField).checkedIntValue(j, standardField);
                IsoDate isoDate;
                switch (standardField) {
                    case YEAR_OF_ERA:
                        isoDate = this.date;
                        // In era 0 year-of-era counts backwards; with current Buddhist year -57,
                        // requesting 10 gives year 1 - 10 = -9, so ISO year -552.
                        year = 543 + isoDate.year <= 0 ? 1 - year : year;
                        isoDate = isoDate.withYear(year - 543);
                        return isoDate.equals(this.date) ? this : new BuddhistEraDate(isoDate);
                    case YEAR:
                        isoDate = this.date;
                        // j is a Buddhist proleptic year; Buddhist 2567 becomes ISO 2024.
                        isoDate = isoDate.withYear(year - 543);
                        return isoDate.equals(this.date) ? this : new BuddhistEraDate(isoDate);
                    case ERA:
                        isoDate = this.date;
                        // Flips to the mirrored year of the other era: Buddhist 2567 (ISO 2024)
                        // becomes Buddhist -2566, ISO -3109. Only the validated j and the equality
                        // check above decide whether the flip happens.
                        isoDate = isoDate.withYear(1 - (isoDate.year + 543) - 543);
                        return isoDate.equals(this.date) ? this : new BuddhistEraDate(isoDate);
                    default:
                        break;
                }
                break;
            }
            case PROLEPTIC_MONTH: {
                BuddhistCalendarSystem calendarSystem = BuddhistCalendarSystem.INSTANCE;
                BuddhistCalendarSystem.rangeOf(standardField).checkValue(j, standardField);
                // Moves by the difference between j and the current proleptic month; from 30806,
                // requesting 30808 adds 2 months.
                return withValue(j - (((this.date.year + 543) * 12L) + (((long) this.date.month) - 1)));
            }
            default:
                break;
        }
        // All other standard fields change the ISO date directly.
        IsoDate isoDate = this.date.with(field, j);
        return isoDate.equals(this.date) ? this : new BuddhistEraDate(isoDate);
    }

    /**
     * Adds j months to the wrapped date, wrapping again only if it changed.
     */
    private BuddhistEraDate withValue(long j) {
        IsoDate isoDate = this.date.plusMonths(j);
        return isoDate.equals(this.date) ? this : new BuddhistEraDate(isoDate);
    }

    @Override
    public final CalendarDateTime<BuddhistEraDate> atTime(TimeOfDay timeOfDay) {
        return (CalendarDateTime<BuddhistEraDate>) super.atTime(timeOfDay);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends only on the wrapped date, so dates of other calendar types are never
        // equal to this.
        if (!(obj instanceof BuddhistEraDate)) {
            return false;
        }
        return this.date.equals(((BuddhistEraDate) obj).date);
    }

    @Override
    public final int hashCode() {
        BuddhistCalendarSystem calendarSystem = BuddhistCalendarSystem.INSTANCE;
        // XORs in the hash of the calendar's identifier string, so the value does not come from
        // the ISO date's hash alone.
        return "ThaiBuddhist".hashCode() ^ this.date.hashCode();
    }

    private Object writeReplace() {
        // Java serialization writes a SerializedForm with a byte type tag instead of this object.
        return new SerializedForm((byte) 7, this);
    }

    @Override
    public final CalendarSystem calendarSystem() {
        return BuddhistCalendarSystem.INSTANCE;
    }

    @Override
    public final CalendarDate plusAmount(TimeAmount amount) {
        // The superclass helpers return the base type; these casts narrow the result back to
        // BuddhistEraDate.
        return (BuddhistEraDate) super.addAmount(amount);
    }

    @Override
    public final long epochDay() {
        return this.date.epochDay();
    }

    @Override
    public final DateTimeValue plus(long j, TimeUnitKind unit) {
        return (BuddhistEraDate) super.addUnits(j, unit);
    }

    @Override
    public final CalendarDate plusUnits(long j, TimeUnitKind unit) {
        return (BuddhistEraDate) super.addUnits(j, unit);
    }

    @Override
    public final CalendarDate minusUnits(long j, TimeUnitKind unit) {
        return (BuddhistEraDate) super.subtractUnits(j, unit);
    }
}

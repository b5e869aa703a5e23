package o;

import org.threeten.bp.temporal.UnsupportedTemporalTypeException;

/**
 * A date-time with an offset and a zone in chronology D. Ordering and equality check the instant
 * first, then the nano, local date-time, zone and chronology.
 */
public abstract class DateTimeValue<D extends ChronoDate>
        extends BaseTemporal
        implements Comparable {


    public abstract DateBase<D> toDate();

    public abstract ZoneOffset offset();

    public abstract ZoneIdentity zone();

    /**
     * Delegates to withImpl, which returns the typed DateTimeValue, while this method keeps the
     * interface's return type.
     */
    @Override
    public TemporalObject with(TemporalField field, long newValue) {
        return withImpl(field, newValue);
    }

    public abstract DateTimeValue<D> withImpl(TemporalField field, long newValue);

    @Override
    public TemporalObject minus(TemporalAmount amountToSubtract) {
        return this.minusImpl(amountToSubtract);
    }

    @Override
    public TemporalObject minus(long amountToSubtract, TemporalUnit unit) {
        return this.minusImpl(amountToSubtract, unit);
    }

    @Override
    public TemporalObject plus(long amountToAdd, TemporalUnit unit) {
        return plusUnitImpl(amountToAdd, unit);
    }

    public abstract DateTimeValue<D> plusUnitImpl(long amountToAdd, TemporalUnit unit);

    /**
     * Gets the range of valid values for the specified field.
     * <p>
     * Instant seconds and offset seconds use the field's own range, all other
     * date fields are resolved by the local date-time. Fields that are not
     * {@link DateField} instances resolve the range themselves.
     *
     * @param field the field to query the range for
     * @return the range of valid values for the field
     */
    @Override
    public ValueRange range(TemporalField field) {
        if (field instanceof DateField) {
            // These two fields do not depend on the local date-time, so the field's own fixed
            // range applies.
            if (field == DateField.INSTANT_SECONDS || field == DateField.OFFSET_SECONDS) {
                return field.range();
            }
            return toDate().range(field);
        }
        return field.rangeWith(this);
    }

    @Override
    public int get(TemporalField field) {
        if (field instanceof DateField) {
            switch ((DateField) field) {
                case INSTANT_SECONDS:
                    // Epoch seconds are a long. Most instants exceed the int range, so only
                    // getLong supports this field.
                    throw new UnsupportedTemporalTypeException("Field too large for an int: " + field);
                case OFFSET_SECONDS:
                    return offset().totalSeconds;
                default:
                    return toDate().get(field);
            }
        }
        return super.get(field);
    }

    @Override
    public long getLong(TemporalField field) {
        if (field instanceof DateField) {
            switch ((DateField) field) {
                case INSTANT_SECONDS:
                    return toEpochSecond();
                case OFFSET_SECONDS:
                    return offset().totalSeconds;
                default:
                    return toDate().getLong(field);
            }
        }
        return field.getLongFrom(this);
    }


    public D toLocalDate() {
        return toDate().toLocalDate();
    }

    public LocalTime toLocalTime() {
        return toDate().toLocalTime();
    }


    /**
     * Subtracts the amount and converts the result back to this chronology.
     *
     * @param amountToSubtract the amount to subtract
     * @return the updated date-time
     */
    public DateTimeValue<D> minusImpl(TemporalAmount amountToSubtract) {
        // The superclass returns a generic temporal, and ensureDate returns it as a date-time of
        // this value's chronology.
        return toLocalDate().chronology().ensureDate(super.minus(amountToSubtract));
    }

    /**
     * Subtracts the amount in the given unit and converts the result back to this chronology.
     *
     * @param amountToSubtract the amount to subtract
     * @param unit  the unit of the amount
     * @return the updated date-time
     */
    public DateTimeValue<D> minusImpl(long amountToSubtract, TemporalUnit unit) {
        return toLocalDate().chronology().ensureDate(super.minus(amountToSubtract, unit));
    }


    @Override
    public <R> R query(TemporalQuery<R> query) {
        if (query == TemporalQueries.zoneId() || query == TemporalQueries.zone()) {
            return (R) zone();
        }
        if (query == TemporalQueries.chronology()) {

            return (R) toLocalDate().chronology();
        }
        if (query == TemporalQueries.precision()) {
            return (R) DateUnit.NANOS;
        }
        if (query == TemporalQueries.offset()) {
            return (R) offset();
        }
        if (query == TemporalQueries.localDate()) {
            // Answers with a date rebuilt from the epoch day, not the chronology-specific D value.
            return (R) TemporalUtil.ofEpochDay(toLocalDate().toEpochDay());
        }
        if (query == TemporalQueries.localTime()) {
            return (R) toLocalTime();
        }
        return super.query(query);
    }

    /**
     * Gets the number of seconds from the epoch of 1970-01-01T00:00:00Z.
     *
     * @return the number of seconds from the epoch of 1970-01-01T00:00:00Z
     */
    public final long toEpochSecond() {
        long epochDay = toLocalDate().toEpochDay();
        LocalTime time = toLocalTime();
        // Nanos are dropped here. Example: epoch day 1 at 01:00:00 gives 86400 + 3600 = 90000
        // local seconds.
        long localSecond = epochDay * 86400L + (time.hour * 3600 + time.minute * 60 + time.second);
        // Local time runs ahead of UTC by the offset. With offset +3600, 90000 local seconds
        // becomes 86400.
        return localSecond - offset().totalSeconds;
    }

    @Override
    public int compareTo(Object other) {
        return compareTo((DateTimeValue<?>) other);
    }

    /**
     * Compares this {@code DateTimeValue} to another date-time.
     * <p>
     * The comparison is based first on the instant, then on the nano-of-second,
     * the local date-time, the zone and finally the chronology.
     *
     * @param other the other date-time to compare to, not null
     * @return the comparator value, negative if less, positive if greater
     */
    public final int compareTo(DateTimeValue<?> other) {
        int cmp = Long.compare(toEpochSecond(), other.toEpochSecond());
        if (cmp == 0) {
            // toEpochSecond ignores nanos, so values in the same second are ordered by
            // nano-of-second.
            cmp = toLocalTime().nano - other.toLocalTime().nano;
            if (cmp == 0) {
                cmp = toDate().compareDate(other.toDate());
                if (cmp == 0) {
                    // Zones are compared by their identifiers, so a region zone and an
                    // equivalent offset zone stay distinct.
                    cmp = zone().toString().compareTo(other.zone().toString());
                    if (cmp == 0) {
                        Chronology thisList = toLocalDate().chronology();
                        Chronology thatList = other.toLocalDate().chronology();
                        cmp = thisList.getId().compareTo(thatList.getId());
                    }
                }
            }
        }
        return cmp;
    }

    /**
     * Checks if this date-time is equal to another date-time.
     * <p>
     * Only objects of type {@code DateTimeValue} are compared, other types return false.
     *
     * @param obj  the object to check, null returns false
     * @return true if this compares equal to the other date-time
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DateTimeValue) {
            // Same instant is not enough. Values in different zones or chronologies compare
            // unequal.
            return compareTo((DateTimeValue<?>) obj) == 0;
        }
        return false;
    }

    /**
     * A hash code for this date-time.
     *
     * @return a suitable hash code
     */
    @Override
    public int hashCode() {
        // Chronology is not hashed. It only takes part in equality.
        return ((toDate().hashCode() ^ offset().hashCode()) ^ (Integer.rotateLeft(zone().hashCode(), 3)));
    }

    /**
     * Outputs this date-time as a {@code String}: the local date-time and the offset,
     * followed by the zone in brackets when the zone is not the offset itself.
     *
     * @return the date-time string
     */
    @Override
    public String toString() {
        String str = toDate().toString() + offset().toString();
        // Identity check: the bracketed zone is left out only when zone() returns the same object
        // as offset().
        if (offset() != zone()) {
            str += '[' + zone().toString() + ']';
        }
        return str;
    }

    public abstract DateTimeValue<D> withZone(ZoneIdentity zone);

    public abstract DateTimeValue<D> withZoneImpl(ZoneIdentity zone);

}

/*
 * Immutable timing entry named by group and name, with three non-negative counts, timestamps and
 * optional values; each with method returns a changed copy instead of mutating.
 */
package o;

final class TimingSpec {

    final String group;

    final String name;

    final long primaryCount;

    final long secondaryCount;

    final long tertiaryCount;

    final long lastTime;

    final long markTime;

    final Long markExtra;

    final Long optionalFirst;

    final Long optionalSecond;

    final Boolean flag;

    /**
     * Rejects a null group or name and any negative count or mark time; lastTime (j4) is not
     * range-checked, so any long is accepted.
     */
    TimingSpec(String str, String str2, long j, long j2, long j3, long j4, long j5, Long l, Long l2, Long l3, Boolean bool) {
        Checks.Default.checkNotNull(str);
        Checks.Default.checkNotNull(str2);
        Checks.Default.checkArgument(j >= 0L);
        Checks.Default.checkArgument(j2 >= 0L);
        Checks.Default.checkArgument(j3 >= 0L);
        Checks.Default.checkArgument(j5 >= 0L);
        this.group = str;
        this.name = str2;
        this.primaryCount = j;
        this.secondaryCount = j2;
        this.tertiaryCount = j3;
        this.lastTime = j4;
        this.markTime = j5;
        this.markExtra = l;
        this.optionalFirst = l2;
        this.optionalSecond = l3;
        this.flag = bool;
    }

    final TimingSpec withLastTime(long time) {
        return new TimingSpec(group, name, primaryCount, secondaryCount, tertiaryCount, time, markTime, markExtra,
                optionalFirst, optionalSecond, flag);
    }

    final TimingSpec withOptions(Long first, Long second, Boolean value) {
        // A false flag is stored as null.
        Boolean storedFlag = value != null && !value.booleanValue() ? null : value;
        // Both optional values are replaced exactly as given, so null clears one; for example
        // withOptions(5L, null, false) stores first 5, second null and flag null.
        return new TimingSpec(group, name, primaryCount, secondaryCount, tertiaryCount, lastTime, markTime, markExtra,
                first, second, storedFlag);
    }

    /**
     * Replaces markTime and markExtra together; a negative time fails the constructor's check.
     */
    final TimingSpec withMark(long time, long extra) {
        return new TimingSpec(group, name, primaryCount, secondaryCount, tertiaryCount, lastTime, time, extra,
                optionalFirst, optionalSecond, flag);
    }
}

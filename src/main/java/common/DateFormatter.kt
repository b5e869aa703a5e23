package common

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Dates as the screens show them (a pattern from resources in the user's locale) and spans between times. */
object DateFormatter {

    /** [timestamp] (milliseconds since the epoch) written with [pattern] in [locale]. */
    fun format(timestamp: Long, pattern: String, locale: Locale): String =
        SimpleDateFormat(pattern, locale).format(timestamp)

    /** [timestamp] (milliseconds since the epoch) written with the date [pattern] in [locale]. */
    fun formatDate(timestamp: Long, pattern: String, locale: Locale): String = format(timestamp, pattern, locale)

    /** The day's key of [timestamp]: the first millisecond of its day in the device's time zone. */
    fun toDateKey(timestamp: Long): Long = Calendar.getInstance().run {
        timeInMillis = timestamp
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        timeInMillis
    }

    /** Whole days from [from] to [to] (milliseconds since the epoch). */
    fun daysBetween(from: Long, to: Long): Long = TimeUnit.MILLISECONDS.toDays(to - from)

    /** Whole seconds from [from] to [to] (milliseconds since the epoch). */
    fun secondsBetween(from: Long, to: Long): Long = TimeUnit.MILLISECONDS.toSeconds(to - from)

    /**
     * Age in whole years at [now] (milliseconds since the epoch) of one born on [dob] ("yyyy-MM-dd");
     * null when no date of birth is given or it can't be read.
     */
    fun calculateAge(now: Long, dob: String?): Int? {
        if (dob == null) return null
        val born = try {
            SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).apply { isLenient = false }.parse(dob)
        } catch (e: ParseException) {
            null
        } ?: return null
        val birth = Calendar.getInstance().apply { time = born }
        val today = Calendar.getInstance().apply { timeInMillis = now }
        var age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
        val beforeBirthday = today.get(Calendar.MONTH) < birth.get(Calendar.MONTH) ||
            (today.get(Calendar.MONTH) == birth.get(Calendar.MONTH) &&
                today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))
        if (beforeBirthday) age--
        return age
    }
}

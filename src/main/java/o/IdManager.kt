/*
 * Gathers the app's date and time helpers: date formatters that are built on first use, parsers
 * that turn text into Date, converters from epoch milliseconds to Asia/Singapore calendar values,
 * and a builder for a periodic time-sync work request. All shared state lives in the companion,
 * and every caller reuses the same formatter objects. The instance methods formatDateRange and
 * getElapsedTime take day and hour boundaries in Asia/Singapore. The SimpleDateFormat objects are
 * given no zone here, so they format in the device's default time zone.
 */
package o

import android.content.Context
import androidx.work.BackoffPolicy as BackoffMode
import androidx.work.Constraints
import androidx.work.NetworkType as NetworkRequirement
import androidx.work.PeriodicWorkRequest as PeriodicWork
import org.threeten.bp.Instant as Moment
import org.threeten.bp.LocalDate as CalendarDay
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime as KmsEnvelopeAeadKey
import org.threeten.bp.OffsetDateTime as OffsetClock
import org.threeten.bp.ZoneId as Zone
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit as CalendarUnit
import sg.zentanix.sp.R
import sg.zentanix.worker.KronosTimeSyncWorker
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * The private constructor means callers reach the instance methods only through INSTANCE.
 */
class IdManager private constructor() {
    companion object {
        @JvmField
        val INSTANCE: IdManager = IdManager()

        val dayMonthFormat: SimpleDateFormat by lazy { SimpleDateFormat("d MMM", Locale.ENGLISH) }
        val monthYearFormat: SimpleDateFormat by lazy { SimpleDateFormat("MMM yyyy", Locale.ENGLISH) }
        private val dateParser: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH) }
        private val displayFormatter: DateTimeFormatter by lazy {
            DateTimeFormatter.ofPattern("d MMM yyyy, h:mm a", Locale.ENGLISH)
        }
        private val dateTimeParser: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH) }

        // Date and time parts are separated by '|'
        private val authenticationDateTimeFormat: SimpleDateFormat by lazy {
            SimpleDateFormat("d MMM yyyy|h:mm a", Locale.ENGLISH)
        }
        /**
         * Only handed out through getTimeZone; no formatter in this class is set to it.
         */
        private val singaporeTimeZone: TimeZone by lazy { TimeZone.getTimeZone("Asia/Singapore") }
        private val displayDateFormat: SimpleDateFormat by lazy { SimpleDateFormat("d MMM yyyy", Locale.ENGLISH) }
        private val displayDateTimeFormat: SimpleDateFormat by lazy { SimpleDateFormat("d MMM yyyy, h:mm a", Locale.ENGLISH) }
        private val fullDateFormat: SimpleDateFormat by lazy { SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH) }
        private val rangeDateTimeFormat: SimpleDateFormat by lazy { SimpleDateFormat("d MMM yyyy, h:mm a", Locale.ENGLISH) }
        private val rangeTimeFormat: SimpleDateFormat by lazy { SimpleDateFormat("h:mm a", Locale.ENGLISH) }
        val timeFormat: SimpleDateFormat by lazy { SimpleDateFormat("h:mm a", Locale.ENGLISH) }

        @JvmStatic
        fun getDateTimeFormatter(): DateTimeFormatter = displayFormatter

        @JvmStatic
        fun getDateFormat(): SimpleDateFormat = displayDateFormat

        @JvmStatic
        fun getDateTimeFormat(): SimpleDateFormat = displayDateTimeFormat

        @JvmStatic
        fun convertAuthenticationDateTime(millis: Long): List<String>? {
            if (millis > 0L) {
                try {
                    val date = Date(millis)
                    val text: CharSequence = authenticationDateTimeFormat.format(date)
                    return text.split('|')
                } catch (e: ParseException) {
                    Timber.d(
                        null as Throwable?,
                        "Debug -- %s error occurred, exception message -- %s",
                        "convertAuthenticationDateTime",
                        e.message
                    )
                    return null
                }
            }
            return null
        }

        @JvmStatic
        fun parseDate(text: String?): Date? {
            // Null, empty or whitespace-only text gives null. Text that does not start with a
            // yyyy-MM-dd value also gives null, because the exception is swallowed instead of
            // thrown.
            if (text.isNullOrBlank()) {
                return null
            }
            return try {
                dateParser.parse(text)
            } catch (e: Exception) {
                null
            }
        }

        @JvmStatic
        fun parseDateTime(date: String?, time: String?): Date? {
            if (date == null) {
                return null
            }
            return try {
                // A blank or null time parses the date alone, giving midnight. If the combined
                // "date time" text fails, the inner catch falls back to the date alone, so a
                // malformed time is dropped silently. Only an unparseable date reaches the outer
                // catch and returns null.
                if (time.isNullOrBlank()) {
                    dateParser.parse(date)
                } else {
                    try {
                        dateTimeParser.parse("$date $time")
                    } catch (e: Exception) {
                        dateParser.parse(date)
                    }
                }
            } catch (e: Exception) {
                null
            }
        }

        @JvmStatic
        fun createTimeSyncWorkRequest(): PeriodicWork {
            // The built request is returned, not enqueued, so the caller must enqueue it. The
            // worker runs only with a connected network. With linear backoff, retries wait 2, 4, 6
            // minutes and so on as the attempt count grows.
            val constraintsBuilder = Constraints.Builder()
            constraintsBuilder.setRequiredNetworkType(NetworkRequirement.CONNECTED)
            val constraints = constraintsBuilder.build()
            // The recovered call kept only the unit of the repeat interval; one hour is taken.
            val builder = PeriodicWork.Builder(KronosTimeSyncWorker::class.java, 1L, TimeUnit.HOURS)
            builder.addTag("KronosTimeSyncWorker")
            val constrainedBuilder = builder
            constrainedBuilder.setConstraints(constraints)
            return constrainedBuilder
                .setBackoffCriteria(BackoffMode.LINEAR, 2L, TimeUnit.MINUTES)
                .build()
        }

        @JvmStatic
        fun toSingaporeDateTime(millis: Long): LocalDateTime {
            // The zone is looked up again on each call, and results are wall-clock values in
            // Asia/Singapore whatever the device zone.
            val zone = Zone.of("Asia/Singapore")
            return Moment.ofEpochMilli(millis).atZone(zone).toLocalDateTime()
        }

        @JvmStatic
        fun toSingaporeDate(millis: Long): CalendarDay {
            val zone = Zone.of("Asia/Singapore")
            return Moment.ofEpochMilli(millis).atZone(zone).toLocalDate()
        }

        @JvmStatic
        fun formatDate(millis: Long): String? {
            return try {
                val date = Date(millis)
                // The "dd" pattern pads single-digit days to two digits, unlike the "d" patterns
                // above.
                fullDateFormat.format(date)
            } catch (e: ParseException) {
                null
            } catch (e: NullPointerException) {
                null
            }
        }

        @JvmStatic
        fun getDateBeforeDays(millis: Long): Long {
            val offsetZone = Zone.of("Asia/Singapore")
            val dateZone = Zone.of("Asia/Singapore")
            // The input is converted to an Asia/Singapore calendar day, then stepped back 25 days
            // and pinned to 23:59:59. For example, an instant on day 30 of a month gives 23:59:59
            // on day 5 of that month. The epoch value uses the offset the zone has at the moment
            // of the call.
            val date = Moment.ofEpochMilli(millis).atZone(dateZone).toLocalDate()
            val dateBefore = date.minusDays(25L)
            val endOfDay = LocalDateTime.of(dateBefore, KmsEnvelopeAeadKey.of(23, 59, 59))
            // Converting from seconds leaves the millisecond part at zero.
            val dateBeforeMillis = endOfDay.toEpochSecond(OffsetClock.now(offsetZone).offset) * 1000L
            val logArgs = arrayOf<Any?>(
                "getDateBeforeDays",
                "dateTimeBefore = $dateBefore - dateTimeBeforeInMs = $dateBeforeMillis"
            )
            return dateBeforeMillis
        }

        @JvmStatic
        fun getOrdinalDay(day: Int): String {
            // Days 11 to 13 always take "TH". Other days take their suffix from the last digit, so
            // 21 gets "ST" and 22 gets "ND".
            val suffix = if (day < 11 || day > 13) {
                when (day % 10) {
                    1 -> "ST"
                    2 -> "ND"
                    3 -> "RD"
                    else -> "TH"
                }
            } else {
                "TH"
            }
            val builder = StringBuilder()
            // Days below 10 are zero-padded: 1 becomes "01ST", 12 becomes "12TH" and 23 becomes
            // "23RD".
            if (day < 10) {
                builder.append('0')
            }
            return builder.append(day).append(suffix).toString()
        }

        @JvmStatic
        fun getTimeZone(): TimeZone = singaporeTimeZone
    }

    fun formatDateRange(startMillis: Long, endMillis: Long?, context: Context): String {
        val str: String
        val end = endMillis
        if (end != null) {
            val longValue = end.toLong()
            val startDate = Moment.ofEpochMilli(startMillis).atZone(Zone.of("Asia/Singapore")).toLocalDate()
            val endDate = Moment.ofEpochMilli(longValue).atZone(Zone.of("Asia/Singapore")).toLocalDate()
            // This counts calendar-day boundaries crossed in Asia/Singapore, not 24-hour spans. A
            // range from 23:30 to 00:10 the next day counts as 1 and shows both full date-times.
            // Zero or a negative count shows only the end time.
            val daysPassed = startDate.until(endDate, CalendarUnit.DAYS)
            if (daysPassed > 0) {
                val format = rangeDateTimeFormat.format(Date(startMillis))
                val format2 = rangeDateTimeFormat.format(Date(end))
                str = "${format} - ${format2}";
            } else {
                val format3 = rangeDateTimeFormat.format(Date(startMillis))
                // The Long is passed as is, because SimpleDateFormat.format accepts a Number and
                // treats it as epoch milliseconds.
                val format4 = rangeTimeFormat.format(end)
                str = "${format3} - ${format4}";
            }
        } else {
            val format5 = rangeDateTimeFormat.format(Date(startMillis))
            // With no end value, the start date-time is put into the updated_on_date string
            // resource instead of a range.
            str = context.getString(R.string.updated_on_date, format5);
        }
        return str;
    }

    fun getElapsedTime(startMillis: Long, endMillis: Long): Pair<Int, TimeUnit>? {
        // A start later than the end returns null. Equal instants go on to return (0, MINUTES).
        if (startMillis > endMillis) {
            return null
        }
        val startDate = Moment.ofEpochMilli(startMillis).atZone(Zone.of("Asia/Singapore")).toLocalDate()
        val endDate = Moment.ofEpochMilli(endMillis).atZone(Zone.of("Asia/Singapore")).toLocalDate()
        // Days win whenever the calendar day differs in Asia/Singapore. So 23:30 to 00:10 the next
        // day returns (1, DAYS), even though only 40 minutes passed.
        val days = startDate.until(endDate, CalendarUnit.DAYS).toInt()
        if (days != 0) {
            return Pair(days, TimeUnit.DAYS)
        }
        val startDateTime = Moment.ofEpochMilli(startMillis).atZone(Zone.of("Asia/Singapore")).toLocalDateTime()
        val endDateTime = Moment.ofEpochMilli(endMillis).atZone(Zone.of("Asia/Singapore")).toLocalDateTime()
        // Whole hours, truncated: 10:00 to 11:59 on one day gives 1 HOURS. Anything under an hour
        // falls through to whole minutes, so 10:00 to 10:45 gives (45, MINUTES).
        val hours = startDateTime.until(endDateTime, CalendarUnit.HOURS).toInt()
        if (hours == 0) {
            val startMinuteTime = Moment.ofEpochMilli(startMillis).atZone(Zone.of("Asia/Singapore")).toLocalDateTime()
            val endMinuteTime = Moment.ofEpochMilli(endMillis).atZone(Zone.of("Asia/Singapore")).toLocalDateTime()
            val minutes = startMinuteTime.until(endMinuteTime, CalendarUnit.MINUTES).toInt()
            return Pair(minutes, TimeUnit.MINUTES)
        }
        return Pair(hours, TimeUnit.HOURS)
    }
}

package common

/** The text of a number that an analytics event carries (a time in milliseconds, a count). */
object EventFormatter {
    fun format(value: Long): String = value.toString()
}

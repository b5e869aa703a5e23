/*
 * Returns the JVM default time zone as it is at call time, so later default changes are seen.
 */
package auth

import java.util.TimeZone

internal class DefaultTimeZone private constructor() : Function0<TimeZone?> {
    companion object {
        @JvmField
        val instance = DefaultTimeZone()
    }

    override fun invoke(): TimeZone? = TimeZone.getDefault()

}

package o

import android.content.Context
import sg.zentanix.sp.R

/** The rules a new PIN must meet before it replaces the current one (the change-PIN screen). */
object PinValidator {
    /**
     * Checks [pin] as a new PIN: digits only, not the [currentPin], and not one digit repeated or
     * a run of digits counting up or down. The answer's second is whether it passes; its first,
     * for a PIN that fails, the reason to show (null where the screen's own text fits).
     */
    fun validateNewPin(pin: String, context: Context, currentPin: String): Pair<String?, Boolean> {
        if (pin.isEmpty() || !pin.all(Char::isDigit)) return null to false
        if (pin == currentPin) return context.getString(R.string.pin_same_as_current) to false
        val steps = pin.zipWithNext { a, b -> b - a }.toSet()
        if (steps.size == 1 && steps.first() in -1..1) return context.getString(R.string.pin_too_simple) to false
        return null to true
    }
}

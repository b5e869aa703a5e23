/*
 * Holds small UI helpers: tinting a drawable, turning a "?name" theme color string into a color
 * from a Context's theme, title-casing text, and checking for the main thread. resolveColor relies
 * on attrId to map the string to an attribute id, and no state is shared between calls.
 */
package o

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Looper
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat
import com.jallelor.sdk.R
import java.util.Locale
import com.google.android.material.R as MaterialR

object ThemeColors {

    @JvmStatic
    fun Drawable.tint(@ColorInt color: Int) {
        // Mutating the wrapped drawable gives it its own state, so the tint does not spread to
        // other drawables loaded from the same resource.
        DrawableCompat.wrap(this).mutate().apply {
            DrawableCompat.setTint(this, color)
            // SRC_IN keeps the drawable's alpha shape and replaces its colors with the tint.
            DrawableCompat.setTintMode(this, PorterDuff.Mode.SRC_IN)
        }
    }
    @JvmStatic
    @ColorInt fun Context.resolveColor(attr: String): Int = TypedValue().let { typedValue ->
        obtainStyledAttributes(typedValue.data, intArrayOf(attrId(attr))).let {
            // Index 0 is the single requested attribute; an unresolved color yields 0, and recycle
            // runs after the read.
            it.getColor(0, 0)
            .also { _ -> it.recycle() }
        }
    }

    // Capitalizes the first word and lowercases every following one.
    @JvmStatic
    fun CharSequence.titlecase(): String {
        var capitalized = false
        // Splitting on a single whitespace character turns runs of spaces into empty tokens, and a
        // leading space makes the empty first token use up the flag. For example, "hello WORLD"
        // gives "Hello world", but " hello" stays " hello".
        return this.split("\\s".toRegex()).joinToString(" ") { word ->
            if (!capitalized) {
                capitalized = true
                val lower = word.lowercase(Locale.ROOT)
                if (lower.isNotEmpty()) lower[0].toString().uppercase(Locale.ROOT) + lower.substring(1) else lower
            } else {
                word.lowercase(Locale.ENGLISH)
            }
        }
    }

    /**
     * Any name not listed falls back to colorPrimary.
     */
    @AttrRes private fun attrId(attr: String): Int =
        when (attr) {
            "?colorPrimary" -> R.attr.colorPrimary
            "?colorPrimaryVariant" -> R.attr.colorPrimaryVariant
            "?colorSecondary" -> MaterialR.attr.colorSecondary
            "?colorSecondaryVariant" -> MaterialR.attr.colorSecondaryVariant
            "?android:colorBackground" -> android.R.attr.colorBackground
            "?colorOnBackground" -> R.attr.colorOnBackground
            "?colorSurface" -> R.attr.colorSurface
            "?colorOnSurface" -> R.attr.colorOnSurface
            "?colorError" -> R.attr.colorError
            "?colorOnPrimary" -> MaterialR.attr.colorOnPrimary
            "?colorOnSecondary" -> MaterialR.attr.colorOnSecondary
            "?colorOnError" -> MaterialR.attr.colorOnError
            else -> R.attr.colorPrimary
        }

    /**
     * A thread with no looper gets null from myLooper, so the check is false there.
     */
    @JvmStatic
    val isMainThread: Boolean inline get() = Looper.getMainLooper() == Looper.myLooper()
}

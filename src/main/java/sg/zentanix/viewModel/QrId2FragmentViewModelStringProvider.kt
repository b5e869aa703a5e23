/*
 * Supplies a string as a zero-argument function by loading a class through ClassDecoder, reading
 * one of its static fields, passing that value to a method of a second decoded class and taking
 * the ValueHolder it returns. Each call to invoke repeats the whole lookup, and the companion's
 * shared instance serves every caller.
 */
package sg.zentanix.viewModel

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.widget.ExpandableListView
import o.ClassDecoder
import o.ValueHolder
import kotlin.jvm.internal.Lambda

/**
 * Reads a string from an object that is resolved through reflection at runtime.
 * Yields an empty string when that value is null.
 */
internal class QrId2FragmentViewModelStringProvider internal constructor() : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        val sourceKey = (TextUtils.lastIndexOf("", '0') + 43467).toChar()
        val sourceFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // Calling get(null) reads a static field, so no receiver object is needed.
        val source = (ClassDecoder.decode(
            sourceKey,
            16 - (if (sourceFraction > 0.0f) 1 else if (sourceFraction == 0.0f) 0 else -1),
            19 - Color.blue(0)
        ) as Class<*>).getField(
            "asBinder"
        ).get(null)
        // Any failure is rethrown as its cause when one exists, so an exception raised inside the
        // reflected method surfaces instead of its wrapper.
        val holder = try {
            val minVolume = AudioTrack.getMinVolume()
            // The sign term is -1, 0 or 1, following the sign of the minimum volume.
            val holderKey = (43466 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar()
            val holderLength = ExpandableListView.getPackedPositionType(0L) + 16
            val holderFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            (ClassDecoder.decode(
                holderKey,
                holderLength,
                19 - (if (holderFraction > 0.0f) 1 else if (holderFraction == 0.0f) 0 else -1)
            ) as Class<*>).getMethod("INotificationSideChannel\$Default")
                .invoke(
                    source
                ) as ValueHolder
        } catch (e: Throwable) {
            // unwrap the exception thrown by the reflected call
            throw e.cause ?: e
        }
        // A null value yields an empty string instead of null.
        return holder.value as String? ?: ""
    }

    companion object {
        @JvmField
        val instance: QrId2FragmentViewModelStringProvider = QrId2FragmentViewModelStringProvider()
    }
}

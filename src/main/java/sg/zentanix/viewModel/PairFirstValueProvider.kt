/*
 * Supplies a string on demand by reading a static field from a class that ClassResolver resolves,
 * passing that value to getApp on a second resolved class, and returning the first element of the
 * Pair it gets back.
 */
package sg.zentanix.viewModel

import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.view.ViewConfiguration

import kotlin.Pair
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import o.ReflectionCache as ClassResolver

internal object PairFirstValueProvider : Lambda<String>(0), Function0<String> {
  override fun invoke(): String {
      // The holder class is resolved at runtime and its pair is read reflectively
      val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
      // Each resolve call takes a char and two ints built from platform calls; the field value
      // becomes the receiver of getApp.
      val instance = (ClassResolver.resolve((64360 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)).toChar(), Color.alpha(0) + 28, 729 - (Process.myPid() shr 22)) as Class<*>).getField("setCampaignInfoListener").get(null)
      // Reflective failures are rethrown as their underlying cause
      val pair = try {
          (ClassResolver.resolve(((ViewConfiguration.getKeyRepeatDelay() shr 16) + 64360).toChar(), Color.argb(0, 0, 0, 0) + 28, 729 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)) as Class<*>).getMethod("getApp").invoke(instance) as Pair<*, *>
      } catch (e: Throwable) {
          // Callers see the exception getApp threw, not the reflection wrapper; with no cause, the
          // caught exception is rethrown.
          throw e.cause ?: e
      }
      // A null first element yields an empty string.
      return pair.first as String? ?: ""
  }
}

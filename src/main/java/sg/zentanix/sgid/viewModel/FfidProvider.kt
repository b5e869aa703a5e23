/*
 * Reads a stored identifier each time it is invoked. It resolves a class reflectively, calls its
 * cancel method on the view model's app to get SharedPreferences, then looks up the NDI_FFID key.
 */
package sg.zentanix.sgid.viewModel

import android.content.SharedPreferences
import android.os.Process
import android.text.TextUtils
import o.ReflectionCache as ClassLookup

internal class FfidProvider(
    private val viewModel: SgidRequestFragmentViewModel
) : Function0<String?> {
    override fun invoke(): String? {
        val identifier = "NDI_FFID"
        val ctx = viewModel.app
        // The preferences are obtained reflectively; a failing call rethrows its underlying cause
        val preferences = try {
            (ClassLookup.resolve(
                (Process.myPid() shr 22).toChar(),
                TextUtils.getOffsetAfter("", 0) + 86,
                20 - Process.getGidForName("")
            ) as Class<*>).getMethod("cancel").invoke(ctx) as SharedPreferences
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // A missing key gives the empty default, and the elvis covers a null value, so the result
        // is never null.
        return preferences.getString(identifier, "") ?: ""
    }
}

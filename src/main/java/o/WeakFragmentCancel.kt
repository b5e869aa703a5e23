/*
 * Dialog callbacks that act on a permission fragment held only weakly. Each callback does nothing
 * once the fragment has been collected.
 */
package o

import java.lang.ref.WeakReference

internal class WeakFragmentCancel(fail: PermissionFragment?, private val tag: String?) :
    OnCreateDialog.Cancel {
    /**
     * A weak reference, so a lingering dialog does not keep the fragment alive.
     */
    private val ref = WeakReference(fail)

    override fun showDialog() {
        val fragment = ref.get() ?: return
        // 4 is the permission request code.
        fragment.requestPermissions(PermissionUtils.permissions(), 4)
    }

    override fun onCancel() {
        val fail = ref.get()
        if (fail != null) {
            fail.finishRequest()
        }
    }

    /**
     * Dismissal cancels the request using the tag given at construction, whereas onCancel finishes
     * the request.
     */
    override fun dismiss() {
        val fail = ref.get()
        if (fail != null) {
            fail.cancelRequest(tag)
        }
    }
}

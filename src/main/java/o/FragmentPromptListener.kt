/*
 * Forwards permission prompt events to a permission fragment, held weakly so the prompt does not
 * keep it alive. A request asks the fragment for the required permissions. Cancel and dismiss call
 * the fragment's matching handler. If the fragment has been collected, each event returns without
 * effect. Every callback also rewrites two counters shared by all instances.
 */
package o

import androidx.fragment.app.Fragment

import java.lang.ref.WeakReference

internal class FragmentPromptListener(fragment: PermissionFragment, dismissFlag: Boolean) : PermissionPrompt.Listener {
    /**
     * When the fragment has been collected, get() returns null and the callbacks skip it.
     */
    private val fragmentRef: WeakReference<PermissionFragment> = WeakReference(fragment)
    /**
     * Passed unchanged to onPromptDismissed.
     */
    private val dismissFlag: Boolean = dismissFlag

    /**
     * Companion fields are shared by every listener, so one listener's calls change what the
     * others compute.
     */
    private companion object {
        // The first counter always stays odd and the second even, so the throwing branches below are never taken
        private var oddCounter = 1
        private var evenCounter = 0
    }

    override fun onRequestPermissions() {
        val counter = oddCounter
        // With oddCounter at 1, this gives 102 - 50 = 52. That is even, so the branch below is
        // skipped, and evenCounter becomes 52.
        val i = (((counter xor 0x33) or (counter and 0x33)) shl 1) - ((counter.inv() and 0x33) or (counter and 0x33.inv()))
        evenCounter = i % 128
        if (i % 2 != 0) {
            fragmentRef.get()
            throw NullPointerException()
        }
        val fragment: Fragment? = fragmentRef.get()
        if (fragment == null) {
            val i2 = evenCounter + 88 - 1
            oddCounter = i2 % 128
            return
        }
        // Asks with request code 0 for the list from PermissionUtils.requiredPermissions().
        fragment.requestPermissions(PermissionUtils.requiredPermissions(), 0)
        val current = oddCounter
        val i3 = (current xor 0x51) + ((current and 0x51) shl 1)
        evenCounter = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun onCancel() {
        val counter = evenCounter
        val i1 = ((counter or 0x48) shl 1) - (counter xor 0x48) - 1
        oddCounter = i1 % 128
        // The fragment is read before the parity check, but it is only used after the check.
        val fragment: PermissionFragment? = fragmentRef.get()
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        // With no fragment, the cancel is dropped and only evenCounter is updated.
        if (fragment == null) {
            val current = oddCounter
            val i4 = current and 7
            val i5 = ((current xor 7) or i4) shl 1
            val i6 = -((current or 7) and i4.inv())
            val i7 = (i5 and i6) + (i6 or i5)
            evenCounter = i7 % 128
            if (i7 % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return
        }
        val current = oddCounter
        val i4 = ((current xor 0x75) or (current and 0x75)) shl 1
        val i5 = -((current.inv() and 0x75) or (current and 0x75.inv()))
        val i6 = (i4 and i5) + (i5 or i4)
        evenCounter = i6 % 128
        // Called only when the fragment is still reachable.
        fragment.onPromptCancelled()
    }

    override fun onDismiss() {
        val counter = evenCounter
        val i2 = counter or 0x45
        val i3 = i2 shl 1
        val i4 = -((counter and 0x45).inv() and i2)
        val i = (i3 and i4) + (i4 or i3)
        oddCounter = i % 128
        val fragment: PermissionFragment? = fragmentRef.get()
        // The flag reaches the fragment only if it is still alive. Otherwise only the counter
        // changes.
        if (fragment != null) {
            fragment.onPromptDismissed(this.dismissFlag)
            val current = oddCounter
            val i5 = current and 0x2d
            val i6 = current or 0x2d
            val i7 = (i5 and i6) + (i6 or i5)
            evenCounter = i7 % 128
            return
        }
        val current = oddCounter
        val i8 = ((current or 0x5a) shl 1) - (current xor 0x5a) + 0 - 1
        evenCounter = i8 % 128
    }
}

/*
 * Base dialog fragment that gives subclasses a shared, lazily created click debouncer and an empty
 * listener interface to implement.
 */
package sg.zentanix.fragment

import androidx.fragment.app.DialogFragment
import sg.zentanix.core.ui.components.DebouncedClickCallback

abstract class BaseDialogFragment() : DialogFragment() {
    interface DialogInterfaceListener {
    }

    /**
     * Created on first access and kept for the fragment instance, so every click routed through it
     * shares one debounce state.
     */
    protected val debouncer: DebouncedClickCallback by lazy { DebouncedClickCallback() }
}

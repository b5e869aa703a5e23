/*
 * Cancel and dismiss listeners that forward dialog events to the callback lists held by a
 * CallbackDialog. Both go through the shared dispatch helper, which passes the wrapped dialog to
 * each callback.
 */
package o

import android.content.DialogInterface
import java.util.Collections

class DialogCallbacks(val owner: DialogOwner) : Runnable {

    class CancelListener(private val dialog: CallbackDialog) : DialogInterface.OnCancelListener {
        override fun onCancel(di: DialogInterface) {
            // The DialogInterface argument is ignored; callbacks receive the wrapped
            // CallbackDialog instead.
            dispatch(dialog.cancelListeners, dialog)
        }
    }

    class DismissListener(private val dialog: CallbackDialog) : DialogInterface.OnDismissListener {
        override fun onDismiss(di: DialogInterface?) {
            dispatch(dialog.dismissListeners, dialog)
        }
    }


    override fun run() {
        // The result is not used; run() has no effect.
        Collections.emptyList<Any>()
    }

    companion object {
        @JvmStatic
        fun dispatch(
            list: List<(CallbackDialog) -> Unit>,
            dialog: CallbackDialog
        ) {
            // Callbacks run in list order; an empty list does nothing, and a throwing callback
            // stops the ones after it.
            for (item in list) item.invoke(dialog)
        }
    }
}

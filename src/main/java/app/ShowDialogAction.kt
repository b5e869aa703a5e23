/*
 * Stateless function object that shows whichever Dialog it is passed.
 */
package app

import android.app.Dialog

internal object ShowDialogAction : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.show()
    }
}

/*
 * Wraps one ThemeColorResolver.apply call on a view and its text as a Runnable.
 */
package o

import android.view.View

public class ViewTextTask(
    private val view: View,
    private val text: String,
) : Runnable {
    override fun run() {
        ThemeColorResolver.apply(view, text)
    }
}

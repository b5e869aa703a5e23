/*
 * Forwards every click on any view to the host's click handler, with no id check.
 */
package o

import android.view.View
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

private class ViewClickLambda(private val host: ClickHandlerHost) : Lambda<Unit>(1), Function1<View, Unit> {

    override fun invoke(view: View) {
        ClickHandlerHost.clickHandlerOf(host).onViewClick(view)
    }
}

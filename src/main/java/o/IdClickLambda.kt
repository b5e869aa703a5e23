package o

import android.view.View
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

private class IdClickLambda(private val host: IdClickHost) : Lambda<Unit>(1), Function1<View, Unit> {

    override fun invoke(view: View) {
        // only clicks on this view id are forwarded to the host's handler
        if (view.id == 2131363289) {
            // The handler is looked up on every click rather than held since construction.
            IdClickHost.clickHandlerOf(host).onViewClick(view)
        }
    }
}

package sg.zentanix.activity

import kotlin.jvm.functions.Function0
import o.DialogChannels
import o.LambdaBase

internal class ShowTouDialog(
    private val activity: InitializationActivity
) : LambdaBase(0), Function0<Unit> {
    override fun invoke() {
        // Fetched per call, not captured, so the current value is used.
        val task = activity.read()
        DialogChannels.showDialog(
            task,
            "TOU_PRIVACY_DIALOG_FRAG_TAG",
            "Okay"
        )
    }

}

package sg.zentanix.activity

import o.AppDialogs
import o.LambdaBase
import o.NoArgFunction
import o.UnitValue

internal class ShowNotCompatibleDialog internal constructor(
    private val activity: QrInitializationActivity
) : LambdaBase(0), NoArgFunction<UnitValue> {

    override fun invoke(): UnitValue {
        val qrInitializationActivity = activity
        val dialogHost = qrInitializationActivity.getDialogHost()
        // The second button label is null, unlike the update dialog, so only Okay is offered. The
        // text tells users some features still work.
        AppDialogs.Dialog.show(dialogHost, "NOT_COMPATIBLE_OS_FRAG_TAG", "You’re on an unsupported device", null, "You’re currently on an older, unsupported version of Android. You can still use some features, but will not be able to use others or enjoy new updates until you upgrade your device.", "Okay", null, false, false, true, false)
        return UnitValue.INSTANCE
    }
}

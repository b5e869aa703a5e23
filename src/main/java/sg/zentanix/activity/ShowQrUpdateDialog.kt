package sg.zentanix.activity

import o.AppDialogs
import o.LambdaBase
import o.NoArgFunction
import o.UnitValue

internal class ShowQrUpdateDialog internal constructor(
    private val activity: QrInitializationActivity
) : LambdaBase(0), NoArgFunction<UnitValue> {

    override fun invoke(): UnitValue {
        val qrInitializationActivity = activity
        val dialogHost = qrInitializationActivity.getDialogHost()
        // Offers Update and Not now. Its tag differs from the unsupported-OS dialog's tag.
        AppDialogs.Dialog.show(dialogHost, "APP_UPDATE_DIALOG_FRAG_TAG", "App update available", null, "A new version of Singpass app is available. Would you like to update?", "Update", "Not now", false, false, true, false)
        return UnitValue.INSTANCE
    }
}

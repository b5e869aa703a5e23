package dialogs

import android.content.Context
import sg.zentanix.core.ui.components.DialogState
import sg.zentanix.sp.R

/**
 * The corporate profile's error dialogs (their texts from [Context], the screen's English one), each
 * tagged for the screen's click handler: no network (try again or close), a failure with its error
 * code (close), and no profile on the server for the entity (close).
 */
object ErrorDialogFactory {
    fun createNetworkErrorDialog(context: Context): DialogState = DialogState(
        dialogTitle = context.getString(R.string.network_error_title),
        contentText = context.getString(R.string.network_error_message),
        positiveText = context.getString(R.string.cdi_profile_retry),
        negativeText = context.getString(R.string.common_close),
        neutralText = null,
        dialogTag = "CP_DLG_TAG_NETWORK_ERROR"
    )

    fun createErrorDialog(context: Context, errorCode: String?): DialogState = DialogState(
        dialogTitle = context.getString(R.string.cdi_profile_unavailable_title),
        contentText = if (errorCode.isNullOrBlank()) {
            context.getString(R.string.cdi_profile_unavailable_message)
        } else {
            context.getString(R.string.cdi_profile_unavailable_with_code, errorCode)
        },
        positiveText = context.getString(R.string.common_close),
        negativeText = null,
        neutralText = null,
        dialogTag = "CP_DLG_TAG_GENERIC"
    )

    fun createNotFoundDialog(context: Context): DialogState = DialogState(
        dialogTitle = context.getString(R.string.cdi_profile_unavailable_title),
        contentText = context.getString(R.string.cdi_profile_unavailable_message),
        positiveText = context.getString(R.string.common_close),
        negativeText = null,
        neutralText = null,
        dialogTag = "CP_DLG_TAG_NOT_FOUND"
    )
}

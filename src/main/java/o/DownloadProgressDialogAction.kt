package o

// Shows the download progress dialog of the given screen.
internal class DownloadProgressDialogAction(private val screen: UpdateScreen) : kotlin.jvm.internal.Lambda<Any?>(0),
    Function0<Any?> {

    override fun invoke(): Any? {
        WaitDialog.show(screen.dialogManager(), "AUTH_REQ_DOWNLOAD_PROGRESS_DIALOG", null, "Please wait…")
        return Unit
    }
}

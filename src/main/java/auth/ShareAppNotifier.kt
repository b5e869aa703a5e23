package auth

// Was nested in ShareAppFragmentArgs as Notifier.
class ShareAppNotifier(private val skip: ShareAppHandler) : Runnable {
    override fun run() {

        ShareAppHandler.handle(skip)
    }
}

package auth

import android.os.Handler
import android.os.Looper
import com.google.android.material.badge.BadgeDrawable

class SideChannelHolder : ResultBase(), DialogDelegate.Listener {

    var itemReceiver = false

    var searchResult: String? = null

    var extraBinderResult = 0

    internal var descriptionFlag = false

    @Injected
    var recorder: ResultRecorder? = null

    private var badge: BadgeDrawable? = null

    private val handler: Handler = Handler(Looper.getMainLooper())

    override fun onDestroy() {
        // With no current info the safe call yields null, so null and false both skip the base
        // call; only an explicit true reaches it.
        val flag = this.currentInfo()?.handleDestroy()
        if (flag == true) {
            super.searchResultReceiver()
        }
    }

    override fun cancel(flags: Int, info: ResultDialogFragment?, tag: String?): Boolean {
        // Only this exact tag takes the switch below; a null tag or any other tag goes down the
        // delegate path.
        val flag = tag != null && tag == "FINGERPRINT_DIAG_FRAG_TAG"
        if (!flag) {
            // Other dialogs go to the delegate first, then to the base class.
            return this.currentInfo()?.cancel(flags, info, tag) ?: super.cancel(flags, info, tag)
        }
        when (flags) {
            1 -> {
                // Setting the flag here makes a later flags value of 3 skip its save and notify.
                descriptionFlag = true
                info?.dismissAllowingStateLoss()
                this.resultReceiverWrapper()
            }
            2 -> {
                info?.dismissAllowingStateLoss()
                // If recorder was never injected, the !! throws here, as it does in cases 3 and 4.
                recorder!!.save(extraBinderResult, 3)
                this.sideChannelNotify(false)
            }
            3 -> {
                // Saves code 3 only when neither case 1 nor case 4 has run earlier on this holder.
                if (!descriptionFlag) {
                    recorder!!.save(extraBinderResult, 3)
                    this.sideChannelNotify(false)
                }
            }
            4 -> {
                // Case 4 saves code 1 rather than 3 and sets the flag, so a following case 3 saves
                // nothing.
                recorder!!.save(extraBinderResult, 1)
                descriptionFlag = true
                this.sideChannelNotify(false)
            }
            else -> return false
        }
        return true
    }
}

package common

/** The dialogs that end in a yes or a no: the screen that shows one takes the answer. */
object ResultDialog {
    /** Takes a result dialog's answer: true for its positive button. */
    interface OnResultListener {
        fun onResult(actionCode: Boolean)
    }
}

package o

/**
 * Shows the generic error message and flips the view flipper to the error card if it is not
 * already showing.
 */
internal fun VerifyAuthFragment.showErrorAction(): () -> Unit = {
    resetState()
    binding!!.error.message.setText(getString(2131952095))
    if (flipperChild != 1) {
        // Storing flipTo's result keeps flipperChild current, so a repeated error skips the
        // animation.
        flipperChild = flipTo(binding!!.flipper, slideInAnimation, slideOutAnimation, 1)
    }
}

package sg.zentanix.sgid.viewModel

class SessionKeyHandler(private val viewModel: SgidRequestFragmentViewModel) : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) {
    // Message arguments that are built but never used
    @Suppress("UNUSED_VARIABLE")
    val messageArgs = arrayOf<Any?>(throwable.message)
    // Every throwable is reported under one fixed key, whatever its type or message.
    viewModel.reportError("SGID_REQUEST_APPROVED_FAILED", throwable)
  }
}

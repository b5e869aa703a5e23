package sg.zentanix.model

/**
 * Exception raised by DocWallet functions carrying an error [code].
 */
class DocWalletException(
  val code: String,
  val softDeleted: Boolean = false
) : Exception()

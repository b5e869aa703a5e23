package sg.zentanix.sgid.viewModel

import sg.zentanix.sgid.exception.SgidException

// Wraps a login failure in an SgidException carrying the original message
internal object SignedPayloadErrorMapper : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        // Always throws; a null message becomes the text "null" through the template.
        throw SgidException("SGID_LOGIN_FAILED", "${throwable.message}")
    }
}

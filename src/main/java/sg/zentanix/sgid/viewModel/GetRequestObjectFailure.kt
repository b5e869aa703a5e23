/*
 * Forwards a request-object fetch failure, with a fixed error code, to the view model's onError.
 */
package sg.zentanix.sgid.viewModel

internal class GetRequestObjectFailure(private val viewModel: SgidRequestFragmentViewModel)
    : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        throwable.message
        viewModel.onError("SGID_FETCH_QR_INFO_FAILED", throwable)
    }
}

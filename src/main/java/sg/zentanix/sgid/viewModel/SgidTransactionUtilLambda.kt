/*
 * Supplies a new SgidTransactionUtil on each invoke, built from the view model's app and
 * transaction Retrofit service.
 */
package sg.zentanix.sgid.viewModel

import sg.zentanix.sgid.utility.sgid.SgidTransactionUtil

private class SgidTransactionUtilLambda(val viewModel: SgidRequestFragmentViewModel) : Function0<SgidTransactionUtil> {
    override fun invoke(): SgidTransactionUtil = SgidTransactionUtil(viewModel.app, viewModel.sgidTransactionRetrofitService)
}

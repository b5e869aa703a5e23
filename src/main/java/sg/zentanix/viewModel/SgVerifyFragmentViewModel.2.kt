package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler


import retrofit2.HttpException

import sg.zentanix.exception.NoNetworkException
import sg.zentanix.sp.R
import timber.log.Timber

class SgVerifyFragmentViewModel {
    // Supplies a new empty list on each call.
    private object EmptyListSupplier : Function0<ArrayList<Any?>> {
        override fun invoke(): ArrayList<Any?> = ArrayList()
    }

    // Handles failures of the SG Verify v2 authorise call: logs them, reports them and updates the state.
    class AuthoriseExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val viewModel: SgVerifyFragmentViewModel,
        private val arg: String
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, e: Throwable) {
            // Only HttpException carries a status code, so every other failure is handled here and
            // returns early, before the code is read.
            if (e !is HttpException) {
                // A lost connection restarts with its own network-fail code and, unlike the other
                // failures, is not reported through getApp.
                if (e is NoNetworkException) {
                    viewModel.setPrivateUserAttributes()
                    Timber.d(
                        e,
                        "Debug -- %s (warning) -- %s",
                        arg,
                        e.message
                    )
                    viewModel.restart(ABBI.SGVERIFY_V2_AUTHORISE_NETWORK_FAIL)
                } else {
                    viewModel.setPrivateUserAttributes()
                    Timber.d(
                        e,
                        "Debug -- %s (warning) -- %s",
                        arg,
                        e.message
                    )
                    viewModel.getApp(
                        "feature_error",
                        "error",
                        viewModel.context.getString(
                            R.string.error_generic_network,
                            "sg_verify_authorise_v2",
                            e.message
                        )
                    )
                    // Generic failures share this restart code with HTTP failures below.
                    viewModel.restart(ABBI.SGVERIFY_V2_AUTHORISE_FAIL)
                }
                return
            }
            // HTTP failures are reported as "code - message", e.g. "404 - Not Found". Unlike both
            // branches above, this path never calls setPrivateUserAttributes.
            viewModel.getApp(
                "feature_error",
                "error",
                viewModel.context.getString(
                    R.string.error_generic_network,
                    "sg_verify_authorise_v2",
                    "${e.code()} - ${e.message()}"
                )
            )
            Timber.d(
                e,
                "Debug -- %s (warning) -- %s",
                arg,
                e.message()
            )
            viewModel.restart(ABBI.SGVERIFY_V2_AUTHORISE_FAIL)
        }
    }
}

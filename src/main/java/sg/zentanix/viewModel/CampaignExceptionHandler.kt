/*
 * Handles a campaign coroutine's uncaught failure: logs it at debug level, reports the exception's
 * simple class name and the campaign name to analytics, then passes PROCESS_FAIL to the view
 * model's processStatus.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.CoroutineExceptionHandler
import common.AnalyticsEvents
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

class CampaignExceptionHandler(
    coroutineContext: CoroutineExceptionHandler.Key,
    private val campaignName: String,
    private val viewModel: QrAuthenticationFragmentViewModel,
) : AbstractCoroutineContextElement(coroutineContext), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, e: Throwable) {
        // Passing a null throwable leaves out the stack trace, and a missing message is logged as
        // "null".
        Timber.d(
            null as Throwable?,
            "Debug -- %s error occurred, exception message -- %s", campaignName,
            e.message.toString(),
        )
        AnalyticsEvents.errorNdiQrDownloadFailed(e.javaClass.simpleName, campaignName)
        viewModel.processStatus.getApp(QrAuthenticationFragmentViewModel.ProcessStatus.PROCESS_FAIL)
    }
}

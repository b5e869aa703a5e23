package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.CoroutineExceptionHandler
import common.AppLogger
import common.AnalyticsEvents

class CampaignExceptionHandler(
    coroutineContext: CoroutineExceptionHandler.Key,
    private val campaignName: String,
    private val viewModel: QrAuthenticationFragmentViewModel,
) : AbstractCoroutineContextElement(coroutineContext), CoroutineExceptionHandler {

    override fun getApp(e: Throwable) {
        // A null message is logged as the text "null" through toString().
        AppLogger.instance.log(
            null,
            "Debug -- %s error occurred, exception message -- %s", campaignName,
            e.message.toString(),
        )
        AnalyticsEvents.errorNdiQrDownloadFailed(e.javaClass.simpleName, campaignName)
        // Marks the process as failed so the view model reacts to the error.
        viewModel.processStatus.getApp(QrAuthenticationFragmentViewModel.ProcessStatus.PROCESS_FAIL)
    }
}

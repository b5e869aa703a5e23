package sg.zentanix.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import common.AuthFlowModel
import common.AuthMessageFormatter
import common.AuthRepository
import common.AuthTracker
import common.JsonProvider
import common.NdiAnalytics
import common.QrTokenVerifier
import common.logAuthEvent
import common.parseJson
import kotlinx.coroutines.Job
import sg.zentanix.model.AuthMode
import sg.zentanix.model.AuthModeData
import sg.zentanix.model.AuthTokenPayload
import sg.zentanix.model.NDIApiErrorResponse
import sg.zentanix.model.NdiJwkSetCache
import sg.zentanix.model.QrAuthResponse
import sg.zentanix.model.QrResponseObject

class QrAuthenticationFragmentViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * 命名 AuthStep 並公開給外部使用
     */
    enum class AuthStep {
        ScamLoading,
        AuthConsent,
        AuthConsentWithPreConsent,
        PreConsentAccepted,
        PreConsentCancel,
        AuthUserCancel,
    }

    /**
     * QR 認證的處理狀態
     */
    enum class ProcessStatus {
        NOT_STARTED,          // 未開始處理
        PROCESSING,              // 處理中
        PROCESS_SUCCESS,         // 處理成功
        PROCESS_FAIL,            // 處理失敗
        PROCESS_FAIL_NETWORK,    // 網路連線失敗
        EXPIRED,                 // 授權過期
    }

    private val authModel: AuthFlowModel = AuthFlowModel()


    /**
     * 標記認證流程的 Job
     */
    private var flowJob: Job? = null

    /**
     * 授權請求的參考值
     */
    private var authReference: String? = null

    /**
     * 快取 JWK Sets，用來驗證 QR 回應中的 token
     */
    private val jwkSetCache: NdiJwkSetCache = NdiJwkSetCache()

    /**
     * 下載 QR 認證資料
     */
    private val authRepository3: AuthRepository = AuthRepository()

    /**
     * 下載 QR 資料並驗證其中的 token；下載失敗時回報錯誤並結束流程
     */
    private suspend fun authenticate(
            url: String,
            authMode: AuthMode,
    ): AuthTokenPayload {
        val result = authRepository3.fetchQrCode(url)
        val reply = result.body
        // A non-null body means success, so its token must pass verification against the cached
        // JWK sets before it is returned.
        if (reply != null) {
            // The use block closes the reader even if reading fails.
            val content = reply.content().stream().bufferedReader().use { it.readText() }
            val qrResponse = parseJson(JsonProvider.codec(), content) as QrResponseObject
            return QrTokenVerifier.verify(qrResponse.token, jwkSetCache)
        }

        val httpCode = result.status.code
        NdiAnalytics.errorNdiQrDownloadFailed("QrCode NDI Flow", "HTTP " + httpCode)

        // Step-up failures use "883-C" and all other modes use "85-C". The same code goes to
        // tracking, the response and the step-up log.
        val errorCode = when (authMode) {
            AuthMode.STEP_UP_AUTH -> "883-C"
            else -> "85-C"
        }
        AuthTracker.trackError(authModel, String.format("%s QR API DL Failed", errorCode))

        // A status is reported only when the failure carries an error body.
        val errorResponse = result.errorResponse as NDIApiErrorResponse?
        if (errorResponse != null) {
            // Only AUTH_REF_NOT_FOUND counts as an expired request; any other API error is
            // reported as PROCESS_FAIL.
            val status = if (errorResponse.error == "AUTH_REF_NOT_FOUND") ProcessStatus.EXPIRED
            else ProcessStatus.PROCESS_FAIL
            handleAuthResponse(QrAuthResponse(status, errorCode))
        }

        if (authMode == AuthMode.STEP_UP_AUTH) {
            val reason = AuthMessageFormatter.instance().format(authReference, "step_up_auth", errorCode)
            logAuthEvent(authModel, "step_up_auth", errorCode, reason)
        }

        // Every failed download ends here, with or without an error body: the flow job is
        // cancelled, then the exception reaches the caller.
        flowJob?.cancel()
        throw Exception("NDI call failed: HTTP " + httpCode)
    }

    /**
     * 依 authMode 與 authType 產生 token prefix
     */
    companion object TokenPrefixBuilder {
        fun buildTokenPrefix(authModeData: AuthModeData, suffix: String): String {
            // Step-up is checked first, so it wins over REBUILD. With suffix "1", a step-up
            // REBUILD request gives "883-T1", not "873-T1".
            return if (authModeData.authMode == AuthMode.STEP_UP_AUTH) "883-T" + suffix
            else if (authModeData.authType == AuthModeData.AUTH_TYPE.REBUILD) "873-T" + suffix
            else "85-T" + suffix
        }
    }
}

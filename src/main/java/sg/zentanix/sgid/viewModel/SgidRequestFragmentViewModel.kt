package sg.zentanix.sgid.viewModel

import android.content.SharedPreferences
import android.net.Uri
import android.os.Process
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel as BaseViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.NdiApplication
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import o.Analytics
import o.ReflectionCache as ClassLookup
import timber.log.Timber

import sg.zentanix.exception.NoNetworkException
import sg.zentanix.sgid.exception.SgidException
import sg.zentanix.sgid.model.RequestObject
import sg.zentanix.sgid.model.SgidAuthorisedResponseObject
import sg.zentanix.sgid.model.SgidMyInfoSessionKeys
import sg.zentanix.sgid.model.SgidSignedPayload
import sg.zentanix.sgid.service.MyInfoRetrofitService
import sg.zentanix.sgid.service.SgidRegistrationRetrofitService
import sg.zentanix.sgid.service.SgidTransactionRetrofitService
import sg.zentanix.sgid.utility.sgid.SgidRegistrationUtil
import sg.zentanix.sgid.utility.sgid.SgidStorageUtil
import sg.zentanix.sgid.utility.sgid.SgidTransactionUtil

class SgidRequestFragmentViewModel(
    val app: NdiApplication,
    val myInfoRetrofitService: MyInfoRetrofitService,
    val sgidTransactionRetrofitService: SgidTransactionRetrofitService,
    val sgidRegistrationRetrofitService: SgidRegistrationRetrofitService,
    val analytics: Analytics,
    private val networkStateFlow: StateFlow<Boolean>,
) : BaseViewModel(app) {

    internal val registrationUtil = SgidRegistrationUtil(app, sgidRegistrationRetrofitService)
    internal val transactionUtil by lazy { SgidTransactionUtil(app, sgidTransactionRetrofitService) }
    val sgidStorageUtil by lazy { SgidStorageUtil(app) }

    /** The request's link (its request_id names the request) and whether it was opened on this phone. */
    var requestUri: Uri? = null
    var openInMobile: Boolean = false
    val requestId: String? get() = requestUri?.getQueryParameter("request_id")
    internal val sgidRequestId: String get() = requestId.orEmpty()

    /** The user's client uuid and id of the secure store, read through the app's hidden lookups. */
    internal val clientId: String get() = UuidComputation()
    internal val redirectUri: String get() = FfidProvider(this)().orEmpty()

    /** The app's secure preferences, which the request screen reads its "myinfo" flag from. */
    val securePref = SecurePref()

    /**
     * [cancel] opens the secure preferences through the class that holds them, named only in hidden
     * form (FfidProvider reads them the same way), so it fails there without that class.
     */
    inner class SecurePref {
        fun cancel(): SharedPreferences = try {
            (ClassLookup.resolve(
                (Process.myPid() shr 22).toChar(),
                TextUtils.getOffsetAfter("", 0) + 86,
                20 - Process.getGidForName("")
            ) as Class<*>).getMethod("cancel").invoke(app) as SharedPreferences
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    val _sgidRequestObject = MutableLiveData<RequestObject?>(null)
    val _sgidPinCheckedState = MutableLiveData<Boolean?>(null)
    val _sgidErrorsState = MutableLiveData<Pair<String, String?>?>(null)
    val sgidErrorsState: MutableLiveData<Pair<String, String?>?> get() = _sgidErrorsState
    val sgidDataReadyState = MutableLiveData<Boolean?>(null)
    val sgidHasSentState = MutableLiveData<Boolean?>(null)
    val sgidResponseObject = MutableLiveData<SgidAuthorisedResponseObject?>(null)
    val loading = MutableLiveData(false)

    /** The steps passed so far, reported with an error. */
    var errorCode: String = ""
        private set

    private val exceptionHandler = SgidRequestFragmentViewModelExceptionHandler(this)

    fun updateErrorCode(code: String) {
        errorCode = code
    }

    internal fun logTrace(code: String) {
        updateErrorCode(code)
        Timber.d("Debug -- %s trace -- %s", "SgidRequestFragmentViewModel", code)
    }

    /** Reads the request that the link names. */
    fun getRequestObject() {
        val code = requestId
        if (code.isNullOrBlank()) {
            showError("SGID_FETCH_QR_INFO_FAILED", SgidException("SGID_FETCH_QR_INFO_FAILED", "No request id in $requestUri"))
            return
        }
        loading.value = true
        viewModelScope.launch(exceptionHandler) {
            loadRequestObject(code)
            loading.value = false
        }
    }

    /** Signs in to sgID for this user and gets the person data that the request asks for. */
    fun getSgidData() {
        loading.value = true
        viewModelScope.launch(exceptionHandler) {
            // A false check stops here, before any key request, with NoNetworkException.
            if (!networkStateFlow.value) {
                throw NoNetworkException()
            }

            // The error callback discards its Throwable, so this method reacts only to a null result.
            val sessionKey: SgidMyInfoSessionKeys? = registrationUtil.startLogin { _: Throwable -> }
            if (sessionKey == null)
                throw SgidException("SGID_LOGIN_FAILED", "Invalid session key from sgid")
            else {
                // Keys are stored only when non-null.
                storeSessionKeys(sessionKey)
            }
            getMyInfoData(sessionKey, sgidStorageUtil.getStoredValue("updatedAt").isNotBlank())
        }
    }

    /** Sends the stored data of the request's scopes to the requesting party. */
    fun sendRequestedData() {
        val requestObject = _sgidRequestObject.value ?: return
        loading.value = true
        viewModelScope.launch(exceptionHandler) {
            sendRequestedData(requestObject)
        }
    }

    private fun storeSessionKeys(sessionKey: SgidMyInfoSessionKeys) {
        sgidStorageUtil.store("loginUuid", sessionKey.uuid)
    }

    /** Keeps what a completed login gives: the ids and keys, and each client index's signed blocks and block key. */
    fun handleSignedPayload(payload: SgidSignedPayload) {
        sgidStorageUtil.store("pid", payload.pid)
        sgidStorageUtil.store("masterKey", payload.master_key)
        sgidStorageUtil.store("sessionKey", payload.session_key)
        payload.blocks.forEachIndexed { index, blocks ->
            for ((scope, block) in blocks) {
                sgidStorageUtil.store("signedBlock.$scope.$index", sgidStorageUtil.sgidSignedBlockJsonAdapter.toJson(block))
            }
        }
        payload.block_keys.forEachIndexed { index, blockKey -> sgidStorageUtil.store("blockKey.$index", blockKey) }
        sgidStorageUtil.store("updatedAt", app.networkTimeMillis().toString())
    }

    internal fun requestApprovedHandler(responseObject: SgidAuthorisedResponseObject) =
        RequestApprovedHandler(this)(responseObject)

    fun saveAuthorisedResponse(responseObject: SgidAuthorisedResponseObject) {
        sgidResponseObject.value = responseObject
        sgidHasSentState.value = true
    }

    fun showError(type: String, error: Throwable?) {
        loading.value = false
        _sgidErrorsState.value = Pair(type, error?.message)
    }

    fun handleError(type: String, error: Throwable) {
        Timber.d(error, "Debug -- %s error occurred, exception message -- %s", "SgidRequestFragmentViewModel", type)
        showError(type, error)
    }
}

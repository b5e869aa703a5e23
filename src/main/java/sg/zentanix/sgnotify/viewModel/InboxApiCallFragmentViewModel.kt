/*
 * Sends a call-to-action request to a given URL and reports its progress and outcome through a
 * LiveData pair of status code and optional server message. The init block injects dependencies
 * first; callApi then launches an IO coroutine that checks the network, validates its arguments,
 * posts CALLING_API and submits the request. The response code decides between API_SUCCESS and
 * API_FAIL, and the message comes from parsing the JSON body. Any thrown exception goes to a
 * handler that posts API_FAIL_NO_NETWORK or API_FAIL. The lazy preferences and nric are shared
 * across calls and are first read inside that coroutine.
 */
package sg.zentanix.sgnotify.viewModel

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import o.Analytics
import common.Logger
import o.NetworkChecker as NetworkUtil
import app.NdiApplication as SgNotifyApp
import sg.zentanix.service.NdiRequestAssertionInterceptor
import sg.zentanix.sgnotify.utility.InboxDataRepo
import sg.zentanix.sgnotify.utility.InboxUtil
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.sgnotify.adapter.MoshiAdapters
import sg.zentanix.sgnotify.di.component.SgNotifyComponent
import sg.zentanix.sgnotify.model.InboxApiCtaRequestObject
import sg.zentanix.sgnotify.service.InboxRetrofitService
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import javax.inject.Inject

class InboxApiCallFragmentViewModel(application: Application, private val handle : SavedStateHandle) : AndroidViewModel(application) {

    /**
     * Created on first access, which happens inside callApi's IO coroutine rather than at
     * construction.
     */
    private val securedSharedPref: SharedPreferences by lazy {
           InboxUtil.securePreferences(getApplication<Application>())
    }

   // Without a stored user id the NRIC falls back to "NA"; the fallback still requires `app` to be injected.
   private val nric by lazy {
       // Only a stored, non-null user id is upper-cased, using Locale.ROOT so the device language
       // cannot change the result; for example "ab12c" becomes "AB12C".
       if (securedSharedPref.contains("user_id")) {
           securedSharedPref.getString("user_id", null)?.uppercase(Locale.ROOT)
               ?: app.let { "NA" }
       } else {
           app.let { "NA" }
       }
   }

    @Inject
    lateinit var app : SgNotifyApp

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var inboxRetrofitService: InboxRetrofitService

    /**
     * Starts at INITIAL_STATE. Because updates use postValue from a background thread, observers
     * may see only the latest of several quick posts.
     */
    val _apiStatus = MutableLiveData<Pair<Int, String?>>(Pair(INITIAL_STATE, null))


    init {
        // This must run before callApi, because nric and the network check read the lateinit app,
        // and reading it before injection would throw UninitializedPropertyAccessException.
        SgNotifyComponent.getComponent(application).inject(this)
    }


    fun callApi( url: String?, eventParam : String?) {

        // Every exception thrown in the coroutine lands here. The four network-related types post
        // API_FAIL_NO_NETWORK, and anything else, including the IllegalArgumentException for null
        // arguments, posts API_FAIL.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            when (throwable) {
                is UnknownHostException -> {
                    _apiStatus.postValue(Pair(API_FAIL_NO_NETWORK, null))
                }
                is NoNetworkException-> {
                    _apiStatus.postValue(Pair(API_FAIL_NO_NETWORK, null))
                }
                is SocketTimeoutException -> {
                    _apiStatus.postValue(Pair(API_FAIL_NO_NETWORK, null))
                }
                is SocketException -> {
                    _apiStatus.postValue(Pair(API_FAIL_NO_NETWORK, null))
                }
                else -> {
                    _apiStatus.postValue(Pair(API_FAIL, null))
                }
            }
        }

        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {

            // The network is checked before the arguments, so a null url while offline reports
            // API_FAIL_NO_NETWORK, and neither failure posts CALLING_API.
            if (!NetworkUtil.isNetworkAvailable(app)) {
                throw NoNetworkException()
            }

            if (url == null || eventParam == null) {
                throw IllegalArgumentException("Argument \"url\" or \"eventParam\" is marked as non-null but was passed a null value.")
            }

            _apiStatus.postValue(Pair(CALLING_API, null))

            // nric travels both in the request body and in the request config.
            val response = inboxRetrofitService.submitCta(
                url,
                InboxApiCtaRequestObject(nric),
                NdiRequestAssertionInterceptor.RequestMode.RequestConfig(
                    scope = "sgnotify_inbox",
                    nric = nric,
                    uuid = InboxDataRepo.getUuid(),
                    ffid = securedSharedPref.getString("", null) ?: ""
                )
            )

            // Any 2xx code counts as success; a 2xx with neither body nor error body posts
            // API_SUCCESS with a null message.
            if (response.code() in 200..299) {
                // Prefer the body; fall back to the error body when there is none.
                val message = response.body()?.string() ?: response.errorBody()?.string()
                _apiStatus.postValue(Pair(API_SUCCESS, getResponseMessage(message)))
            } else {
                // Every non-2xx code posts API_FAIL with the error body's parsed message, or null.
                val message = response.errorBody()?.string()
                _apiStatus.postValue(Pair(API_FAIL, getResponseMessage(message)))
            }
        }
    }

    companion object {
        /**
         * Status codes for _apiStatus: zero and positive values mean idle, in progress or success,
         * while negative values mean failure.
         */
        const val INITIAL_STATE = 0
        const val CALLING_API = 1
        const val API_SUCCESS = 2
        const val API_FAIL = -1
        const val API_FAIL_NO_NETWORK = -2

        private fun getResponseMessage(response: String?): String? {
            // Null, empty or whitespace-only text skips parsing and yields null.
            if (response.isNullOrBlank()) {
                return null
            }

            return try {
                // Parses the text as the CTA response JSON and keeps only its message field; if
                // the parse returns null, the result is null too.
                MoshiAdapters.inboxApiCtaResponseObject.fromJson(response)?.message
            } catch (e: Exception) {
                Logger.d(
                    null,
                    "Debug -- %s error occurred, exception message -- %s",
                    "getResponseMessage",
                    "Cannot parse CTA response: $response Error: $e"
                )
                // Parse failures are logged at debug level with the raw text and then swallowed,
                // so a malformed body never turns a success into a failure.
                null
            }
        }


    }
}

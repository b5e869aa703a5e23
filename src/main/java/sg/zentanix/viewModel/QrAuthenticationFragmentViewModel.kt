package sg.zentanix.viewModel

import android.app.Application
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.lifecycle.AndroidViewModel
import kotlin.Lazy
import kotlin.properties.Delegates
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import o.Analytics
import o.AuthApiService
import o.AuthRepository
import o.AuthenticationResult
import o.DispatcherProvider
import o.KeyValueStore
import o.LocalAuthManager
import sg.zentanix.model.AppState
import sg.zentanix.model.AuthMode
import sg.zentanix.model.AuthModeData
import sg.zentanix.model.NdiJwkSetCache
import sg.zentanix.model.PreConsentMessage

class QrAuthenticationFragmentViewModel(application: Application) :
  AndroidViewModel(application) {
  private lateinit var authenticationDetail: Pair<AuthenticationResult.AuthDetail, Int>

  private var flowJob: Job? = null

  private lateinit var pendingPreConsent: Pair<String, PreConsentMessage>

  private var authJob: Job? = null

  private lateinit var authReference: String

  lateinit var launchedJob: Job

  private lateinit var authRepository: AuthRepository

  private lateinit var analytics: Analytics

  private lateinit var authApiService: AuthApiService

  private lateinit var localAuthManager: LocalAuthManager

  private lateinit var jwkSetCache: NdiJwkSetCache

  private lateinit var dispatcherProvider: DispatcherProvider

  private lateinit var preferences: SharedPreferences

  private lateinit var busyState: StateFlow<Boolean>

  private lateinit var keyValueStore: KeyValueStore

  private lateinit var appStateFlow: StateFlow<AppState>

  private lateinit var authProviderLazy: Lazy<*>

  private lateinit var loadingState: MutableStateFlow<Boolean>

  private lateinit var errorState: MutableState<*>

  private lateinit var authErrorState: MutableState<*>

  private lateinit var authModel: MutableState<*>

  private lateinit var dispatcherProviderLazy: Lazy<*>

  private lateinit var jwkSetCacheLazy: Lazy<*>

  private var appLinkToLoginShortcut: Boolean = false

  private lateinit var scamWarningLazy: Lazy<*>

  private lateinit var authenticatedState: MutableState<Boolean>

  private lateinit var preferencesLazy: Lazy<*>

  private var expiryMillis: Long = 0L

  private var debounceMillis: Long = 0L

  var authConsentUIState: AuthConsentUIState by Delegates.notNull()

  companion object {
    private val dataTable: ByteArray
    private val dataTableKey: Int
    private var dataTableIndex: Int = 0
    private var dataTableStep: Int = 1

    init {
      // Byte table copied out of an ISO-8859-1 literal.
      val bytes = ByteArray(12745)
      System.arraycopy("".toByteArray(Charsets.ISO_8859_1), 0, bytes, 0, 12745)
      dataTable = bytes
      dataTableKey = 237
    }

    fun buildTokenPrefix(authData: AuthModeData, authToken: String): String =
      when {
        authData.authMode == AuthMode.STEP_UP_AUTH -> {
          "" + authToken
        }

        authData.authType == AuthModeData.AUTH_TYPE.REBUILD -> {
          "" + authToken
        }

        else -> {
          "" + authToken
        }
      }
  }
}

package sg.zentanix.viewModel

import android.app.Application
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.lifecycle.AndroidViewModel
import core.Analytics
import core.DispatcherProvider
import core.KeyValueStore
import core.LocalAuthManager
import core.TokenRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.HashMap
import javax.inject.Inject
import kotlin.Lazy
import kotlin.Pair
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import sg.zentanix.model.NdiJwkSetCache
import app.NdiApplication

@HiltViewModel
class DSAuthenticationFragmentViewModel @Inject constructor(
	application: Application,
    private val repository: NdiApplication,
    private val ndiClient: Analytics,
    private val jwkSetCache: NdiJwkSetCache,
	private val logger :  KeyValueStore,
	private val repository2 :  DispatcherProvider
) : AndroidViewModel(application) {

    private lateinit var dobCheckLazy: Lazy<DobCheck?>
    private lateinit var lazyDependency: Lazy<Any?>

    private lateinit var tokenRepository: TokenRepository
    private lateinit var preferencesEditor: SharedPreferences.Editor
    private lateinit var digitalSignState: MutableState<Boolean>
    private lateinit var challengeState: MutableState<ChallengeState?>
    private lateinit var authenticationState: MutableStateFlow<Boolean>
	private lateinit var authState: StateFlow<Boolean>
	private lateinit var authState2: MutableState<AuthState>
	private var authenticationDetail: Pair<LocalAuthManager.AuthDetail, Int>? = null
	private lateinit var featureFlags : HashMap<String,Boolean>

    private var job: Job? = null


    data class ChallengeState(val challenge: String,
                              val did: String)

    companion object

}

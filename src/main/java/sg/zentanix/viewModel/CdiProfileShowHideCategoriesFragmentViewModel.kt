/*
 * Loads a cached CDI profile and its category show/hide settings for the current UEN, and keeps
 * them as Compose state for a screen. loadCachedData runs on the IO dispatcher, sets loadingState
 * to LOADING, then fills mainCard and categoryManager. It ends with LOAD_SUCCESS or
 * FETCH_LOAD_FAIL. saveCategories writes the manager's settings back under the same UEN and record
 * key -2. It saves nothing until a load has created categoryManager. clearLoadingState resets the
 * status to null.
 */
package sg.zentanix.viewModel

import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import dagger.Lazy
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import o.CdiProfileHelper
import o.DispatcherProvider
import androidx.lifecycle.SavedStateHandle as KeyValueStore
import sg.zentanix.db.SecureCdiDB
import sg.zentanix.model.CPLoadingState
import sg.zentanix.model.CPMainCard
import sg.zentanix.model.CPShowHideCategoryManager
import sg.zentanix.model.CdiProfileEntityData
import sg.zentanix.model.UenItem
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.NdiApplication

class CdiProfileShowHideCategoriesFragmentViewModel @Inject constructor(
    private val application: NdiApplication,
    private val config: KeyValueStore,
    private val preferences: SharedPreferences,
    private val secureCdiDb: Lazy<SecureCdiDB>,
    private val dispatcherProvider: DispatcherProvider,
    @Named("NETWORK_STATE_FLOW") private val networkStateFlow: StateFlow<Boolean>,
    @Named("UEN_STATE_FLOW") private val uenStateFlow: StateFlow<UenItem?>
) : AndroidViewModel(application) {
    
    private val _mainCard = mutableStateOf<CPMainCard?>(null)
    /**
     * Readers get a plain value, but reading it inside composition subscribes them to changes of
     * the backing state.
     */
    val mainCard: CPMainCard? get() = _mainCard.value

    /**
     * The second element is the loaded profile object on LOAD_SUCCESS and null in every other
     * state.
     */
    private val _loadingState = mutableStateOf<Pair<CPLoadingState, Any?>?>(null)
    val loadingState: Pair<CPLoadingState, Any?>? get() = _loadingState.value

    private val _categoryManager = mutableStateOf<CPShowHideCategoryManager?>(null)
    val categoryManager: CPShowHideCategoryManager? get() = _categoryManager.value

    /**
     * With no UEN item set this is the empty string, and both loading and saving then use that as
     * the key.
     */
    fun getUenNo(): String = uenStateFlow.value?.uen_no ?: ""

    fun clearLoadingState() {
        _loadingState.value = null
    }

    fun loadCachedData() {
        val exceptionHandler = LoadErrorHandler(tag = "loadCachedData")
        // Exceptions are logged by LoadErrorHandler, and a failed load sets loadingState to
        // FETCH_LOAD_FAIL.
        (this as ViewModel).viewModelScope.launch(dispatcherProvider.io()+ exceptionHandler) {
            _loadingState.value = CPLoadingState.LOADING to null
            // A null result means no usable cached profile. Otherwise the card is the pair's first
            // element.
            val mainCard = CdiProfileHelper.loadProfile(getUenNo(), preferences, secureCdiDb.get().getSecureDao())
            if (mainCard == null) {
                _loadingState.value = CPLoadingState.FETCH_LOAD_FAIL to null
            } else {
                val categoryManager = CPShowHideCategoryManager()
                // Record -2 holds only category settings, kept apart from the profile. If it is
                // missing, the manager keeps whatever state its constructor gives it.
                secureCdiDb.get().getSecureDao().getProfileData(getUenNo(), -2)?.let {
                    categoryManager.loadSettings(it.data)
                }
                // If first is not a CPMainCard this cast throws. The handler logs it, and
                // invokeOnCompletion then reports FETCH_LOAD_FAIL.
                _mainCard.value = mainCard.first as CPMainCard
                _categoryManager.value = categoryManager
                _loadingState.value = CPLoadingState.LOAD_SUCCESS to mainCard.first
            }
        }.invokeOnCompletion { cause ->
            if (cause != null && cause !is CancellationException) {
                // Cancellation, for example when viewModelScope is cancelled, is excluded, so the
                // state is not marked as failed.
                _loadingState.value = CPLoadingState.FETCH_LOAD_FAIL to null
            }
        }
    }

    fun saveCategories() {
        // A null from saveSettings skips the write entirely.
        _categoryManager.value?.saveSettings()?.let {
            (this as ViewModel).viewModelScope.launch(dispatcherProvider.io()) {
                secureCdiDb.get().getSecureDao().saveProfileData(
                    CdiProfileEntityData(
                        getUenNo(),
                        -2,
                        it,
                        application.networkTimeMillis()
                    )
                )
            }
        }
    }

    class LoadErrorHandler(private val tag: String) : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Every error is logged at debug level under the same decrypt/parse message, whatever
            // its real cause.
            Timber.d(exception, "Debug -- %s error occurred, exception message -- %s", tag, "Person decrypt/parse fail -- ${exception.message}")
        }
    }
}

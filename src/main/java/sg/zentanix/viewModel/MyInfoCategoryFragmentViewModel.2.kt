/*
 * Loads a MyInfo category from the local cache and submits a financial consent choice. Each runs
 * in a coroutine on the view model scope with the IO dispatcher and its own
 * CoroutineExceptionHandler. loadCachedCategory runs a chain of checks: an earlier load error, the
 * stored data version, a missing entry, consent and age. It then either publishes items through
 * setCategoryItems, setCategoryData and setState, or throws CacheExpiredException.
 * CacheExpiryExceptionHandler turns that exception into a category reload and a cancel of the
 * "MyInfoWorker" work. submitConsent sends Y or N to the consent API, invalidates the repository
 * on a 2xx reply and then calls fetchCategory on the main dispatcher.
 */
package sg.zentanix.viewModel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.SparseBooleanArray
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import dagger.Lazy
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import o.Analytics
import o.AppLinkChecker
import common.ApiFactory
import common.CategoryItem
import common.DateFormatter
import o.DispatcherProvider
import common.ErrorCodeMapper
import common.KeyValueStore
import o.LocaleUtils
import common.MyInfoApiService
import common.MyInfoCacheStore
import common.MyInfoState
import common.MyInfoUseCase
import o.NricMasker
import common.PinVerifier
import o.ReflectionCache
import common.ViewEvent
import sg.zentanix.core.model.FloatingButton
import sg.zentanix.core.model.MyInfoCard
import sg.zentanix.core.model.MyInfoCardDetail
import sg.zentanix.core.model.MyInfoCategory
import sg.zentanix.core.model.MyInfoCategoryData
import sg.zentanix.core.model.MyInfoCategoryDataResponse
import sg.zentanix.core.model.MyInfoCategoryOnDemandData
import sg.zentanix.core.model.MyInfoCategoryOnDemandDataResponse
import sg.zentanix.core.model.MyInfoSubCategory
import sg.zentanix.db.SecureMyInfoDB
import sg.zentanix.exception.MyInfoException
import sg.zentanix.featuremodule.PersistentLoggingFeature
import sg.zentanix.model.AppState
import sg.zentanix.model.MyInfoRawPersonData
import sg.zentanix.model.NdiJwkSetCache
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import o.AnalyticsTracker
import shared.CategoryFilter
import shared.ErrorCodeMapper
import o.ErrorReporter
import shared.LifecycleViewModel
import shared.MyInfoCacheStore
import common.MyInfoState
import o.NricMasker
import shared.ViewEvent
import sg.zentanix.exception.CacheExpiredException
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.model.ConsentPutObject
import app.NdiApplication

// Another version's members of MyInfoCategoryFragmentViewModel (its cache loader, consent submit and
// their exception handlers), moved out of MyInfoCategoryFragmentViewModel.kt: they read members no version
// of the class holds (categoryRepository, dispatchers, networkAvailable, myInfoApi, sendEvent ...).
class MyInfoCategoryFragmentViewModel {

	/**
	 * Exception handler for loading a category from the cache.
	 * On cache expiry it reloads the category and cancels the MyInfo worker.
	 */
	class CacheExpiryExceptionHandler(
		key: CoroutineExceptionHandler.Key,
		private val viewModel: MyInfoCategoryFragmentViewModel,
		private val tag: String,
		private val onFailure: () -> Unit,
		private val categoryId: Int
	) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

		override fun handleException(context: CoroutineContext, exception: Throwable) {
			// Only the cache-expiry case starts recovery; every other exception goes straight to
			// logging and onFailure.
			if (exception is CacheExpiredException) {
				// The reload runs in a new coroutine on the IO dispatcher, separate from the job
				// that failed.
				viewModel.viewModelScope.launch(
					viewModel.dispatchers.io()
				) {
					viewModel.reloadCategory(categoryId)
				}
				// The cancel runs right after launch returns, without waiting for the reload to
				// finish.
				viewModel.workScheduler.cancelWork("MyInfoWorker")
			}
			Timber.d(
				exception,
				"Debug -- %s error occurred, exception message -- %s",
				tag,
				"Person decrypt/parse fail -- ${exception.message}"
			)
			// onFailure runs for every exception, including the expiry case that has just started
			// a reload.
			onFailure()
		}
	}

	/**
	 * Exception handler for local data loading errors.
	 * Translates exceptions into UI error states.
	 */
	class LocalLoadErrorHandler(
		key: CoroutineExceptionHandler.Key,
		private val tag: String,
		private val viewModel: MyInfoCategoryFragmentViewModel
	) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

		override fun handleException(context: CoroutineContext, exception: Throwable) {
			Timber.d(
				null,
				"Debug -- %s error occurred, exception message -- %s",
				*arrayOf<Any?>(tag, "Local data loading error: $exception")
			)
			// The exception and a LoadErrorState go to NricMasker.toErrorState, and whatever it
			// returns becomes the new state.
			viewModel.setState(
				NricMasker.toErrorState(
					exception,
					MyInfoState.LoadErrorState(),
					tag
				)
			)
		}
	}

	/**
	 * Exception handler that translates exceptions into the UI error state.
	 */
	class ParseErrorHandler(
		key: CoroutineExceptionHandler.Key,
		private val viewModel: MyInfoCategoryFragmentViewModel,
		private val tag: String
	) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

		override fun handleException(context: CoroutineContext, exception: Throwable) {
			// Same pattern as the local-load handler, but with HttpErrorAltState passed as the
			// base state.
			viewModel.setState(
				NricMasker.toErrorState(
					exception,
					MyInfoState.HttpErrorAltState(),
					tag
				)
			)
		}
	}

	/**
	 * Submits the financial consent and, once accepted, reloads the category.
	 */
	fun submitConsent(
		categoryId: Int,
		consented: Boolean,
		tag: String,
		requestTag: String
	) {
		// A new handler is built per call, and any exception thrown in the launched block,
		// NoNetworkException included, is routed to it.
		val exceptionHandler = ParseErrorHandler(CoroutineExceptionHandler, this, tag)

		this.viewModelScope.launch(dispatchers.io() + exceptionHandler) {
			// A null network value counts as offline, because the test is != true.
			if (networkAvailable.value != true) {
				throw NoNetworkException()
			}
			// The choice travels as "Y" or "N"; loadCachedCategory reads consent == "N" as consent
			// not given.
			val consent = ConsentPutObject(if (consented) "Y" else "N")
			// The assertion's own assertionToken is passed again as the token argument of the call
			// below.
			val assertion = NricMasker.buildAssertion(
				app.applicationContext,
				"myinfo_financial_consent",
				signingKey,
				clientInfo
			)
			val response = myInfoApi.updateConsent(
				assertion,
				token = assertion.assertionToken,
				body = consent
			)
			val code = response.raw.code
			// Any status outside 200 to 299 fails, for example 304 or 401, and the method returns
			// before the repository is invalidated.
			if (200 > code || code >= 300) {
				// message arguments only; nothing is logged here
				arrayOf<Any?>(tag, "MyInfo Consent -- api call unsuccessful")
				setState(Pair(MyInfoState.HttpErrorAltState(), null))
				ErrorReporter.errorMyInfoGetPersonData("API_FAIL", null)
				return@launch
			}
			// Invalidation happens only on a 2xx reply and before the refetch starts.
			categoryRepository.invalidate()

			setState(Pair(MyInfoState.ConsentSubmittedState, null))
			// withContext suspends this coroutine until fetchCategory returns, and fetchCategory
			// runs after ConsentSubmittedState is set.
			withContext(dispatchers.main) {
				fetchCategory(categoryId, requestTag, true)
			}
		}
	}

	/**
	 * Loads a category from the cache and publishes it to the UI.
	 * Expired or missing cache data raises [CacheExpiredException].
	 */
	fun loadCachedCategory(
		categoryId: Int,
		tag: String,
		onFailure: () -> Unit
	) {
		val exceptionHandler =
			CacheExpiryExceptionHandler(CoroutineExceptionHandler, this, tag, onFailure, categoryId)

		this.viewModelScope.launch(dispatchers.io() + exceptionHandler) {
			// LoadingState is set first, so every return or throw below starts from a loading UI.
			setState(Pair(MyInfoState.LoadingState, null))
			// An earlier load error ends the call through onFailure without reading the cache.
			if (loadError != null) {
				onFailure()
				return@launch
			}

			// A missing preference reads as 0, so with a positive minimum version, data saved
			// without a version stamp counts as expired.
			val dataAppVersion = preferences.getLong("MYINFO_DATA_APP_VERSION", 0L)
			if (dataAppVersion < CategoryFilter.minimumDataVersion()) {
				// message arguments only; nothing is logged here
				arrayOf<Any?>(tag, "MyInfo data expired: version not match. Clear all the cache")
				// Only the persistent category ids are cleared before the throw, and the handler
				// then reloads this category.
				categoryRepository.clear(CategoryFilter.persistentCategoryIds())
				throw CacheExpiredException()
			}

			val data = categoryRepository.getCachedData(categoryId)
			// A missing entry is treated like expired data, so the handler reloads instead of
			// showing an empty list.
			if (data == null) {
				arrayOf<Any?>(tag, "No cached data for categoryId=$categoryId")
				throw CacheExpiredException()
			}
			val cacheValidity = app.cacheValidity()
			// This consent check comes before the age check, so the consent prompt shows with an
			// empty list even when the entry is stale.
			if (data.financial && !data.consent) {
				setCategoryData(Triple(emptyList(), null, null))
				sendEvent(ViewEvent.ShowConsent)
				return@launch
			}
			// Persistent categories skip the age check and are shown however old they are; other
			// categories fail once isExpired reports the timestamp past cacheValidity.
			if (!CategoryFilter.persistentCategoryIds().contains(categoryId)) {
				if (MyInfoCacheStore.isExpired(data.timestamp, cacheValidity)) {
					arrayOf<Any?>(tag, "Cached data is expired for categoryId=$categoryId")
					throw CacheExpiredException()
				}
			}
			arrayOf<Any?>(tag, "Parsing cache data for category=$categoryId: ${data.data}")
			// The timestamp is set before parsing, so it changes even if the parse below yields
			// null.
			setDataTimestamp(data.timestamp)

			val response = AppLinkChecker.parse(ErrorCodeMapper.jsonParser(), data.data)
			// A null parse ends the call through onFailure with no reload, and the state stays at
			// LoadingState unless onFailure changes it.
			if (response == null) {
				Timber.w("Debug -- %s (info) -- %s", tag, "myinfoResponse is null")
				onFailure()
				return@launch
			}
			// For categoryId 7 the event label is "view cache 7".
			AnalyticsTracker.logEvent(
				analytics,
				"myinfo_feature",
				"myinfo_feature",
				String.format("view cache %d", categoryId)
			)

			val items = buildCategoryItems(response)
			// The consent is checked again, on the parsed response: financial true with consent
			// "N" shows the prompt, while a null financial or any other consent value falls
			// through to content.
			if (response.financial == true && response.consent == "N") {
				setCategoryData(Triple(emptyList(), null, null))
				sendEvent(ViewEvent.ShowConsent)
			} else {
				// The unsorted items are stored, and the sorted list is published with the
				// floating button and the formatted update time.
				setCategoryItems(items)
				setCategoryData(
					Triple(
						sortCategories(items),
						response.floatingbutton,
						formatUpdateTime(data.lastUpdateTime)
					)
				)
				// Zero items from buildCategoryItems gives EmptyState; one or more gives
				// ContentState.
				val state = if (items.isEmpty()) MyInfoState.EmptyState else MyInfoState.ContentState
				setState(Pair(state, null))
				// The last update time is recorded only after the state is published.
				setLastUpdateTime(data.lastUpdateTime)
			}
		}
	}
}

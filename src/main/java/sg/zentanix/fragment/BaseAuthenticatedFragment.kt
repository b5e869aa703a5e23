/*
 * Keeps a feature screen behind PIN or biometric authentication. On each start, LocalAuthManager
 * decides whether to prompt, given a flag stored in the back stack's SavedStateHandle that marks
 * neighbouring screens of the same feature. When it does, the biometric prompt or the PIN screen
 * is shown. The PIN screen replies through a fragment result keyed by KEY_CHECK_PIN_REQ_CODE,
 * which is applied only while this fragment is the current destination. authenticationState
 * carries the outcome across lifecycle calls, and subclasses react through authenticatedState,
 * authenticationFailedState and notAuthenticatedState.
 */
package sg.zentanix.fragment

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController as navController
import sg.zentanix.sp.R
import timber.log.Timber
import javax.inject.Inject
import android.app.Application
import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.android.material.transition.MaterialFade
import java.lang.reflect.Method
import javax.crypto.Mac
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import app.NdiApplication as AppContext2
import o.BiometricPromptLauncher
import o.LocalAuthManager
import o.LocalAuthManager.AuthDetail
import o.LocalAuthManager.Feature
import common.NavigationDispatcher
import common.NavigationEvent
import o.PinVerifier
import o.ReflectionCache
import androidx.fragment.app.clearFragmentResult as clearResult
import androidx.fragment.app.clearFragmentResultListener as clearResultListener
import androidx.lifecycle.lifecycleScope as lifecycleCoroutineScope
import o.navControllerOrNull
import androidx.fragment.app.setFragmentResultListener as setResultListener
import o.AppResources

/**
 * onStart reads the lateinit localAuthManager, so injection must be done before the fragment
 * starts, or the read throws.
 */
abstract class BaseAuthenticatedFragment : BaseDiFragment() {
	companion object {
		private const val LABEL_CURRENT_FEATURE = "currentFeature"
		/**
		 * This flag is set true on both entries when two stacked entries share a feature name.
		 * onStart reads it and then resets it.
		 */
		private const val LABEL_IS_PREVIOUS_SAME_PROTECTED_FEATURE_GROUP = "isPreviousSameProtectedFeatureGroup"

		private val AUTHENTICATION_REQUEST_CODE: Int = AppResources.NavIds.authentication_request_code
		/**
		 * The key is built from AUTHENTICATION_REQUEST_CODE, which gotoPinEntry also sends as
		 * requestCode. Both sides must use this same code for the result to match.
		 */
		private val KEY_CHECK_PIN_REQ_CODE: String =
			PinVerifyFragment.getCheckPinRequestKey(AUTHENTICATION_REQUEST_CODE)
	}

	abstract val currentFeature: Feature

	@Inject
	lateinit var localAuthManager: LocalAuthManager

	internal val materialFadeIn = MaterialFade().apply {
		duration = 150L
	}

	internal val materialFadeOut = MaterialFade().apply {
		duration = 150L
	}

	/**
	 * The generated state saver saves and restores this value, so a recreated fragment keeps, for
	 * example, PIN_AUTHENTICATING.
	 */
	var authenticationState: AuthDetail? = AuthDetail.NOT_AUTHENTICATED

	/**
	 * This is null when there is no current entry, and callers use ?. so the flag handling then
	 * does nothing.
	 */
	private fun getCurrentSavedStateHandle() = navController(this).currentBackStackEntry?.savedStateHandle

	override fun onCreate(
		savedInstanceState: Bundle?
	) {
		super.onCreate(savedInstanceState)
		val currentSavedStateHandle = getCurrentSavedStateHandle()
		// The screen records its feature name on its own entry, so a screen later pushed above it
		// can compare names.
		currentSavedStateHandle?.set(LABEL_CURRENT_FEATURE, currentFeature.name)
		// Example: B is created over A and both have the same feature name. Both entries get the
		// flag true, so B's onStart, and A's on return, pass true to shouldAuthenticate.
		navController(this).previousBackStackEntry?.savedStateHandle?.let { previousSavedStateHandle ->
			if (previousSavedStateHandle.get<String>(LABEL_CURRENT_FEATURE) == currentFeature.name) {
				previousSavedStateHandle[LABEL_IS_PREVIOUS_SAME_PROTECTED_FEATURE_GROUP] = true
				currentSavedStateHandle?.set(LABEL_IS_PREVIOUS_SAME_PROTECTED_FEATURE_GROUP, true)
			}
		}
	}

	/**
	 * Only NOT_AUTHENTICATED and PIN_AUTHENTICATING can start a prompt. Every other state, null
	 * included, leaves the screen as it is.
	 */
	open fun checkTriggerAuth() {
		Timber.d("Debug -- %s (info) -- %s", "checkTriggerAuth", "Current auth state: feature=$authenticationState")
		when (authenticationState) {
			AuthDetail.NOT_AUTHENTICATED -> {
				notAuthenticatedState()
				triggerAuthentication()
			}
			AuthDetail.PIN_AUTHENTICATING -> {
				// Authentication restarts only when the PIN result key is absent from
				// fragmentResultListeners. If that collection is null, the comparison with false
				// fails and nothing happens.
				if (fragmentResultListeners?.contains(KEY_CHECK_PIN_REQ_CODE) == false) {
					notAuthenticatedState()
					triggerAuthentication()
				}
			}
			else -> { }
		}
	}

	private fun triggerAuthentication() { gotoPinFingerprintEntry() }

	override fun onStart() {
		super.onStart()
		Timber.d("Debug -- %s (info) -- %s", "onStart", "Entered authenticated space from ${javaClass.simpleName}")
		// The value defaults to false when there is no entry or no stored flag.
		val isPreviousSameProtectedFeatureGroup = getCurrentSavedStateHandle()?.get<Boolean>(
			LABEL_IS_PREVIOUS_SAME_PROTECTED_FEATURE_GROUP
		) ?: false
		if (localAuthManager.shouldAuthenticate(isPreviousSameProtectedFeatureGroup)) {
			checkTriggerAuth()
		} else {
			authenticationState = AuthDetail.AUTHENTICATED
			authenticatedState()
		}
		// Resetting the flag limits a same-feature pass to one start, unless onStop sets it again.
		getCurrentSavedStateHandle()?.set(LABEL_IS_PREVIOUS_SAME_PROTECTED_FEATURE_GROUP, false)
	}

	override fun onStop() {
		super.onStop()
		Timber.d("Debug -- %s (info) -- %s", "onStop", "Leave authenticated space from ${javaClass.simpleName}")
		// During a configuration change, an authenticated screen sets the flag so that the
		// recreated fragment's onStart passes true.
		if (activity?.isChangingConfigurations == true &&
			authenticationState == AuthDetail.AUTHENTICATED) {
			getCurrentSavedStateHandle()?.set(LABEL_IS_PREVIOUS_SAME_PROTECTED_FEATURE_GROUP, true)
		}
		// Finished outcomes fall back to NOT_AUTHENTICATED, so the next start prompts again.
		// PIN_AUTHENTICATING is kept, because opening the PIN screen stops this fragment while its
		// result is still pending.
		when (authenticationState) {
			AuthDetail.NOT_REQUIRED_YET,
			AuthDetail.AUTHENTICATED,
			AuthDetail.AUTHENTICATION_FAIL,
			AuthDetail.AUTHENTICATION_CANCELLED -> authenticationState = AuthDetail.NOT_AUTHENTICATED
			else -> {}
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		if (authenticationState == AuthDetail.AUTHENTICATION_CANCELLED) {
			authenticationState = AuthDetail.NOT_AUTHENTICATED
		}
	}

	/**
	 * Only KEY_CHECK_PIN_REQ_CODE gets a listener; any other key in the collection is ignored.
	 */
	override fun setFragmentResultListeners() {
		fragmentResultListeners?.forEach { key ->
			when (key) {
				KEY_CHECK_PIN_REQ_CODE -> {
					// The destination id is captured now so the filter later compares against this
					// fragment's own destination.
					val currentDestinationId = fragmentId
					navControllerOrNull(this)?.run {
						// The callback keeps the bundle and waits on currentBackStackEntryFlow. A
						// result delivered while the PIN screen is still on top is therefore
						// applied only once navigation is back at this destination.
						setResultListener(key) { _, bundle ->
							viewLifecycleOwner.lifecycleCoroutineScope.launch {
								//Handle the result only while this fragment is the current destination
								currentBackStackEntryFlow
									.filter { it.destination.id == currentDestinationId }
									.onCompletion {
										Timber.d(
											"Debug -- %s (info) -- %s",
											"setFragmentResultListenerAndClear",
											"onCompletion for $key"
										)
									}
									.collect {
										Timber.d(
											"Debug -- %s (info) -- %s",
											"setFragmentResultListenerAndClear",
											"collect for $key"
										)
										// A bundle without FRAGMENT_RESULT counts as a failure.
										if (bundle.getBoolean("FRAGMENT_RESULT", false)) {
											//pin or fingerprint success
											authenticationState = AuthDetail.AUTHENTICATED
											authenticatedState()
										} else {
											// On failure the entry below loses its same-feature
											// flag, so returning there prompts again. takeIf skips
											// entries that never had the flag.
											navController(this@BaseAuthenticatedFragment).previousBackStackEntry?.savedStateHandle
												?.takeIf { it.contains(LABEL_IS_PREVIOUS_SAME_PROTECTED_FEATURE_GROUP) }
												?.apply {
													set(LABEL_IS_PREVIOUS_SAME_PROTECTED_FEATURE_GROUP, false)
												}
											//pin or fingerprint fail
											authenticationState = AuthDetail.AUTHENTICATION_FAIL
											authenticationFailedState()
										}
										// These steps make the result one-shot. Without the job
										// cancel, the collector would apply the same bundle again
										// on each later return to this destination.
										fragmentResultListeners?.remove(key)
										clearResult(key)
										clearResultListener(key)
										this@launch.coroutineContext.job.cancel()
									}
							}
						}
					}
				}
			}
		}
	}

	abstract fun authenticatedState()

	/**
	 * This runs for both AUTHENTICATION_FAIL and AUTHENTICATION_CANCELLED; authenticationState
	 * tells the two apart.
	 */
	abstract fun authenticationFailedState()

	/**
	 * checkTriggerAuth calls this just before launching a prompt or the PIN screen.
	 */
	abstract fun notAuthenticatedState()

	/**
	 * Set once a biometric prompt callback has been handled, so that later callbacks of the same prompt are ignored.
	 */
	@Volatile
	var bioPrmptButtonPressed = false

	/**
	 * Without biometrics enabled, this goes to the PIN screen. Otherwise it shows the biometric
	 * prompt, whose callbacks lead to AUTHENTICATED, the PIN screen, or a cancel.
	 */
	internal fun gotoPinFingerprintEntry() {
		val application = requireActivity().application

		if (!PinVerifier.isBiometricEnabled(application)) {
			// The helper class and its methods are resolved reflectively; looked-up methods are cached by key
			val authHelper = (ReflectionCache.loadClass(
				TextUtils.getOffsetBefore("", 0).toChar(),
				5 - KeyEvent.keyCodeFromString(""),
				View.getDefaultSize(0, 0) + 530
			) as Class<*>).getField("INSTANCE").get(null)
			// The helper's Boolean result is passed as goToDevicePin. Each Method is cached under
			// its integer key, so later calls skip the lookup.
			val goToDevicePin = try {
				var method = ReflectionCache.methodCache[709576736]
				if (method == null) {
					method = (ReflectionCache.loadClass(
						(ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
						5 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
						530 - (ViewConfiguration.getTapTimeout() shr 16)
					) as Class<*>).getMethod("aAO_", Application::class.java)
					ReflectionCache.methodCache[709576736] = method
				}
				(method as Method).invoke(authHelper, application) as Boolean
			} catch (e: Throwable) {
				// Method.invoke wraps thrown exceptions in InvocationTargetException, so
				// rethrowing the cause exposes the helper's own exception.
				throw e.cause ?: e
			}
			gotoPinEntry(goToDevicePin = goToDevicePin)
			// When false, nothing more runs. When true, a second helper method is also invoked
			// with the application, after the PIN navigation has been dispatched.
			if (!goToDevicePin) return
			val deviceAuthHelper = (ReflectionCache.loadClass(
				(ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
				KeyEvent.getModifierMetaStateMask().toByte() + 6,
				-16776686 - Color.rgb(0, 0, 0)
			) as Class<*>).getField("INSTANCE").get(null)
			try {
				var method = ReflectionCache.methodCache[-1631126456]
				if (method == null) {
					method = (ReflectionCache.loadClass(
						(ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
						5 - Gravity.getAbsoluteGravity(0, 0),
						(Process.myPid() shr 22) + 530
					) as Class<*>).getMethod("aAw_", Application::class.java)
					ReflectionCache.methodCache[-1631126456] = method
				}
				(method as Method).invoke(deviceAuthHelper, application)
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
			return
		}

		// The flag is reset for each new prompt so the first accepted callback of this prompt can
		// be handled.
		bioPrmptButtonPressed = false
		// onSuccess and onCancelAndDevicePinSet set bioPrmptButtonPressed, so repeat callbacks are
		// dropped. onFail only reads it. onCancel ignores it, marks the state
		// AUTHENTICATION_CANCELLED and resets the flag below, as a PIN failure does.
		BiometricPromptLauncher.show(application, this,
			configContext.getString(AppResources.StringIds.biometric_prompt_title), null,
			configContext.getString(AppResources.StringIds.biometric_prompt_description),
			configContext.getString(AppResources.StringIds.biometric_prompt_negative_button),
			localAuthManager = localAuthManager, cryptoObject = null,
			onSuccess = {
				if (!bioPrmptButtonPressed) {
					bioPrmptButtonPressed = true
					// A null result or Mac goes to the PIN screen without bioEnrollmentChanged.
					it?.mac?.let { mac ->
						val minVolume = AudioTrack.getMinVolume()
						val authHelper = (ReflectionCache.loadClass(
							(if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
							5 - View.resolveSizeAndState(0, 0, 0),
							TextUtils.indexOf("", "", 0, 0) + 530
						) as Class<*>).getField("INSTANCE").get(null)
						// The helper's Boolean, computed from the application and the prompt's
						// Mac, picks the path: false authenticates directly, and true opens the
						// PIN screen with bioEnrollmentChanged set.
						val keyInvalidated = try {
							var method = ReflectionCache.methodCache[-881808702]
							if (method == null) {
								val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
								method = (ReflectionCache.loadClass(
									Color.blue(0).toChar(),
									(ViewConfiguration.getWindowTouchSlop() shr 8) + 5,
									(if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 530
								) as Class<*>).getMethod("aAz_", Application::class.java, Mac::class.java)
								ReflectionCache.methodCache[-881808702] = method
							}
							(method as Method).invoke(authHelper, application, mac) as Boolean
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						if (!keyInvalidated) {
							authenticationState = AuthDetail.AUTHENTICATED
							authenticatedState()
						} else {
							gotoPinEntry(true)
						}
					} ?: run {
						gotoPinEntry()
					}
				}
			},
			onFail = { errString: CharSequence, authenticationException: Throwable? ->
				if (bioPrmptButtonPressed.not()) {
					// A permanently invalidated key opens the PIN screen with bioEnrollmentChanged
					// true and no toast. Any other error shows its message first.
					if (authenticationException is KeyPermanentlyInvalidatedException) {
						gotoPinEntry(true)
					} else {
						AppContext2.showToast(
							"Biometrics: $errString",
							requireActivity().application,
							1
						)
						gotoPinEntry()
					}
				}
			}, onCancel = {
				navController(this).previousBackStackEntry?.savedStateHandle
					?.takeIf { it.contains(LABEL_IS_PREVIOUS_SAME_PROTECTED_FEATURE_GROUP) }
					?.apply {
						set(LABEL_IS_PREVIOUS_SAME_PROTECTED_FEATURE_GROUP, false)
					}
				authenticationState = AuthDetail.AUTHENTICATION_CANCELLED
				authenticationFailedState()
			},
			onCancelAndDevicePinSet = {
				if (!bioPrmptButtonPressed) {
					// Like onSuccess, only the first call of this prompt opens the PIN screen.
					bioPrmptButtonPressed = true
					gotoPinEntry()
				}
			})
	}

	/**
	 * The state becomes PIN_AUTHENTICATING, and the result key is registered before navigating, so
	 * it is in place by the time the PIN screen can reply.
	 */
	private fun gotoPinEntry(keyInvalidated: Boolean = false, goToDevicePin: Boolean = false) {
		authenticationState = AuthDetail.PIN_AUTHENTICATING

		startFragmentResultListener(KEY_CHECK_PIN_REQ_CODE)

		val navController = navController(this)
		// keyInvalidated becomes bioEnrollmentChanged and goToDevicePin becomes hasWeakBiometric.
		// requestCode is the code KEY_CHECK_PIN_REQ_CODE was derived from.
		val pinVerifyFragmentArgs = PinVerifyFragmentArgs(
			purpose = "PURPOSE_CHECK_PIN",
			verifyText = configContext.getString(AppResources.StringIds.pin_verify_title),
			requestCode = AUTHENTICATION_REQUEST_CODE,
			cdiMode = cdiMode,
			fragmentResultApi = true,
			bioEnrollmentChanged = keyInvalidated,
			hasWeakBiometric = goToDevicePin
		)

		NavigationDispatcher.dispatch(
			navController,
			NavigationEvent.NavigateTo(args = pinVerifyFragmentArgs)
		)
	}
}

/*
 * Shows a full-screen error page whose title, description and analytics event are chosen from the
 * errorType navigation argument. onCreateView hosts a Compose tree themed from the activity's MDC
 * theme. Codes starting with 823 pick txns strings and codes starting with 822 pick dss strings.
 * The two FN001 codes also append the user's age, which is computed lazily from a stored date of
 * birth and network time. The system back key, the top-bar back icon and the primary button all go
 * through handleBackPress, while the tertiary button forwards the error code to the contact-us
 * screen and onStart logs analytics for four of the codes.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.accompanist.themeadapter.material.createMdcTheme
import o.AnalyticsTracker
import o.AppLinkChecker
import common.DateFormatter
import common.DialogFactory
import common.NavigationDispatcher
import common.NavigationEvent
import o.ReflectionCache
import common.ThemeProvider
import java.lang.reflect.Method
import app.NdiApplication as App
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.PrimaryButton
import sg.zentanix.core.ui.components.TertiaryButton
import sg.zentanix.core.ui.components.screens.IllustrationPageScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.core.ui.theme.extraColors
import o.AppResources
import resources.ResourceIds

class DSUnavailableFragment : BaseDiFragment() {

    /**
     * Read from the fragment's navigation arguments. errorType drives the title, the description,
     * the analytics event and the code passed to the contact-us screen.
     */
    val args: DSUnavailableFragmentArgs by navArgs()

    override val fragmentId: Int
        get() = AppResources.NavIds.dsUnavailableFragment

    /**
     * Computed once, on first access, and only read when the description is built for an FN001
     * code. It therefore needs an attached activity and the secure store at that point.
     */
    private val age: Int? by lazy {
        val app = requireActivity().application as App
        val currentTime = app.networkTimeMillis()
        // securePref is inherited from the base fragment and is the receiver for the reflective
        // accessor below.
        val secureStore = securePref
        // The secure store's SharedPreferences accessor is resolved reflectively and cached.
        val preferences = try {
            // The method is looked up by a fixed integer key in ReflectionCache.methodCache. On a
            // miss, the class is loaded, its no-argument method is fetched and stored under that
            // same key, so later reads of age skip the lookup.
            val accessor = ReflectionCache.methodCache[791017621] ?: (ReflectionCache.loadClass(
                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 5,
                -16776681 - Color.rgb(0, 0, 0)
            ) as Class<*>).getMethod("aBc_").also { ReflectionCache.methodCache[791017621] = it }
            (accessor as Method).invoke(secureStore) as SharedPreferences
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // rethrowing the cause surfaces the original error. When there is no cause, the
            // reflective failure itself is thrown.
            throw e.cause ?: e
        }
        // The "dob" entry is passed through as stored, or as null when it is absent. How a missing
        // or unparsable value maps to a null age is left to DateFormatter.calculateAge.
        DateFormatter.calculateAge(currentTime, preferences.getString("dob", null))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // A ComposeView replaces an XML layout, so the whole screen is drawn by the composition
        // set below.
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it lives as long
            // as the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val mdcContext = LocalContext.current
                val layoutDirection = LocalLayoutDirection.current
                // Reads colors, typography and shapes from the context's MDC theme, so the Compose
                // screen matches the rest of the app's View-based styling.
                val (colors, type, shape) = createMdcTheme(
                    context = mdcContext, layoutDirection = layoutDirection
                )
                SpmCdiThemeFromMdcAdapter(
                    darkTheme = ThemeProvider.isDarkTheme(mdcContext),
                    colors = colors,
                    typography = type,
                    shapes = shape
                ) {

                    // Intercepts the system back key so it follows the same route as the on-screen
                    // back controls, not the default pop.
                    BackHandler {
                        handleBackPress()
                    }
                    LargeScreenSupport {
                        BasicScreenScaffold(
                            debouncer = debouncer,
                            topAppBarBackIconClick = {
                                handleBackPress()
                            },
                            content = {
                                IllustrationPageScreen(
                                    modifier = Modifier.padding(top = it.calculateTopPadding()),
                                    imageAsset = AppResources.ColorIds.dsUnavailableIllustration,
                                    contentDescription = "",
                                    textContent = {
                                        val textRes = when (args.errorType) {
                                            "823-FN000" -> AppResources.StringIds.txnsSfaBlockingTitle
                                            "823-FN001" -> AppResources.StringIds.txnsUnder18Title
                                            "823-FN002" -> AppResources.StringIds.txnsUnavailableTitle
                                            "822-FN000" -> AppResources.StringIds.dssSfaBlockingTitle
                                            "822-FN001" -> AppResources.StringIds.dssUnder18Title
                                            "822-FN002" -> AppResources.StringIds.dssUnavailableTitle
                                            else -> AppResources.StringIds.dssSfaBlockingTitle
                                        }
                                        Text(
                                            text = stringResource(textRes),
                                            style = MaterialTheme.typography.h2,
                                            color = MaterialTheme.colors.onSurface,
                                        )
                                        Spacer(
                                            modifier = Modifier.height(
                                                dimensionResource(
                                                    ResourceIds.DimenIds.titleSpacing
                                                )
                                            )
                                        )
                                        val description =
                                            if (args.errorType == "822-FN001") {
                                                appendErrorCodeAndAge(stringResource(AppResources.StringIds.dssUnder18Description))
                                            } else if (args.errorType == "823-FN001") {
                                                appendErrorCodeAndAge(stringResource(AppResources.StringIds.txnsUnder18Description))
                                            } else {
                                                String.format(
                                                    stringResource(AppResources.StringIds.errorCodeDescription),
                                                    args.errorType
                                                )
                                            }
                                        Text(
                                            text = description,
                                            color = MaterialTheme.extraColors.secondaryOnSurface,
                                            style = MaterialTheme.typography.body1
                                        )
                                    },
                                    buttonContent = {
                                        Column(
                                            modifier = Modifier.padding(
                                                start = dimensionResource(ResourceIds.DimenIds.actionsHorizontalPadding),
                                                end = dimensionResource(ResourceIds.DimenIds.actionsHorizontalPadding)
                                            ),
                                            verticalArrangement = Arrangement.Top,
                                            horizontalAlignment = Alignment.Start
                                        ) {
                                            // The same app-link check as in handleBackPress
                                            // decides the label, so the button reads "close"
                                            // exactly when pressing it will close the activity.
                                            val activity = requireActivity()
                                            PrimaryButton(
                                                modifier = Modifier.fillMaxWidth(),
                                                buttonText = stringResource(
                                                    if (AppLinkChecker.isAppLink(activity)) {
                                                        AppResources.StringIds.closeButton
                                                    } else {
                                                        AppResources.StringIds.backButton
                                                    }
                                                ),
                                                debouncer = debouncer,
                                                onClick = {
                                                    handleBackPress()
                                                },
                                            )
                                            Spacer(
                                                modifier = Modifier.height(
                                                    dimensionResource(ResourceIds.DimenIds.buttonSpacing)
                                                )
                                            )
                                            // The contact-us screen receives the raw errorType
                                            // without the age suffix.
                                            TertiaryButton(
                                                modifier = Modifier.fillMaxWidth(),
                                                buttonText = stringResource(AppResources.StringIds.contactUsButton),
                                                debouncer = debouncer,
                                                onClick = {
                                                    NavigationDispatcher.dispatch(
                                                        findNavController(),
                                                        NavigationEvent.NavigateTo(
                                                            args = ContactUsFragmentArgs(errorCode = args.errorType)
                                                        )
                                                    )
                                                },
                                            )
                                        }
                                    }
                                )
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs on every start, so returning to this screen logs the event again. FN002 codes and
     * unknown codes log nothing.
     */
    override fun onStart() {
        super.onStart()
        when (args.errorType) {
            "823-FN000" -> {
                AnalyticsTracker.logEvent(
                    analytics,
                    "signing",
                    "signing",
                    "txns_sfa_blocking"
                )
            }

            "823-FN001" -> {
                AnalyticsTracker.logEvent(
                    analytics,
                    "signing",
                    "signing",
                    "txns_under18_fail"
                )
            }

            "822-FN000" -> {
                AnalyticsTracker.logEvent(
                    analytics,
                    "signing",
                    "signing",
                    "dss_sfa_blocking"
                )
            }

            "822-FN001" -> {
                AnalyticsTracker.logEvent(
                    analytics,
                    "signing",
                    "signing",
                    "dss_under18_fail"
                )
            }
        }
    }

    /**
     * Shared by the system back key, the top-bar icon and the primary button. When the activity
     * was launched by an app link, the whole activity is closed. Otherwise the app navigates home
     * with fade transitions.
     */
    private fun handleBackPress() {
        val activity = requireActivity()
        if (AppLinkChecker.isAppLink(activity)) {
            DialogFactory.closeActivity(requireActivity())
        } else {
            NavigationDispatcher.dispatch(
                findNavController(),
                NavigationEvent.Home(
                    DialogFactory.buildUponFadeInFadeOutNavOptions {
                        // The back stack is popped up to and including popUpToDestination, so back
                        // from home does not return to this error page.
                        popUpTo(AppResources.NavIds.popUpToDestination) { inclusive = true }
                    }
                )
            )
        }
    }

    /**
     * Fills the format's placeholder with the error code, plus a dash and the age when one is
     * known. For example, 822-FN001 with an age of 17 gives 822-FN001-17, and with a null age it
     * gives just 822-FN001. The lazy age is read twice here but computed only once.
     */
    private fun appendErrorCodeAndAge(format: String): String {
        return String.format(
            format,
            args.errorType + (if (age != null) "-${age}" else "")
        )
    }
}

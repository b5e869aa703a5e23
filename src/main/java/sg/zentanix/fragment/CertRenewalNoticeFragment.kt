/*
 * Shows a full-screen notice asking the user to renew a certificate, with the illustration colour,
 * wording and buttons chosen by the renewal reason passed as a navigation argument. onCreateView
 * returns a ComposeView whose content converts the reason string to CertRenewalReason separately
 * for each illustration, text or button that depends on it. For the name-change reason, the
 * wording also depends on a boolean read lazily from a preferences object obtained reflectively
 * from securePref. The enter transition is postponed in onCreateView and resumed in onViewCreated
 * once the view is about to draw. The primary button always navigates to certificate renewal,
 * while a second button appears only for the 30-day and name-change reasons.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.activity.compose.BackHandler
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.text.AndroidCharacter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.core.view.doOnPreDraw
import androidx.navigation.fragment.navArgs
import com.google.accompanist.themeadapter.material.createMdcTheme
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Method
import common.NavigationEvent
import o.ReflectionCache
import common.ScreenUtils
import common.ThemeProvider
import androidx.navigation.fragment.findNavController
import common.navigateTo
import common.trackEvent
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.components.PrimaryButton
import sg.zentanix.core.ui.components.TertiaryButton
import sg.zentanix.core.ui.components.screens.IllustrationPageScreen
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.fragment.CertRenewalNoticeFragment.CertRenewalReason.REASON_EXPIRING_10_DAYS
import sg.zentanix.fragment.CertRenewalNoticeFragment.CertRenewalReason.REASON_EXPIRING_30_DAYS
import sg.zentanix.fragment.CertRenewalNoticeFragment.CertRenewalReason.REASON_MANDATORY
import sg.zentanix.fragment.CertRenewalNoticeFragment.CertRenewalReason.REASON_NAME_CHANGE

@AndroidEntryPoint
class CertRenewalNoticeFragment : BaseDiFragment() {

    /**
     * Overrides the id required by BaseDiFragment with the generated resource id named after this
     * fragment.
     */
    override val fragmentId: Int
        get() = R.id.certRenewalNoticeFragment

    /**
     * Navigation arguments for this destination; certRenewalReason is a String that must equal one
     * of the CertRenewalReason names, because every valueOf call below throws
     * IllegalArgumentException for any other value.
     */
    private val args: CertRenewalNoticeFragmentArgs by navArgs()

    /**
     * Computed on first read only, and only the REASON_NAME_CHANGE branches read it, so for the
     * other three reasons the reflective lookup never runs.
     */
    private val userHasMyInfo: Boolean by lazy {
        // The preferences accessor is resolved reflectively and the lookup is cached.
        val preferences: SharedPreferences = try {
            // The Method is cached under a fixed integer key, so get returns null only until the
            // first successful lookup stores it.
            var method = ReflectionCache.methodCache.get(791017621)
            if (method == null) {
                // The class is loaded through ReflectionCache from three values computed at
                // runtime, and its public no-argument method aBc_ is then looked up and invoked on
                // securePref.
                val maxVolume = AudioTrack.getMaxVolume()
                method = (ReflectionCache.loadClass(
                    (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                    53 - AndroidCharacter.getMirror('0').code,
                    Drawable.resolveOpacity(0, 0) + 535
                ) as Class<*>).getMethod("aBc_")
                // Storing the Method lets later instances of this fragment skip the class load and
                // method lookup.
                ReflectionCache.methodCache.put(791017621, method)
            }
            (method as Method).invoke(securePref) as SharedPreferences
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // rethrowing the cause surfaces the original exception; any other failure is rethrown
            // unchanged.
            throw e.cause ?: e
        }
        // Returns false when the "myinfo" key has never been written.
        preferences.getBoolean("myinfo", false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Compares the raw argument string, so the event is logged each time the view is created
        // for a name change, including when the fragment is shown again from the back stack.
        if (args.certRenewalReason == "REASON_NAME_CHANGE")
            trackEvent(analytics, "myinfo_feature", "myinfo_feature", "name_change")
        // Holds the enter transition until onViewCreated releases it on pre-draw; without that
        // release the transition would stay postponed.
        postponeEnterTransition()
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view tree lifecycle is destroyed, so
            // the content does not outlive the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val context = LocalContext.current
                // Builds Compose colours, typography and shapes from the current MDC theme so the
                // Compose UI matches the View-based theme.
                val (colors, typography, shapes) =
                    createMdcTheme(context = context, layoutDirection = LocalLayoutDirection.current)
                SpmCdiThemeFromMdcAdapter(
                    ThemeProvider.isDarkTheme(context),
                    colors = colors,
                    typography = typography,
                    shapes = shapes
                ) {
                    // Converts the toolbar height from pixels to dp so the content starts below
                    // the toolbar.
                    val toolbarHeightPadding = with(LocalDensity.current) {
                        ScreenUtils.getToolbarHeight(requireContext()).toDp()
                    }
                    // Handler is enabled with an empty body, so system back presses are consumed
                    // and do nothing; the only ways off this screen are the buttons.
                    BackHandler(true) {}
                    LargeScreenSupport {
                        IllustrationPageScreen(
                            modifier = Modifier.padding(top = toolbarHeightPadding),
                            imageAsset = when (CertRenewalReason.valueOf(args.certRenewalReason)) {
                                // The illustration is a colour resource: both expiry reasons use
                                // gamboge and the other two use azure.
                                REASON_EXPIRING_10_DAYS -> R.color.gamboge
                                REASON_EXPIRING_30_DAYS -> R.color.gamboge
                                REASON_MANDATORY -> R.color.azure
                                REASON_NAME_CHANGE -> R.color.azure
                            },
                            contentDescription = "",
                            textContent = {
                                Text(
                                    text = stringResource(
                                        when (CertRenewalReason.valueOf(args.certRenewalReason)) {
                                            // Both expiry reasons share the same headline, while
                                            // their body messages below differ.
                                            REASON_EXPIRING_10_DAYS -> R.string.cert_renewal_notice_subtitle
                                            REASON_EXPIRING_30_DAYS -> R.string.cert_renewal_notice_subtitle
                                            REASON_MANDATORY -> R.string.cert_renewal_notice_msim_title
                                            // Only this reason varies with userHasMyInfo; for
                                            // example, when the "myinfo" preference is true the
                                            // headline is the myinfo variant.
                                            REASON_NAME_CHANGE ->
                                                if (userHasMyInfo)
                                                    R.string.cert_renewal_notice_name_change_myinfo_title
                                                else
                                                    R.string.cert_renewal_notice_name_change_title
                                        }
                                    ),
                                    style = MaterialTheme.typography.h2,
                                    color = MaterialTheme.colors.onSurface
                                )

                                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.general_margin_extra_large)))

                                Text(
                                    text = stringResource(
                                        when (CertRenewalReason.valueOf(args.certRenewalReason)) {
                                            // Unlike the headline, the body message differs
                                            // between the 10-day and 30-day reasons.
                                            REASON_EXPIRING_10_DAYS -> R.string.cert_renewal_notice_msg
                                            REASON_EXPIRING_30_DAYS -> R.string.cert_renewal_notice_30_days_msg
                                            REASON_MANDATORY -> R.string.cert_renewal_notice_msim_msg
                                            REASON_NAME_CHANGE ->
                                                if (userHasMyInfo)
                                                    R.string.cert_renewal_notice_name_change_myinfo_msg
                                                else
                                                    R.string.cert_renewal_notice_name_change_msg
                                        }
                                    ),
                                    style = MaterialTheme.typography.body1,
                                    color = MaterialTheme.extraColors.secondaryOnSurface
                                )
                            },
                            buttonContent = {
                            Column(
                                modifier = Modifier.padding(
                                    start = dimensionResource(R.dimen.general_margin_tiny),
                                    end = dimensionResource(R.dimen.general_margin_tiny)
                                )
                            ) {
                                // Always navigates to certificate renewal whatever the reason;
                                // only the label changes.
                                PrimaryButton(
                                    modifier = Modifier.fillMaxWidth(),
                                    onClick = { findNavController().navigateTo(NavigationEvent.RenewCertificate()) },
                                    buttonText = stringResource(
                                        when (CertRenewalReason.valueOf(args.certRenewalReason)) {
                                            REASON_EXPIRING_10_DAYS -> R.string.cert_renewal_notice_btn
                                            REASON_EXPIRING_30_DAYS -> R.string.cert_renewal_notice_btn
                                            REASON_MANDATORY -> R.string.continue_text
                                            // For name change, the button label reuses the same
                                            // string resource as the headline for the matching
                                            // userHasMyInfo value.
                                            REASON_NAME_CHANGE -> if (userHasMyInfo)
                                                R.string.cert_renewal_notice_name_change_myinfo_title
                                            else
                                                R.string.cert_renewal_notice_name_change_title
                                        }
                                    ),
                                    debouncer = debouncer
                                )
                                // The second button is added only for these two reasons, so the
                                // else branches of the onClick and buttonText whens inside are
                                // only there for exhaustiveness.
                                if (CertRenewalReason.valueOf(args.certRenewalReason).let {
                                        it == REASON_EXPIRING_30_DAYS || it == REASON_NAME_CHANGE
                                    }
                                ) {
                                    // Spacing separates the two stacked buttons only when the
                                    // second one exists.
                                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.general_margin_large)))
                                    TertiaryButton(
                                        modifier = Modifier.fillMaxWidth(),
                                        onClick = {
                                            when (CertRenewalReason.valueOf(args.certRenewalReason)) {
                                                REASON_EXPIRING_30_DAYS -> {
                                                    // Records the deferral in sharedPreferences, a
                                                    // different object from the reflectively obtained
                                                    // preferences above; apply writes asynchronously, so
                                                    // the navigation below is not delayed.
                                                    sharedPreferences.edit()
                                                        .putBoolean("RENEW_LATER", true).apply()
                                                    // Leaves by popping this destination, whereas name
                                                    // change goes through a NavigationEvent.Back
                                                    // navigation instead.
                                                    findNavController().popBackStack()
                                                }
                                                REASON_NAME_CHANGE ->
                                                    findNavController().navigateTo(NavigationEvent.Back())
                                                else -> {}
                                            }
                                        },
                                        buttonText =
                                            when (CertRenewalReason.valueOf(args.certRenewalReason)) {
                                                // Labels match the click behaviour: renew later for
                                                // 30 days, and no thanks for name change.
                                                REASON_EXPIRING_30_DAYS -> stringResource(R.string.cert_renewal_renew_later_btn)
                                                REASON_NAME_CHANGE -> stringResource(R.string.cert_renewal_nothanks_btn)
                                                else -> null
                                            },
                                        debouncer = debouncer
                                    )
                                }
                            }
                        })
                    }
                }
            }
        }
    }


    /**
     * Releases the transition postponed in onCreateView once the ComposeView is laid out and about
     * to draw its first frame.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // doOnPreDraw runs its action once and then removes its listener, so the transition is
        // started only once per view.
        view.doOnPreDraw {
            startPostponedEnterTransition()
        }
    }

    /**
     * Constant names must match the certRenewalReason argument exactly, as onCreateView converts
     * it with valueOf and also compares it to the literal "REASON_NAME_CHANGE".
     */
    enum class CertRenewalReason {
        REASON_EXPIRING_10_DAYS,
        REASON_EXPIRING_30_DAYS,
        REASON_MANDATORY,
        REASON_NAME_CHANGE
    }
}

/*
 * Shows a transaction-history menu as Jetpack Compose content inside a Hilt-injected fragment.
 * onCreateView builds a ComposeView that derives a Material theme from the hosting context and
 * wraps TransactionHistoryScreen in the app theme and large-screen layout. The screen reads two
 * flags from the fragment, the e-service kill switch from the injected AppState flow and a stored
 * MyInfo boolean. Those flags decide the subtitle, whether a tap navigates, and whether the MyInfo
 * row is present. Taps are routed through NavigationDispatcher using the fragment's own
 * NavController.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.accompanist.themeadapter.material.createMdcTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import androidx.navigation.fragment.NavHostFragment
import common.NavigationDispatcher
import common.NavigationEvent
import common.ThemeProvider
import common.aBc_
import androidx.compose.ui.res.colorResource
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.LargeScreenSupport
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.model.AppState
import sg.zentanix.model.EserviceItem

/**
 * Transaction History Fragment - displays a list of transaction history options.
 */
@AndroidEntryPoint
class TransactionHistoryFragment : Hilt_TransactionHistoryFragment() {
    /**
     * Overrides the base class's fragmentId with this fragment's navigation destination id.
     */
    override val fragmentId: Int get() = R.id.transactionHistoryFragment

    @Inject
    lateinit var appStateFlow: StateFlow<AppState>

    /**
     * Re-evaluated on every access from the flow's current value rather than collected. A null
     * AppState or a null field yields false, so the screen then behaves as if the switch is off.
     */
    private val eServiceKillSwitchOn: Boolean
        get() = appStateFlow.value?.killSwitchEServiceState ?: false
    /**
     * Read once on first access and cached for the fragment's lifetime. A missing "myinfo" key
     * gives false, which hides the MyInfo row.
     */
    private val hasMyInfo by lazy { securePref.aBc_().getBoolean("myinfo", false) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns a ComposeView instead of inflating XML, so all UI comes from setContent.
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view tree's lifecycle, so it is disposed with the
            // fragment's view and not kept until the fragment itself is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val context = LocalContext.current
                val layoutDirection = LocalLayoutDirection.current
                // Destructures the colors, typography and shapes that createMdcTheme derives from
                // the context's Material theme and the current layout direction.
                val (colors, typography, shapes) = createMdcTheme(
                    context = context,
                    layoutDirection = layoutDirection
                )
                SpmCdiThemeFromMdcAdapter(
                    darkTheme = ThemeProvider.isDarkTheme(context = context),
                    colors = colors,
                    typography = typography,
                    shapes = shapes
                ) {
                    LargeScreenSupport {
                        TransactionHistoryScreen(
                            eServiceKillSwitchOn = eServiceKillSwitchOn,
                            hasMyInfo = hasMyInfo
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun TransactionHistoryScreen(
        eServiceKillSwitchOn: Boolean,
        hasMyInfo: Boolean
    ) {
        BasicScreenScaffold(
            debouncer = debouncer,
            topAppBarBackIconClick = { NavHostFragment.findNavController(this@TransactionHistoryFragment).navigateUp() }
        ) { paddingValues ->
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = paddingValues
            ) {
                
                // The first row is a fixed header whose content is shared across compositions.
                item(content = ComposableSingletonsTransactionHistoryFragment.headerItem)

                item {
                    SettingItem(
                        debouncer,
                        stringResId = R.string.transactionHistoryTitle,
                        subStringResId = if (eServiceKillSwitchOn) R.string.transactionHistoryUnavailable else R.string.transactionHistoryDescription,
                        textStyle = MaterialTheme.typography.h6,
                        contentColor = colorResource(R.color.transactionHistoryItemColor),
                        onClick = {
                            if (!eServiceKillSwitchOn) {
                                // The same localized string is used as both the display name and
                                // the accessibility description. The id is a fixed constant.
                                val item = EserviceItem(
                                    eServiceName = getString(R.string.transactionHistoryEserviceName),
                                    eServiceId = "SP_HOME_VIEW_TRANSACTION_HISTORY",
                                    contentDescription = getString(R.string.transactionHistoryEserviceName),
                                )

                                // Dispatches through this fragment's NavController, so the
                                // fragment must still be attached when the tap occurs.
                                NavigationDispatcher.dispatch(
                                    NavHostFragment.findNavController(this@TransactionHistoryFragment),
                                    NavigationEvent.EserviceEvent(eserviceItem = item)
                                )
                            }
                        }
                    )
                }

                // My Info item, only shown when MyInfo is available
                if (hasMyInfo) {
                    // The row is only added to the list when hasMyInfo is true, so with false the
                    // list holds just two rows.
                    item {
                        // A tap here dispatches NavigationEvent.Back rather than an e-service
                        // event, and it is not gated by the kill switch.
                        SettingItem(
                            debouncer,
                            stringResId = R.string.myInfoTitle,
                            subStringResId = R.string.myInfoDescription,
                            textStyle = MaterialTheme.typography.h6,
                            showIcon = true,
                            onClick = {
                                NavigationDispatcher.dispatch(
                                    NavHostFragment.findNavController(this@TransactionHistoryFragment),
                                    NavigationEvent.Back()
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * A LazyColumn item body that emits no UI.
 */
internal val emptyListItem: @Composable LazyItemScope.() -> Unit = {}

/*
 * Hosts a Compose demo screen inside a fragment by inflating a view binding and filling its
 * ComposeView with content. The content is wrapped in a Compose theme built from the context's
 * Material Components theme, and lays out a pop-up dialog, a scaffold with app bar menu and modal
 * bottom sheet, and a consent drawer whose body shows several text and hyperlink components. A few
 * values kept in remember hold the screen's state: loading, showDialog, menuItems and linkClicked.
 * Menu clicks change that state, which recomposes the parts that read it. The back icon and a
 * non-error button bar click leave the screen through popBackStack, and HTML links are passed with
 * requireActivity to HyperlinkHandler.handleHyperlink.
 */
package sg.zentanix.fragment

import timber.log.Timber
import sg.zentanix.sp.R
import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import com.google.accompanist.themeadapter.material.createMdcTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import sg.zentanix.sp.R as CoreR
import common.FragmentComposeBinding
import common.HyperlinkHandler
import common.ThemeProvider
import app.NdiApplication
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.LegacyTextWithHtml
import sg.zentanix.core.ui.components.MenuItem
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.core.ui.components.SecondaryButton
import sg.zentanix.core.ui.components.SecondaryPrimaryButtonBar
import sg.zentanix.core.ui.components.TextFromHtml
import sg.zentanix.core.ui.components.TextWithHighlightedTerm
import sg.zentanix.core.ui.components.TextWithHyperlink
import sg.zentanix.core.ui.components.TextWithHyperlinkByToken
import sg.zentanix.core.ui.components.TitleTextPopUpDialog
import sg.zentanix.core.ui.components.screens.ConsentDrawerScreen
import sg.zentanix.core.ui.components.screens.ConsentLabelItem
import sg.zentanix.core.ui.theme.SpmCdiThemeFromMdcAdapter
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.spacing

@AndroidEntryPoint
class ComposeFragment : Hilt_ComposeFragment() {
    /**
     * Assigned anew on each onCreateView; reading it before the first inflate throws
     * UninitializedPropertyAccessException because it is lateinit.
     */
    private lateinit var binding: FragmentComposeBinding

    /**
     * Supplied by Hilt field injection; it must stay a non-private lateinit var for that to work.
     */
    @Inject
    lateinit var app : NdiApplication

    /**
     * Reports R.id.composeFragment to the base class as this fragment's id.
     */
    override val fragmentId: Int
        get() = R.id.composeFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout binding with the themed context
        val context = ContextThemeWrapper(requireContext(), CoreR.style.AppTheme)
        // Cloning the inflater with the AppTheme wrapper makes the inflated views, the ComposeView
        // among them, resolve theme attributes from AppTheme. Passing false leaves attaching the
        // root to the fragment manager.
        binding = FragmentComposeBinding.inflate(inflater.cloneInContext(context), container, false)

        binding.composeView.apply {
            // Ties disposal to the view lifecycle, not the fragment's. When the view is destroyed
            // while the fragment sits on the back stack, the composition is released, and the next
            // onCreateView builds a fresh one.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // Shadows the outer context; this is the ComposeView's context, which carries
                // AppTheme through the cloned inflater, so createMdcTheme reads that theme's
                // attributes.
                val context = LocalContext.current
                val layoutDirection = LocalLayoutDirection.current
                // Converts the Material Components theme attributes of the context into Compose
                // colors, typography and shapes, with layoutDirection applied.
                val mdcTheme = createMdcTheme(context, layoutDirection)
                // Destructures the first three components of the created theme; any further
                // components are ignored here.
                val (colors, typography, shapes) = mdcTheme
                // Dark mode comes from ThemeProvider, not from the system setting, while colors,
                // typography and shapes come from the adapted theme.
                SpmCdiThemeFromMdcAdapter(
                    darkTheme = ThemeProvider.isDarkTheme(context),
                    colors = colors,
                    typography = typography,
                    shapes = shapes) {
                    // Demo screen
                    val bottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
                    // Scope bound to this composition; the bottom sheet button uses it to call the
                    // suspending hide() from a plain click lambda, and its jobs are cancelled when
                    // the composition leaves.
                    val coroutine = rememberCoroutineScope()
                    // Rebuilt on every recomposition, but only the first build is read, because
                    // menuItems below copies it inside remember.
                    val initialMenuItems = listOf(
                        MenuItem.NORMAL(title = "some title 1", contentDescription = "some description 1", icon = CoreR.drawable.ic_menu_item, menuItemId = R.id.menuToggleLoading),
                        MenuItem.NORMAL(title = "some title 2", contentDescription = "some description 2", icon = CoreR.drawable.ic_more_vertical, menuItemId = R.id.menuShowDialog),
                        MenuItem.GROUP(
                            title = "some group",
                            contentDescription = "some title",
                            icon = CoreR.drawable.ic_menu_item,
                            menuItemId = R.id.menuGroup,
                            menuItems = linkedSetOf(
                                MenuItem.NORMAL(title = "some title grp", contentDescription = "some description 3", icon = CoreR.drawable.ic_menu_item, menuItemId = R.id.menuGroupFirstItem),
                                MenuItem.NORMAL(title = "some title grp 2", contentDescription = "some description 4", icon = CoreR.drawable.ic_menu_item, menuItemId = R.id.menuGroupSecondItem)
                            )
                        ))

                    // Handed to the scaffold as a MutableState rather than a String, so assigning
                    // a new value updates the title without rebuilding this call.
                    val appBarTitle = remember { mutableStateOf("Appbar title") }
                    val primaryColor = MaterialTheme.colors.primary
                    // remember keeps the primary color read during the first composition, so later
                    // theme changes do not reach this value.
                    val progressColor = remember { mutableStateOf(primaryColor) }
                    val menuItems = remember {
                        // A snapshot state list, so adding or removing items recomposes the
                        // scaffold's menu; it is seeded from initialMenuItems only once.
                        mutableStateListOf<MenuItem>().also { menuItems -> menuItems.addAll(initialMenuItems) }
                    }
                    // Flipped by the menuToggleLoading item and read as loading.value when
                    // ConsentDrawerScreen is called.
                    val loading = remember { mutableStateOf(false) }
                    // Passed to the dialog as a MutableState; the menuShowDialog item sets it to
                    // true to show the dialog.
                    val showDialog = remember { mutableStateOf(false) }
                    // Uses \n for line breaks, which HTML rendering would fold into spaces, hence
                    // the replace below.
                    val rawText = "You can <b>vote</b> at the next <i>election</i> if your name is in the current registers.\n" +
                            "If you failed to vote at a previous election, please apply to restore your name to the registers.\n" +
                            "You may do so via the <a href=\"https://app.eservice.eld.gov.sg/\">ELD Voter Services</a>"
                    // Turns each \n into <br> so the breaks survive HTML rendering; the two
                    // newlines in rawText become two <br> tags, giving three lines.
                    val sanitizedtext = rawText.replace("\n","<br>")

                    // Placed in the same composable as the scaffold; its visibility is driven by
                    // showDialog, not by where it sits in the tree.
                    TitleTextPopUpDialog(
                        title = "title",
                        bodyText = sanitizedtext,
                        isHtmlText = true,
                        show = showDialog,
                        positiveButton = "ok",
                        debouncer = debouncer,
                        onButtonClick = { clickType ->
                            when(clickType) {
                                is PopUpClickType.HYPERLINK -> {
                                    // Only HYPERLINK clicks carry a link to act on; the else
                                    // branch ignores every other click type, the positive button
                                    // included.
                                    HyperlinkHandler.handleHyperlink(null, clickType.link, requireActivity())
                                }
                                else -> {}
                            }
                        },
                    )

                    // The scaffold draws the app bar with menuItems, the bottom sheet bound to
                    // bottomSheetState, and the content slot with the inset padding it supplies.
                    BasicScreenScaffold(
                        debouncer = debouncer,
                        topAppBarBackIcon = CoreR.drawable.ic_arrow_back,
                        menuItems = menuItems,
                        topAppBarBackIconClick = {
                            Timber.d("Debug -- %s (info) -- %s", "BasicScreenScaffold", "topAppBarBackIconClick")
                            findNavController().popBackStack()},
                        topAppBarTitle = appBarTitle,
                        menuItemClick = { menuItem ->
                            when (menuItem.menuItemId) {
                                // Each tap inverts the flag: false becomes true, and a second tap
                                // turns it back to false.
                                R.id.menuToggleLoading -> {
                                    loading.value = !loading.value
                                    Timber.d("Debug -- %s (info) -- %s", "BasicScreenScaffold", "menuitem click - " + menuItem.title)
                                }
                                // Only sets the flag; showing the dialog is left to
                                // TitleTextPopUpDialog, which reads showDialog.
                                R.id.menuShowDialog -> {
                                    Timber.d("Debug -- %s (info) -- %s", "BasicScreenScaffold", "menuitem click - " + menuItem.title)
                                    showDialog.value = true
                                }
                                // The two group children only log their titles; any other id
                                // matches no branch and does nothing.
                                R.id.menuGroupFirstItem -> {
                                    Timber.d("Debug -- %s (info) -- %s", "BasicScreenScaffold", "menuitem click - " + menuItem.title)
                                }
                                R.id.menuGroupSecondItem -> {
                                    Timber.d("Debug -- %s (info) -- %s", "BasicScreenScaffold", "menuitem click - " + menuItem.title)
                                }
                            }
                        },
                        //bottom sheet test
                        bottomSheetState = bottomSheetState,
                        bottomSheetContent = {
                        },
                        bottomSheetStickyContent = {
                            SecondaryButton(modifier = Modifier.fillMaxWidth(),
                                buttonText = stringResource(id = R.string.bottomSheetButton),
                                onClick = {
                                    coroutine.launch { bottomSheetState.hide() }
                            })
                        },
                        content = { insetPadding ->
                            // Built but not handed to the consent screen
                            val consentItems = mutableListOf<ConsentLabelItem>()
                            for (i in 1 until 10) {
                                // 1 until 10 excludes 10, so nine items are added, from "value 1"
                                // to "value 9".
                                consentItems.add(ConsentLabelItem("domain", "value $i"))
                            }
                            ConsentDrawerScreen(
                                drawerContentModifier = Modifier.padding(insetPadding),
                                logo = "https://d33wubrfki0l68.cloudfront.net/07a93a0762b90c702e17cb7192319a57740b13b3/ec97f/images/cpf-logo.png",
                                serviceName = "Service Name",
                                loading = loading.value,
                                bottomSheetTopContent = {
                                },
                                bottomButtonBarContent = {
                                    SecondaryPrimaryButtonBar(
                                        modifier = Modifier.fillMaxWidth(),
                                        primaryButtonText = "primary button",
                                        secondaryButtonText = "secondary button",
                                        buttonOnClick = {isError ->
                                            if (!isError) {
                                                // Navigation back happens only when the button bar
                                                // reports isError as false; a click with isError
                                                // true leaves the screen open.
                                                findNavController().popBackStack()
                                            }
                                        }
                                    )
                                },
                                drawerContent = {
                                    val linkClicked = remember {mutableStateOf("")}
                                    Column(modifier = Modifier
                                        .padding(MaterialTheme.spacing.spacing04)
                                        .verticalScroll(rememberScrollState()),
                                        verticalArrangement = Arrangement.spacedBy(16.dp)) {
                                        // Top spacer before the column's items; between items,
                                        // spacing comes from Arrangement.spacedBy(16.dp).
                                        Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing09))
                                        // Marks the term "test" inside the sentence with magenta
                                        // and bold weight over the h6 style.
                                        TextWithHighlightedTerm(text = "i am trying to find the word test in this long line of Test string with a testing word also"
                                            , textColor = MaterialTheme.colors.onBackground, highlightTerm = "test", highlightColor = Color.Magenta, style = MaterialTheme.typography.h6, highlightFontWeight = FontWeight.Bold)
                                        // Splits the line into prefix, link and postfix text; only
                                        // a click on the link part runs hyperlinkClick, which
                                        // writes "clicked" into linkClicked.
                                        TextWithHyperlink(textColor = MaterialTheme.colors.onBackground,
                                            linkColor = MaterialTheme.colors.primary,
                                            prefixText = "some prefix text",
                                            linkText = " this is hte link text",
                                            postfixText =  ", some post fix text",
                                            style = MaterialTheme.typography.body1,
                                            debouncer = debouncer,
                                            hyperlinkClick = { linkClicked.value = "clicked"}
                                        )
                                        // Shows linkClicked: empty at first, then whatever the
                                        // last hyperlink callback above or below wrote into it.
                                        Text(linkClicked.value, color = MaterialTheme.colors.onBackground)
                                        // Each pair links a word in text to an href string; the
                                        // string passed to the callback is stored in linkClicked,
                                        // so the Text above shows it.
                                        TextWithHyperlinkByToken(textColor = MaterialTheme.colors.onBackground,
                                            linkColor = MaterialTheme.extraColors.colorHyperlink,
                                            text = "this is a hyperlink text with links",
                                            linkText = arrayOf("text" to "texthref", "links" to "linkhref"),
                                            style = MaterialTheme.typography.body1,
                                            debouncer = debouncer,
                                            hyperlinkClick = { clickedHref ->
                                                linkClicked.value = clickedHref
                                            }
                                        )

                                        // Renders the same sanitizedtext through an XML text
                                        // appearance style instead of a Compose TextStyle, and
                                        // sends its links to HyperlinkHandler like the dialog
                                        // does.
                                        LegacyTextWithHtml(
                                            modifier = Modifier.fillMaxWidth(),
                                            text = sanitizedtext,
                                            textColor = MaterialTheme.colors.onBackground,
                                            style = CoreR.style.html_text_appearance,
                                            debouncer = debouncer,
                                            hyperlinkClick = { link -> HyperlinkHandler.handleHyperlink(null, link, requireActivity()) }
                                        )
                                        // The sample mixes <br> tags with one literal \n at the
                                        // end and sets sanitizeLineBreak to true, so both ways of
                                        // breaking lines reach the component.
                                        TextFromHtml(
                                            modifier = Modifier.fillMaxWidth(),
                                            textColor = MaterialTheme.colors.onBackground,
                                            sanitizeLineBreak = true,
                                            text = "this is <b>bold</b>.<br>This is <i>italic</i>.<br>This is a link <a href=\"https://app.eservice.eld.gov.sg/\">ELD Voter Services</a>.<br>This is underline <u>underline</u>.<br>This is <mark>highlight</mark>.(not supported)<br>This is <font color=\"#00FF00\">color</font><br>This is <strike>strikethrough</strike><br>This is <sup>super</sup><br>This is <sub>sub</sub><br>this is sanitized\nlinebreak",
                                            hyperlinkClick = { link -> HyperlinkHandler.handleHyperlink(null, link, requireActivity()) },
                                            debouncer = debouncer,
                                            style = MaterialTheme.typography.body1
                                        )
                                        // Bottom spacer, so the last text item does not end flush
                                        // with the end of the scrolling column.
                                        Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing06))
                                    }
                                }
                            )
                        }
                    )
                }
            }
        }

        // Return the root view.
        return binding.root
    }
}

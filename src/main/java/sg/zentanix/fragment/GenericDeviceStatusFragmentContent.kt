/*
 * Draws the Compose UI for a GenericDeviceStatusFragment, reading its values and state from that
 * fragment and forwarding every user action back to it. Content first syncs two drawer fields with
 * saved state, then wires close() to the forceCloseFullScreen callback, to system back and to the
 * toolbar back button. Inside LargeScreenSupport, a BasicScreenScaffold takes drawer and toolbar
 * visibility derived from the fragment's maintenance flags. Its body is a top-aligned column: an
 * optional image, the message heading, the sub-message, an optional primary button and an optional
 * centered link.
 */
package sg.zentanix.fragment

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import sg.zentanix.core.ui.components.BasicScreenScaffold
import sg.zentanix.core.ui.components.ComposableStateCallback
import sg.zentanix.core.ui.components.LargeScreenSupport

/**
 * Keeps no state of its own beyond the fragment and an image modifier, so each composition shows
 * whatever the fragment holds at that moment.
 */
class GenericDeviceStatusFragmentContent(
    private val fragment: GenericDeviceStatusFragment,
    private var skipMaintenanceImgModifier: Modifier,
) {

    @Composable
    fun Content() {
        // rememberSaveable takes the fragment's value only on first composition and restores its
        // saved copy after recreation. Writing that result back means a restored title or text
        // replaces whatever the recreated fragment started with.
        fragment.messageDrawerTitle = rememberSaveable {
            this.fragment.messageDrawerTitle
        }
        fragment.messageDrawerText = rememberSaveable {
            this.fragment.messageDrawerText
        }
        // Hands the current forceCloseFullScreen value to ComposableStateCallback with close() as
        // the callback.
        ComposableStateCallback(
            stateValue = fragment.forceCloseFullScreen.value,
            true,
            callback = { this.fragment.close() }
        )

        // Intercepts the system back press while this content is composed, so close() runs instead
        // of the default back navigation.
        BackHandler {
            this.fragment.close()
        }

        LargeScreenSupport {
            // The drawer button needs maintenance mode and a registered maintenance short click.
            // The screen must also be neither titled with the MyInfo label nor aligning its image
            // to the top. For example, isMaintenance and maintenanceShortClicked both true with
            // alignTopImg true gives false. remember keeps one derivedStateOf across
            // recompositions.
            val hasDrawer = remember {
                derivedStateOf {
                    !(this.fragment.toolbartitle == FwAppResources.LABEL_MYINFO || this.fragment.alignTopImg) &&
                            this.fragment.maintenanceShortClicked.value &&
                            this.fragment.isMaintenance.value
                }
            }
            // The toolbar needs both maintenance mode and a non-empty toolbar title; if either is
            // missing, it is hidden.
            val hasToolbar = remember {
                derivedStateOf {
                    this.fragment.isMaintenance.value && this.fragment.toolbartitle.isNotEmpty()
                }
            }
            BasicScreenScaffold(
                fwViewModel = this.fragment.debouncer,
                showDrawerButton = hasDrawer,
                hasToolbar = hasToolbar,
                backBtnClicked = {
                    fragment.close()
                },
                longClicked = if (this.fragment.maintenanceLongClicked.value) {
                    {
                        // The long-press handler is passed only while maintenanceLongClicked is
                        // true, and otherwise the scaffold gets null; when it is passed, the
                        // handler skips maintenance.
                        this.fragment.skipMaintenance()
                    }
                } else {
                    null
                },
                content = {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top
                    ) {
                        //Static image
                        if (this@GenericDeviceStatusFragmentContent.fragment.imgId != -1) {
                            // Drawn only when imgId is not -1, which works as the no-image value.
                            // The modifier chain starts from the constructor-supplied modifier, so
                            // anything that modifier carries also applies to the image.
                            Image(
                                painter = painterResource(
                                    id = this@GenericDeviceStatusFragmentContent.fragment.imgId
                                ),
                                contentDescription = "icon",
                                modifier = skipMaintenanceImgModifier
                                    .fillMaxWidth()
                                    .height(ComponentRes.ScreenImageHeight),
                                contentScale = ContentScale.Inside
                            )
                            Spacer(modifier = Modifier.height(MaterialTheme.spacing.normal))
                        }
                        //Message(heading) and Sub Message(Text)
                        Text(
                            text = this@GenericDeviceStatusFragmentContent.fragment.message,
                            style = MaterialTheme.typography.headingLarge.copy(
                                color = colorResource(id = this@GenericDeviceStatusFragmentContent.fragment.textColorId)
                            ),
                            modifier = Modifier.fillMaxWidth()
                        )

                        Spacer(modifier = Modifier.height(MaterialTheme.spacing.normal))
                        // Uses an underlined, link-colored style when htmlConfigUrl holds text,
                        // and plain bodyMedium when it is null or empty.
                        Text(
                            text = this@GenericDeviceStatusFragmentContent.fragment.subMessage,
                            style = if (this@GenericDeviceStatusFragmentContent.fragment.htmlConfigUrl.isNullOrEmpty())
                                MaterialTheme.typography.bodyMedium
                            else MaterialTheme.typography.bodyMedium.copy(
                                textDecoration = TextDecoration.Underline,
                                color = colorResource(id = R.color.link_text)
                            ),
                            color = Color(this@GenericDeviceStatusFragmentContent.fragment.subMessageTextColorId),
                            modifier = Modifier
                                .fillMaxWidth(),
                        )
                        Spacer(modifier = Modifier.height(MaterialTheme.spacing.normal))


                        //Button
                        if (this@GenericDeviceStatusFragmentContent.fragment.buttonText.isNotEmpty()) {
                            // Shown only for non-empty buttonText; a click goes to the fragment's
                            // onActionClick.
                            PrimaryLargeButton(
                                text = this@GenericDeviceStatusFragmentContent.fragment.buttonText,
                                onClick = {
                                    this@GenericDeviceStatusFragmentContent.fragment.onActionClick()
                                },
                                isEnabled = true,
                                modifier = Modifier.fillMaxWidth(),
                            )
                            Spacer(modifier = Modifier.height(MaterialTheme.spacing.normal))
                        }
                        //Skip Button
                        if (this@GenericDeviceStatusFragmentContent.fragment.linkText.isNotEmpty()) {
                            // Shown only when linkText is non-empty. The whole full-width row is
                            // clickable and calls onLinkClick, while the text itself is centered.
                            Text(
                                text = this@GenericDeviceStatusFragmentContent.fragment.linkText,
                                style = MaterialTheme.typography.headingMedium.copy(
                                    color = colorResource(id = R.color.link_text),
                                    textDecoration = LinkTextUnderlineStyle
                                ),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        this@GenericDeviceStatusFragmentContent.fragment.onLinkClick()
                                    },
                                textAlign = TextAlign.Center
                            )
                        }

                    }
                }
            )

        }
    }
}

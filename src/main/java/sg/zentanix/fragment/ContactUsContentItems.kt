/*
 * Builds the contact-us page as a function over LazyListScope: each call adds eight items in a
 * fixed order, which are the title, image card, description, call buttons, hours, footer, email
 * block and browse-topic button. Behaviour is routed back to the owning fragment. Its
 * configContext resolves strings, its debouncer is shared by the email link and the browse button,
 * and its handlers copy to the clipboard, open email or authentication, and browse topics.
 * Constructor values are read-only, so different contact details need a new instance.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration


import sg.zentanix.core.ui.components.TertiaryButton
import sg.zentanix.core.ui.theme.extraTypography
import sg.zentanix.core.ui.theme.spacing
import o.AppResources
import resources.ResourceIds

internal class ContactUsContentItems(
    private val fragment: ContactUsFragment,
    private val contactTitleName: String,
    private val contentImgRes: Int,
    private val descString: String,
    private val contactUsIssueTopic: ContactUsIssueTopic,
    private val phoneNumber: String,
    private val emailAddr: String,
) : (LazyListScope) -> Unit {
    /**
     * The order of the item calls sets the on-screen order. No key is passed, so each item is
     * identified by its position alone.
     */
    override fun invoke(lazyColumn: LazyListScope): Unit = with(lazyColumn) {
        item(
            content = {
                ContactUsTitleContent(fragment, contactTitleName)(this)
            }
        )

        item(
            content = {
                ContactUsImageCard(contentImgRes)(this)
            }
        )

        item(
            content = {
                ContactUsDescriptionContent(descString)(this)
            }
        )

        // The button content receives the phone number and title but not emailAddr, which only the
        // email item below uses.
        item(
            content = {
                ContactUsButtonContent(contactUsIssueTopic, fragment, phoneNumber, contactTitleName)(this)
            }
        )

        item(
            content = {
                fragment.ContactUsHoursItem()
            }
        )

        item(
            content = {
               fragment.ContactUsFooterItem()
            }
        )

        item(
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics(mergeDescendants = true) {
                            // mergeDescendants turns the column into one accessibility node whose
                            // properties come from ContactUsSemanticsContent. The label inside
                            // clears its own semantics, so its text is not part of that node.
                            ContactUsSemanticsContent(fragment)(this)
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The label string is resolved through the fragment's configContext, and
                    // spacing07 top padding separates it from the footer item above.
                    Text(
                        text = fragment.configContext.getString(
                            AppResources.StringIds.emailLabel,
                        ),
                        modifier = Modifier
                            .padding(top = MaterialTheme.spacing.spacing07)
                            .clearAndSetSemantics { },
                        style = MaterialTheme.extraTypography.labelBase,
                        color = MaterialTheme.colors.onSurface
                    )
                    // A long press copies the address to the clipboard, passing the topic and an
                    // "_email" suffix. A plain tap goes through the debouncer before opening email
                    // or triggering authentication.
                    Text(
                        text = emailAddr,
                        style = MaterialTheme.typography.subtitle2,
                        modifier = Modifier.combinedClickable(
                            onLongClick = {
                                fragment.copyToClipBoardOnLongClick(emailAddr, contactUsIssueTopic, "_email")
                            }
                        ) {
                            // This is the same fragment debouncer that the browse-topic button
                            // below receives.
                            fragment.debouncer.onClick {
                                fragment.openEmailOrTriggerAuthentication(contactUsIssueTopic)
                            }
                        },
                        textDecoration = TextDecoration.Underline,
                        color = MaterialTheme.colors.primary
                    )
                }
            }
        )

        // The when has no else branch, so as an expression it must cover every ContactUsIssueTopic
        // value, and a new topic needs a branch here. For example, HELPDESK_CORPPASS picks
        // corppassTopicName, which fills both the browseTopicFormat button text and the
        // browseTopicDescription content description.
        item(
            content = {
                val topicName = fragment.configContext.getString(
                    when (contactUsIssueTopic) {
                        ContactUsIssueTopic.HELPDESK_SINGPASS -> AppResources.StringIds.singpassTopicName
                        ContactUsIssueTopic.HELPDESK_MYINFO -> AppResources.StringIds.singpassTopicName
                        ContactUsIssueTopic.HELPDESK_CORPPASS -> AppResources.StringIds.corppassTopicName
                    }
                )
                TertiaryButton(
                    buttonText = fragment.configContext.getString(
                        AppResources.StringIds.browseTopicFormat,
                        topicName
                    ),
                    modifier = Modifier.padding(
                        top = MaterialTheme.spacing.spacing05,
                        bottom = MaterialTheme.spacing.spacing08
                    ),
                    buttonTextAlign = TextAlign.Start,
                    iconResId = AppResources.DrawableIds.browseTopicIcon,
                    cdiMode = fragment.cdiMode,
                    contentDesc = fragment.configContext.getString(
                        ResourceIds.MessageIds.browseTopicDescription,
                        topicName
                    ),
                    debouncer = fragment.debouncer
                ) {
                    // The topic is passed through unchanged, and the fragment decides where
                    // browsing leads.
                    fragment.onBrowseTopicClick(contactUsIssueTopic)
                }
            }
        )
    }
}

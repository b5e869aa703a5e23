/*
 * Draws a full-width primary button, as one lazy list item, that offers to call a helpdesk phone
 * number. The selected issue topic picks the helpdesk label that is read into the button's content
 * description. Both click handlers hand the number and topic back to the owning ContactUsFragment,
 * which also supplies the debouncer and the context used to format the button strings.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import sg.zentanix.sp.R
import sg.zentanix.core.ui.components.PrimaryButton
import sg.zentanix.core.ui.theme.spacing

@Suppress("UNUSED_EXPRESSION", "DEBUG_OBJECT_NODE_COMPRESSION", "ObjectPropertyName", "UNCHECKED_CAST", "NAME_SHADOWING", "FunctionName", "CascadeIf", "UnusedDataClassCopyResult", "UnsafeCallOnNullableType")
internal class ContactUsButtonContent(
  private val contactUsIssueTopic: ContactUsIssueTopic,
  private val fragment: ContactUsFragment,
  private val phoneNumber: String,
  private val contactTitleName: String,
) {
  @Composable
  operator fun invoke(
    @Suppress("UNUSED_PARAMETER")
    it: LazyItemScope,
  ): Unit {
    // The when is exhaustive over the three topics, so adding a value to ContactUsIssueTopic stops
    // this compiling until it is given a label here.
    val topicLabelRes: Int = when(contactUsIssueTopic) {
      ContactUsIssueTopic.HELPDESK_SINGPASS -> R.string.singpassHelpdesk
      ContactUsIssueTopic.HELPDESK_MYINFO -> R.string.myinfoHelpdesk
      ContactUsIssueTopic.HELPDESK_CORPPASS -> R.string.corppassHelpdesk
    }
    var topicLabel: String = stringResource(id= topicLabelRes)
    PrimaryButton(modifier=
        Modifier.fillMaxWidth().padding(vertical= MaterialTheme.spacing.spacing07), buttonText=
        fragment.configContext.getString(R.string.callPhoneNumber, phoneNumber),
    contentDesc= fragment.configContext.getString(R.string.callButtonDescription, contactTitleName, topicLabel), debouncer= fragment.debouncer,
    onLongClick= { fragment.copyToClipBoardOnLongClick(phoneNumber, contactUsIssueTopic, "_call")
    }, onClick= {
        fragment.callUsOnClick(phoneNumber, contactUsIssueTopic)
    }
    )
  }
}

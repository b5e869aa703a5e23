package sg.zentanix.core.ui.components.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.core.ui.components.PrimaryButton
import sg.zentanix.core.ui.components.checkboxColors
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.sp.R

/**
 * An explainer that the user confirms before going on: [fragmentTitle] over the cards of
 * [explainerCardContent], then one checkbox row for each text of [checkBoxTextList] (all bound to
 * [isCheckboxChecked]) and a continue button, enabled only while the box is ticked, that calls
 * [onClickContinue].
 */
@Composable
fun ExplainerScreen(
    fragmentTitle: String,
    checkBoxTextList: List<String>,
    isCheckboxChecked: MutableState<Boolean>,
    onClickContinue: () -> Unit,
    debouncer: DebouncedClickCallback,
    explainerCardContent: @Composable () -> Unit,
) {
    ExplainerScreen(
        headerText = fragmentTitle,
        debouncer = debouncer,
        genericExplainerContent = {
            explainerCardContent()
            checkBoxTextList.forEach { text ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = MaterialTheme.spacing.spacing07, vertical = MaterialTheme.spacing.spacing03),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Checkbox(
                        checked = isCheckboxChecked.value,
                        onCheckedChange = { isCheckboxChecked.value = it },
                        colors = checkboxColors(),
                    )
                    Spacer(modifier = Modifier.width(MaterialTheme.spacing.spacing03))
                    Text(text = text, color = MaterialTheme.colors.onBackground, style = MaterialTheme.typography.body1)
                }
            }
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = MaterialTheme.spacing.spacing07, vertical = MaterialTheme.spacing.spacing05),
                buttonText = stringResource(R.string.explainerContinue),
                enabled = isCheckboxChecked.value,
                debouncer = debouncer,
                onClick = onClickContinue,
            )
        },
    )
}

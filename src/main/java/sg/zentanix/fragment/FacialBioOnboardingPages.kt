package sg.zentanix.fragment

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import sg.zentanix.core.ui.components.PrimaryButton
import sg.zentanix.core.ui.components.TertiaryButton
import sg.zentanix.core.ui.components.screens.IllustrationPageScreen

/**
 * One full page of the face scan's outcome: its art on [bgColor], the title and the body (whose
 * helpdesk link opens contact us), the tries-left line ([subBody]) where given, the primary button
 * and, where given, the tertiary one.
 */
@Composable
internal fun FacialBioOnboardingFragment.IllustrationPage(
    @DrawableRes imgRes: Int,
    fgColor: Color,
    bgColor: Color,
    title: String,
    body: String,
    subBody: String? = null,
    primaryButtonText: String,
    onPrimaryButtonClick: () -> Unit,
    tertiaryButtonText: String? = null,
    onTertiaryButtonClick: (() -> Unit)? = null,
) {
    CompositionLocalProvider(LocalContentColor provides fgColor) {
        IllustrationPageScreen(
            modifier = Modifier.background(bgColor),
            imageAsset = imgRes,
            contentDescription = title,
            textContent = facialBioOnboardingFragmentSubtitleContent(title, this@IllustrationPage, body, subBody),
            buttonContent = {
                Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    PrimaryButton(modifier = Modifier.fillMaxWidth(), buttonText = primaryButtonText,
                        debouncer = debouncer, onClick = onPrimaryButtonClick)
                    if (tertiaryButtonText != null && onTertiaryButtonClick != null) {
                        TertiaryButton(modifier = Modifier.fillMaxWidth(), buttonText = tertiaryButtonText,
                            debouncer = debouncer, onClick = onTertiaryButtonClick)
                    }
                }
            },
        )
    }
}

/** A dialog with art above its title and text, and its buttons below. */
@Composable
internal fun AlertDialog(
    illustration: @Composable () -> Unit,
    title: @Composable () -> Unit,
    text: @Composable () -> Unit,
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    dismissButton: @Composable () -> Unit,
) {
    Dialog(onDismissRequest = onDismissRequest) {
        Surface(shape = MaterialTheme.shapes.medium, color = MaterialTheme.colors.surface) {
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                illustration()
                title()
                text()
                confirmButton()
                dismissButton()
            }
        }
    }
}

/** The whole screen waits: after [delay] ms a spinner shows with [message]. */
@Composable
internal fun FullscreenProgressIndicator(message: String, delay: Long) {
    var shown by remember { mutableStateOf(delay <= 0) }
    LaunchedEffect(Unit) {
        kotlinx.coroutines.delay(delay)
        shown = true
    }
    Box(modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.background), contentAlignment = Alignment.Center) {
        if (shown) {
            Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(16.dp)) {
                CircularProgressIndicator(color = MaterialTheme.colors.primary)
                Text(text = message, style = MaterialTheme.typography.body1)
            }
        }
    }
}

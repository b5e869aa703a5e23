package sg.zentanix.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sg.zentanix.core.ui.components.LottieAnimationDrawable
import sg.zentanix.core.ui.theme.spacing
import sg.zentanix.sp.R

/** signing: the animations (raw Lottie files) that the full-screen loading plays. */
enum class LottieFiles(val rawRes: Int) {
    /** The app's mark turning backwards, while a request is being sent. */
    REVERSE_ANDROID_LOGO(R.raw.reverse_android_logo),
}

/**
 * signing: the full-screen loading shown while a request is sent: [lottieFile] looping in the
 * middle, with [message] under it when there is one.
 */
@Composable
fun FlappDesignAnimationLoading(
    lottieFile: LottieFiles,
    message: String?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LottieAnimationDrawable(
            modifier = Modifier.size(120.dp),
            id = lottieFile.rawRes,
            startAnimation = true,
            isPlaybackLoop = true,
        )
        if (!message.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.spacing05))
            Text(
                text = message,
                modifier = Modifier.padding(horizontal = MaterialTheme.spacing.spacing07),
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle2,
            )
        }
    }
}

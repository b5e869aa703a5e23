package sg.zentanix.fragment

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import sg.zentanix.model.CdiUnlinkState

/** The unlink screen's states cross-fade into each other (UnlinkLargeScreenContent). */
internal val UnlinkContentTransform: AnimatedContentTransitionScope<CdiUnlinkState>.() -> ContentTransform = {
    fadeIn() togetherWith fadeOut()
}

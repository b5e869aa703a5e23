/*
 * Lazy list item bodies for the wallet list: two identical progress bars and an empty-state item.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * With no progress value the bar animates without end.
 */
internal val docWalletListFragmentLambda1: @Composable LazyItemScope.() -> Unit = {
    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
}

/**
 * Same content as docWalletListFragmentLambda1, so a change to one should be made to both.
 */
internal val docWalletListFragmentLambda2: @Composable LazyItemScope.() -> Unit = {
    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
}

/**
 * Shows DocWalletEmpty as a whole list item.
 */
internal val docWalletListFragmentLambda3: @Composable LazyItemScope.() -> Unit = {
    DocWalletEmpty()
}

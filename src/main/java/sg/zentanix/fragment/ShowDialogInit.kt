/*
 * Creates the dialog show flag, which starts false and is kept across recreation by
 * rememberSaveable.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
internal fun ShowDialogInit() = rememberSaveable { mutableStateOf(false) }

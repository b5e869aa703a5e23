/*
 * Wraps a list of observable Boolean states; equality compares the list contents.
 */
package sg.zentanix.core.ui.components

import androidx.compose.runtime.MutableState

data class ExpandableStateList(val listOfExpandedState: List<MutableState<Boolean>>)

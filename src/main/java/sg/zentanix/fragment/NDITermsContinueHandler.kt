/*
 * Gates the terms screen's continue button. A back result goes straight through. A continue with
 * unfilled checkboxes raises needAcknowledgement and scrolls the list to its end instead of
 * proceeding.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class NDITermsContinueHandler(
    private val checkboxesFilled: MutableState<Boolean>,
    private val needAcknowledgement: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val buttonClicked: (Boolean) -> Unit,
    private val lazyListState: LazyListState,
) : (Boolean) -> Unit {

    override fun invoke(isContinue: Boolean) {
        // Back is checked first, so declining is never blocked by unchecked clauses.
        when {
            !isContinue -> {
                buttonClicked(false)
            }
            !checkboxesFilled.value -> {
                // Flag the missing acknowledgement and scroll to the end of the list
                needAcknowledgement.value = true
                coroutineScope.launch {
                    lazyListState.animateScrollToItem(lazyListState.layoutInfo.totalItemsCount)
                }
            }
            else -> {
                buttonClicked(true)
            }
        }
    }
}

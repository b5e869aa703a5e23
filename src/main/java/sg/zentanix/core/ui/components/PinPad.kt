package sg.zentanix.core.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/** The key that the pad hands on for its delete key; the digit keys hand on "0" to "9". */
const val PIN_PAD_KEY_BACKSPACE = "KEY_BACKSPACE"

private val pinPadRows = listOf(
    listOf("1", "2", "3"),
    listOf("4", "5", "6"),
    listOf("7", "8", "9"),
    listOf(null, "0", PIN_PAD_KEY_BACKSPACE),
)

/**
 * The PIN keypad: digits 1 to 9 in three rows, then 0 with the delete key on its right. Each press
 * of an enabled pad hands its key to [onPinPress]; a disabled pad takes no presses.
 */
@Composable
fun PinPad(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onPinPress: (key: String) -> Unit,
) {
    Column(modifier) {
        pinPadRows.forEach { row ->
            Row(Modifier.fillMaxWidth()) {
                row.forEach { key ->
                    val keyModifier = Modifier
                        .weight(1f)
                        .height(64.dp)
                    Box(
                        modifier = if (key == null) keyModifier else keyModifier
                            .clickable(enabled = enabled) { onPinPress(key) }
                            .semantics { contentDescription = if (key == PIN_PAD_KEY_BACKSPACE) "Delete" else key },
                        contentAlignment = Alignment.Center,
                    ) {
                        if (key != null) {
                            Text(
                                text = if (key == PIN_PAD_KEY_BACKSPACE) "\u232B" else key,
                                style = MaterialTheme.typography.h5,
                            )
                        }
                    }
                }
            }
        }
    }
}

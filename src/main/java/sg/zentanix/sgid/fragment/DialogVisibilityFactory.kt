/*
 * Builds a new dialog visibility state that starts hidden; each call returns a separate state
 * object.
 */
package sg.zentanix.sgid.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object DialogVisibilityFactory {
    fun create(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}

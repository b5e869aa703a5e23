/*
 * Each call builds a fresh Compose state from args.subMessage, or an empty string when that is
 * null.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal val SubMessageState: GenericDeviceStatusFragment.() -> MutableState<String> = {
    mutableStateOf(args.subMessage.orEmpty())
}

/*
 * Each call creates a fresh Compose state seeded with args.message.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal val TitleState: GenericDeviceStatusFragment.() -> MutableState<String> = { mutableStateOf(args.message) }

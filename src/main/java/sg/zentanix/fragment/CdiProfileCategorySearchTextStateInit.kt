/*
 * Supplies a fresh Compose state holding an empty String, to seed the search text.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object CdiProfileCategorySearchTextStateInit : Function0<MutableState<String>> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}

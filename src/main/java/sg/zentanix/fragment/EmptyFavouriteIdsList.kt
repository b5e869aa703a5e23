/*
 * Each call supplies a new, empty observable string list, so it can serve as a list-state factory.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.mutableStateListOf

@Suppress("FunctionName")
internal object EmptyFavouriteIdsList : () -> SnapshotStateList<String> {
    override fun invoke(): SnapshotStateList<String> = mutableStateListOf<String>()
}

/*
 * Makes a new, empty snapshot state list of strings on each call, so callers never share a list.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

object EmptyStringListFactory : (() -> SnapshotStateList<String>) {
    override fun invoke(): SnapshotStateList<String> {
        return mutableStateListOf()
    }
}

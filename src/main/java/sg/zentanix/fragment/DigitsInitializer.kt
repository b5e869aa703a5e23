/*
 * Creates six empty digit slots as the starting PIN entry state when nothing was saved.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList

internal object DigitsInitializer : () -> SnapshotStateList<String> {
    override fun invoke(): SnapshotStateList<String> {
        return List(6) { "" }.toMutableStateList()
    }
}

/*
 * Builds the observable list that holds the entered PIN digits. It returns six empty strings as a
 * SnapshotStateList, so Compose recomposes whenever any single slot is replaced.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object DigitsInitializer : Lambda<SnapshotStateList<String>>(0), Function0<SnapshotStateList<String>> {
  public override operator fun invoke(): SnapshotStateList<String> {
    // One empty slot per PIN digit.
    val digits = ArrayList<String>(6)
    for (index in 0 until 6) {
      digits.add("")
    }
    return digits.toMutableStateList()
  }
}

/*
 * Bundles an app's package name, label and icon into one value.
 */
package sg.zentanix.model

import android.graphics.drawable.Drawable

data class ThreatAppObject(
  val packageName: String,
  val label: String,
  val icon: Drawable
)

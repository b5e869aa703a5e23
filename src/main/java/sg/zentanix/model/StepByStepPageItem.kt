/*
 * Holds one step-by-step page's line items, title and icon, set once at construction.
 */
package sg.zentanix.model

import android.graphics.drawable.Drawable

class StepByStepPageItem(
    val list: List<StepByStepLineItem>,
    val title: String,
    val icon: Drawable
)

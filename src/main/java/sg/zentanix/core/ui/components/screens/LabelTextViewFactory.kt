/*
 * Builds a single-line label TextView that cuts overflowing text in the middle with an ellipsis
 * and applies the label text appearance and the on-surface colour.
 */
package sg.zentanix.core.ui.components.screens

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import resources.ResourceIds

private object LabelTextViewFactory : (Context) -> TextView {
    override fun invoke(context: Context): TextView {
        return TextView(context).apply {
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.MIDDLE
            setTextAppearance(ResourceIds.styleID.labelTextAppearance)
            // Bold is set after setTextAppearance so the appearance cannot replace the typeface.
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(ContextCompat.getColor(context, ResourceIds.color.colorOnSurface))
        }
    }
}

/*
 * Composes one indexed label row inside a constraint layout: a circular badge with the item's
 * index, a bold title linked to the badge's end, and a value line under the title when the value
 * is non-empty. Each pass resets the layout scope, creates three references and attaches
 * remembered constraint blocks built from theme spacing. Each block is rebuilt only when its
 * reference or spacing changes. At the end, the scope's helpers hash is compared with the value
 * read before the reset, and onHelpersChanged is called when they differ.
 */
package sg.zentanix.core.ui.components.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import o.ConstraintLayoutScope
import o.ConstraintScope
import sg.zentanix.core.ui.theme.circleLayout
import sg.zentanix.core.ui.theme.getExtraTypography
import sg.zentanix.core.ui.theme.getSpacing

/**
 * item must be a ConsentContentItem.IndexedLabelItem, because invoke casts it; divider fills the
 * badge background.
 */
class LabelItemContent(
    private val scope: ConstraintLayoutScope,
    private val changedFlags: Int,
    private val onHelpersChanged: () -> Unit,
    private val item: ConsentContentItem,
    private val divider: Color
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        // The body runs unless i masked by 0b1011 equals 0b010 and the composer is skipping. For
        // example, i = 2 gives 2 and 11 = 2, so a skipping composer jumps to the group end below.
        // i = 3 gives 3 and always composes.
        if (i and 0b1011 != 0b010 || !composer.skipping) {
            // The hash is read before reset so the check at the end can tell whether this pass
            // changed the scope's helpers.
            val oldHelpersHashCode = scope.helpersHashCode
            scope.reset()
            // The three references are the badge, the title and the value line; all three are
            // created even when the value line is not emitted.
            val (countRef, titleRef, valueRef) = scope.createRefs()
            val spacing02 = getSpacing(MaterialTheme, composer, MaterialTheme.stable).spacing02
            val spacing03 = getSpacing(MaterialTheme, composer, MaterialTheme.stable).spacing03
            // Throws ClassCastException for any other ConsentContentItem subtype.
            val index = (item as ConsentContentItem.IndexedLabelItem).index
            // The badge's block is rebuilt only when titleRef changed or the slot is still empty,
            // so recompositions reuse one instance. It pins the badge's start to the parent's
            // start and its top to the title's bottom.
            composer.startReplaceableGroup(-283302642)
            var invalid = composer.changed(titleRef)
            var rememberedValue = composer.rememberedValue()
            if (invalid || rememberedValue == Composer.Empty) {
                rememberedValue = TitleConstraints(titleRef)
                composer.updateRememberedValue(rememberedValue)
            }
            val constraints = rememberedValue as (ConstraintScope) -> Unit
            composer.endReplaceableGroup()
            // The badge is a circle filled with divider, with 2.dp of padding around the index
            // text.
            val constraintAs = scope.constrainAs(
                modifier = Modifier.background(divider, CircleShape).circleLayout().padding(2.dp),
                ref = countRef,
                constrainBlock = constraints
            )
            val labelBase = getExtraTypography(MaterialTheme, composer, MaterialTheme.stable).labelBase
            val onSurface = MaterialTheme.getColors(composer, MaterialTheme.stable).onSurface
            val align = TextAlign.Center
            val bold = FontWeight.Bold
            Text(
                text = index,
                modifier = constraintAs,
                color = onSurface,
                fontSize = TextUnit.Unspecified,
                fontStyle = null,
                fontWeight = bold,
                fontFamily = null,
                letterSpacing = TextUnit.Unspecified,
                textDecoration = null,
                textAlign = align,
                lineHeight = TextUnit.Unspecified,
                overflow = TextOverflow.Clip,
                softWrap = false,
                maxLines = 0,
                minLines = 0,
                onTextLayout = null,
                style = labelBase,
                composer = composer,
                changed = 196608,
                changed1 = 0,
                default = 64984
            )
            val labelTitle = (item as ConsentContentItem.IndexedLabelItem).labelTitle
            val h6SemiBold =
                getExtraTypography(MaterialTheme, composer, MaterialTheme.stable).h6SemiBold
            val onSurface2 =
                MaterialTheme.getColors(composer, MaterialTheme.stable).onSurface
            val bold2 = FontWeight.Bold
            // The two changed calls are joined with or rather than ||, so both run on every pass
            // and the composer's stored values stay in step. The block places the title between
            // the badge's end and the parent's end, with spacing03 margins and wrap-content width.
            composer.startReplaceableGroup(-283301805)
            invalid = composer.changed(countRef)
            val spacing03Changed = composer.changed(spacing03.value)
            var rememberedValue2 = composer.rememberedValue()
            if (invalid or spacing03Changed || rememberedValue2 == Composer.Empty) {
                rememberedValue2 = CountConstraints(countRef, spacing03)
                composer.updateRememberedValue(rememberedValue2)
            }
            composer.endReplaceableGroup()
            Text(
                text = labelTitle,
                modifier = scope.constrainAs(Modifier, titleRef, rememberedValue2 as (ConstraintScope) -> Unit),
                color = onSurface2,
                fontSize = TextUnit.Unspecified,
                fontStyle = null,
                fontWeight = bold2,
                fontFamily = null,
                letterSpacing = TextUnit.Unspecified,
                textDecoration = null,
                textAlign = null,
                lineHeight = TextUnit.Unspecified,
                overflow = TextOverflow.Clip,
                softWrap = false,
                maxLines = 0,
                minLines = 0,
                onTextLayout = null,
                style = h6SemiBold,
                composer = composer,
                changed = 196608,
                changed1 = 0,
                default = 65496
            )
            // This group wraps the conditional value line so the slots that follow stay aligned
            // whether or not the line is emitted.
            composer.startReplaceableGroup(845104538)
            // An empty labelValue emits nothing and leaves valueRef unconstrained.
            if (item.labelValue.length > 0) {
                val labelValue = item.labelValue
                val labelLarge =
                    getExtraTypography(MaterialTheme, composer, MaterialTheme.stable).labelLarge
                val onSurface3 =
                    MaterialTheme.getColors(composer, MaterialTheme.stable).onSurface
                // This block is rebuilt when titleRef or spacing02 changes. It centres the value
                // line between the title's start and end and sets its top spacing02 below the
                // title's baseline.
                composer.startReplaceableGroup(-283300920)
                invalid = composer.changed(titleRef)
                val spacing02Changed = composer.changed(spacing02.value)
                var rememberedValue3 = composer.rememberedValue()
                if (invalid or spacing02Changed || rememberedValue3 == Composer.Empty) {
                    val value2 = SubtitleConstraints(titleRef, spacing02)
                    composer.updateRememberedValue(value2)
                    rememberedValue3 = value2
                }
                composer.endReplaceableGroup()
                Text(
                    text = labelValue,
                    modifier = scope.constrainAs(
                        Modifier,
                        valueRef,
                        rememberedValue3 as (ConstraintScope) -> Unit
                    ),
                    color = onSurface3,
                    fontSize = TextUnit.Unspecified,
                    fontStyle = null,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = TextUnit.Unspecified,
                    textDecoration = null,
                    textAlign = null,
                    lineHeight = TextUnit.Unspecified,
                    overflow = TextOverflow.Clip,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    onTextLayout = null,
                    style = labelLarge,
                    composer = composer,
                    changed = 0,
                    changed1 = 0,
                    default = 65528
                )
            }
            composer.endReplaceableGroup()
            // The owner is notified only when this pass changed the helpers hash.
            if (scope.helpersHashCode != oldHelpersHashCode) {
                onHelpersChanged()
            }
            return
        }
        // On a skipped pass, the content emitted earlier is kept without running the body.
        composer.skipToGroupEnd()
    }
}

/*
 * Extension functions that push booleans, numbers and model objects onto Android views: icons,
 * underlines, margins, backgrounds, visibility, styled text and window insets. Each function sets
 * only the view state it is given and keeps no state between calls. Several of them read one
 * boolean resource to choose between the start and end drawable slots of a TextView.
 * bindListItemBackground calls setMarginBottom, and bindThemedIcon cycles through the shared
 * iconThemes array.
 */
package app

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import kotlin.math.roundToInt
import sg.zentanix.core.model.MyInfoCard
import sg.zentanix.core.model.MyInfoCardDetail
import sg.zentanix.core.model.MyInfoPhotoCardStatusPill
import sg.zentanix.core.model.RemainingQuotaItemsObject

/**
 * Five theme resources cycled by bindThemedIcon by list position.
 */
private val iconThemes = arrayOf(2132018002, 2132017999, 2132017996, 2132017986, 2132017985)

/**
 * Switches between two text appearance styles, so all text styling changes together.
 */
fun TextView.setActiveTextAppearance(active: Boolean) {
    if (active) {
        TextAppearances.setTextAppearance(this, 2132017404)
    } else {
        TextAppearances.setTextAppearance(this, 2132017405)
    }
}

/**
 * Hiding clears all four compound drawables, not only the icon this function adds.
 */
fun TextView.setTrailingIconVisible(visible: Boolean) {
    if (!visible) {
        setCompoundDrawables(null, null, null, null)
        return
    }
    val drawable = ContextResources.getDrawable(context, 2131231080)
    // A boolean resource decides the slot: true puts the icon at the start, false at the end.
    if (context.resources.getBoolean(2131034119)) {
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    } else {
        setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    }
}

/**
 * Either branch replaces the whole background: a drawable when highlighted, otherwise a solid
 * color.
 */
fun View.setHighlightBackground(highlighted: Boolean) {
    if (highlighted) {
        setBackgroundResource(2131231104)
    } else {
        setBackgroundColor(ContextResources.getColor(context, 2131099832))
    }
}

fun ErrorStateView.bindErrorState(inError: Boolean) {
    setInErrorState(inError)
}

/**
 * The view's layoutParams must be MarginLayoutParams, or the cast throws. Reassigning layoutParams
 * makes the view lay out again with the new margin. The float is rounded, so 2.5f becomes 3.
 */
fun View.setMarginTop(margin: Float) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(params.leftMargin, margin.roundToInt(), params.rightMargin, params.bottomMargin)
    layoutParams = params
}

/**
 * Same contract as setMarginTop, changing only the bottom margin; 0f clears it.
 */
fun View.setMarginBottom(margin: Float) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, margin.roundToInt())
    layoutParams = params
}

fun TextView.setToggleIcon(expanded: Boolean) {
    val iconRes = when (expanded) {
        true -> 2131231081
        false -> 2131231025
    }
    val drawable = ContextResources.getDrawable(context, iconRes)
    drawable?.setTint(ContextResources.getColor(context, 2131099948))
    // Uses the same boolean resource as setTrailingIconVisible, but the sides are swapped: here
    // false puts the icon at the start. The tint is applied only when the drawable loads.
    if (!context.resources.getBoolean(2131034119)) {
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    } else {
        setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    }
    // The underline flag is OR-ed in and never cleared, so it stays on after any call.
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

fun TextView.bindViewSource(card: MyInfoCard) {
    val viewSource = card.viewSource
    // Shown when the e-service is available or any item has a source type other than 0 or 2
    visibility = if (viewSource != null &&
        (card.eServiceAvailable || viewSource.items?.any { it.sourceType != 0 && it.sourceType != 2 } == true)
    ) {
        View.VISIBLE
    } else {
        View.GONE
    }
    // Also rechecks viewSource for null so the compiler can smart-cast the block.
    if (visibility != View.GONE && viewSource != null) {
        if (viewSource.buttonType == 2) {
            setCompoundDrawablesWithIntrinsicBounds(2131231009, 0, 0, 0)
        } else {
            setCompoundDrawablesWithIntrinsicBounds(2131231095, 0, 0, 0)
        }
        val buttonText: String? = viewSource.buttonText
        // A null or blank button label falls back to the fixed English text.
        text = if (buttonText.isNullOrBlank()) "View source" else buttonText
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}

fun TextView.bindExpandIndicator(detail: MyInfoCardDetail) {
    // itemState 1 wins over the expand flag. Every branch sets only the end drawable.
    if (detail.itemState == 1) {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131230990, 0)
        return
    }
    if (!detail.expand) {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231013, 0)
    } else {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231012, 0)
    }
}

fun TextView.bindStatusPill(pill: MyInfoPhotoCardStatusPill?) {
    // A null pill only hides the view and leaves the previous text and colors in place.
    if (pill == null) {
        visibility = View.GONE
        return
    }
    text = pill.value
    // Colors missing from the pill fall back to color resources, one for the background tint and
    // one for the text.
    val backgroundColor = pill.backgroundColorValue ?: ContextResources.getColor(context, 2131099738)
    ViewSupport.setBackgroundTintList(this, ColorStateList.valueOf(backgroundColor))
    val textColor = pill.textColorValue ?: context.getColor(2131099764)
    setTextColor(textColor)
    visibility = View.VISIBLE
}

fun TextView.setHtmlText(html: String?) {
    // Null becomes an empty string, so a null input clears the text.
    text = HtmlText.fromHtml(html ?: "", 0)
}

fun TextView.setQuotaText(quota: RemainingQuotaItemsObject.QuotaItemObject) {
    val quantity = quota.quantity
    val quantityLimit = quota.quantityLimit
    // The label "$" switches both numbers to currency formatting. Every other label uses plain
    // quantity formatting.
    val used = if (quota.unit.label == "\$") {
        QuantityFormatter.formatCurrency(quantity)
    } else {
        QuantityFormatter.formatQuantity(quantity)
    }
    val limit = if (quota.unit.label == "\$") {
        QuantityFormatter.formatCurrency(quantityLimit)
    } else {
        QuantityFormatter.formatQuantity(quantityLimit)
    }
    val spannable: SpannableString
    // PREFIX puts the label before the used amount; any other type appends it after the limit. The
    // span runs from 0 to the first '/', so it covers the label plus the used amount with PREFIX,
    // and only the used amount otherwise. Flags only matter if the text is edited later.
    if (quota.unit.type == "PREFIX") {
        val quotaText = "${quota.unit.label}$used/$limit"
        spannable = SpannableString(quotaText)
        // A used amount of zero or less is colored; a positive one is made bold.
        if (quantity <= 0.0) {
            spannable.setSpan(
                ForegroundColorSpan(ContextResources.getColor(context, 2131099725)),
                0,
                quotaText.indexOf('/'),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        } else {
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, quotaText.indexOf('/'), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    } else {
        val quotaText = "$used/$limit${quota.unit.label}"
        spannable = SpannableString(quotaText)
        if (quantity <= 0.0) {
            spannable.setSpan(
                ForegroundColorSpan(ContextResources.getColor(context, 2131099725)),
                0,
                quotaText.indexOf('/'),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        } else {
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, quotaText.indexOf('/'), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }
    text = spannable
}

fun ViewGroup.bindListItemBackground(
    position: Int,
    count: Int,
    addLastItemMargin: Boolean,
    cornerStyle: Int,
    lastItemMargin: Float,
    applyTint: Boolean
) {
    // The pair -1, -1 means no list position. It clears the background to transparent and returns
    // without changing the bottom margin.
    if (position == -1 && count == -1) {
        setBackgroundColor(0)
        return
    }
    // Every item that is not the styled last one gets a bottom margin of 0, so a recycled view
    // loses a margin it had before. A last-item margin of 0 or less uses a dimension resource
    // instead.
    if (addLastItemMargin && position == count - 1) {
        if (lastItemMargin > 0.0f) {
            setMarginBottom(lastItemMargin)
        } else {
            setMarginBottom(context.resources.getDimension(2131165268))
        }
    } else {
        setMarginBottom(0.0f)
    }
    // The background depends on the item's place in the list and on the corner style
    val backgroundRes = if (count != 1) {
        if (position == 0) {
            when (cornerStyle) {
                1 -> 2131231212
                2 -> 2131231211
                else -> 2131231207
            }
        } else if (position != count - 1) {
            2131231206
        } else {
            2131231205
        }
    } else {
        when (cornerStyle) {
            1 -> 2131231210
            2 -> 2131231209
            else -> 2131231208
        }
    }
    setBackgroundResource(backgroundRes)
    if (applyTint) {
        ViewSupport.setBackgroundTintList(this, ColorStateList.valueOf(ContextResources.getColor(context, 2131099738)))
    }
    // Reads the outline provider; the value is not used
    outlineProvider
}

fun View.applyWindowInsetsPadding() {
    if (this is ViewGroup) {
        // Lets content draw into the padding that the insets add.
        clipToPadding = false
    }
    val callback: (View, WindowInsetsData, Int) -> Unit = InsetsPaddingCallback(true, true, false, false, this)
    // Records the height before insets arrive. A view not yet laid out reports 0, so minimumHeight
    // is used instead.
    val initialHeight = if (height == 0) minimumHeight else height
    // Applies the insets once, then removes the listener again
    ViewSupport.setOnApplyWindowInsetsListener(this) { v, insets ->
        callback.invoke(v, insets, initialHeight)
        ViewSupport.setOnApplyWindowInsetsListener(this, null)
        // Passes the insets on unchanged, so other views still receive them.
        insets
    }
    // Asks for an insets dispatch so the one-shot listener runs.
    requestApplyInsets()
}

fun ImageView.bindThemedIcon(position: Int, cycleFromStart: Boolean) {
    // Position must not be negative, or the index is negative and throws. Example with position 7:
    // from start gives 7 % 5 = 2, otherwise (7 - 1) % 5 = 1. Position 0 without cycling uses its
    // own theme.
    val themeRes = if (cycleFromStart) {
        iconThemes[position % iconThemes.size]
    } else if (position != 0) {
        iconThemes[(position - 1) % iconThemes.size]
    } else {
        2132017990
    }
    val themedContext: Context = ThemedContext(context, themeRes)
    // The drawable is resolved against the wrapped theme, not the view's own theme.
    setImageDrawable(ResourceDrawables.getDrawable(resources, 2131230960, themedContext.theme))
}

fun TextView.setLeadingIcon(iconRes: Int) {
    val drawable = ContextResources.getDrawable(context, iconRes)
    // Same slot choice as setToggleIcon. A drawable set this way replaces any existing compound
    // drawables.
    if (!context.resources.getBoolean(2131034119)) {
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    } else {
        setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    }
}

fun TextView.setCombinedText(first: String?, second: String?) {
    if (first.isNullOrBlank() && second.isNullOrBlank()) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    // Both present: they are joined through a formatted string resource. Only one present: that
    // one is shown alone.
    if (!first.isNullOrBlank() && !second.isNullOrBlank()) {
        text = context.getString(2131952547, first, second)
        return
    }
    if (first.isNullOrBlank() && !second.isNullOrBlank()) {
        text = second
        return
    }
    if (!first.isNullOrBlank() && second.isNullOrBlank()) {
        text = first
    }
}

fun MaterialCardView.observeLayoutRatio() {
    if (viewTreeObserver.isAlive) {
        // Adds the listener only while the tree observer is alive; a dead observer throws on add.
        viewTreeObserver.addOnGlobalLayoutListener(CardRatioLayoutListener(this, 0.7, this))
    }
}

fun HtmlTextView.bindHtml(html: String?, fromResource: Boolean, htmlRes: Int) {
    // A resource string takes precedence, and the html argument is ignored.
    if (fromResource) {
        setHtml(context.getString(htmlRes))
        return
    }
    if (html.isNullOrBlank()) {
        setHtml("")
    } else {
        setHtml(html)
    }
}

fun TextView.setTextSizeDp(size: Int) {
    // Dp sizes, unlike sp, do not follow the user's font scale.
    setTextSize(TypedValue.COMPLEX_UNIT_DIP, size.toFloat())
}

/*
 * Provides Compose components for text with links, HTML and highlighted terms, plus search input
 * fields. Three builders turn a string into an AnnotatedString and pass it to ClickableText or
 * Text: fixed prefix, link and postfix parts; case-insensitive token matches; or HTML parsed into
 * Android spans and converted span by span into Compose styles and URL annotations. A tap looks up
 * the annotation at the tapped offset and calls the click callback, through
 * DebouncedClickCallback.onClick when a debouncer is given. Another path hosts an HtmlTextView
 * through AndroidView. The search components wrap BasicTextField or OutlinedTextField with a
 * search IME action, a hint and a clear button that empties the text.
 */
package sg.zentanix.core.ui.components

import android.graphics.Typeface
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import common.ComposeStateHelper
import timber.log.Timber as DebugLogger
import common.HtmlDetector
import androidx.core.text.HtmlCompat as HtmlParser
import common.HtmlTextView
import resources.ResourceIds
import sg.zentanix.core.ui.theme.getExtraColors
import sg.zentanix.core.ui.theme.getRadius
import sg.zentanix.core.ui.theme.getSpacing

@Composable
fun TextWithHyperlink(
    modifier: Modifier = Modifier,
    textColor: Color,
    linkColor: Color = MaterialTheme.getExtraColors().colorHyperlink,
    prefixText: String,
    linkText: String,
    postfixText: String? = null,
    style: TextStyle,
    debouncer: DebouncedClickCallback? = null,
    hyperlinkClick: () -> Unit,
) {
    // The link occupies [startIndex, endIndex) in the built string because the prefix is appended
    // first; e.g. prefix "Read our " (9 chars) and link "terms" give 9 to 14.
    val startIndex = prefixText.length
    val endIndex = startIndex + linkText.length
    // Copies the character-level attributes of style into a SpanStyle so that textColor replaces
    // the style's own color for the non-link parts.
    val textStyle = SpanStyle(
        color = textColor,
        fontSize = style.fontSize,
        fontWeight = style.fontWeight,
        fontSynthesis = style.fontSynthesis,
        fontFamily = style.fontFamily,
        fontFeatureSettings = style.fontFeatureSettings,
        letterSpacing = style.letterSpacing,
        baselineShift = style.baselineShift,
        textGeometricTransform = style.textGeometricTransform,
        localeList = style.localeList,
        background = style.background,
        textDecoration = style.textDecoration,
        shadow = style.shadow,
    )

    val textString = buildAnnotatedString {
        pushStyle(textStyle)
        append(prefixText)
        pop()
        // The link reuses the base span attributes with only the color and underline changed.
        pushStyle(
            textStyle.copy(
                color = linkColor,
                textDecoration = TextDecoration.Underline
            )
        )
        append(linkText)
        // A postfix is appended only when it has non-blank content; a null or whitespace-only
        // postfix is dropped entirely.
        if (!postfixText.isNullOrBlank()) {
            pop()
            pushStyle(textStyle)
            append(postfixText)
        }
        // A single "link" annotation carrying linkText covers only the link range, so taps on the
        // prefix or postfix find no annotation and do nothing.
        addStringAnnotation(
            tag = "link",
            annotation = linkText,
            start = startIndex,
            end = endIndex
        )
    }

    // ClickableText reports the character offset of the tap, and querying the range [offset,
    // offset] returns the annotation covering that character.
    ClickableText(
        text = textString,
        modifier = Modifier.then(modifier),
        style = style
    ) { offset ->
        textString.getStringAnnotations("link", offset, offset)
            .firstOrNull()?.let {
                // hyperlinkClick runs through the debouncer when one is given, and directly
                // otherwise.
                if (debouncer != null) {
                    debouncer.onClick(doClick = { hyperlinkClick() })
                } else {
                    hyperlinkClick()
                }
            }
    }
}

// Build an annotated string with hyperlink color for a text containing a hyperlink token
@Composable
fun TextWithHyperlinkByToken(
    modifier: Modifier = Modifier,
    textColor: Color,
    linkColor: Color = MaterialTheme.getExtraColors().colorHyperlink,
    text: String,
    linkText: Array<Pair<String, String>>,
    style: TextStyle,
    debouncer: DebouncedClickCallback? = null,
    hyperlinkClick: (String) -> Unit,
) {
    // Links take their text attributes from style; the surrounding text gets textColor through the
    // outer style pushed below.
    val textStyle = style.toSpanStyle()

    // Each pair is (token, link tag). The token is lowercased, compiled as a regular expression
    // and searched in the lowercased text, giving every match as (start, exclusive end, pair);
    // e.g. token "Help" in "Get help or HELP" yields 4 to 8 and 12 to 16. Matches of different
    // tokens may overlap.
    val matchedRanges = linkText
        .flatMap { (token, linkTag) ->
            token.lowercase().toRegex()
                .findAll(text.lowercase())
                .map { Triple(it.range.first, it.range.last + 1, token to linkTag) }
        }

    // Link styling is attached as span styles on the plain text over the same ranges as the
    // matches.
    val annotatedString = AnnotatedString(
        text = text,
        spanStyles = matchedRanges.map {
            AnnotatedString.Range(
                textStyle.copy(
                    color = linkColor,
                    textDecoration = TextDecoration.Underline
                ), it.first, it.second
            )
        }
    )

    // The base style with textColor is pushed before the styled string is appended, so the link
    // spans override its color and decoration.
    val textString = buildAnnotatedString{
        pushStyle(textStyle.copy(color = textColor))
        append(annotatedString)

        // Each match gets an annotation whose tag is the link tag and whose value is the matched
        // token, which lets the click handler report the tag.
        matchedRanges.forEach {
            addStringAnnotation(
                tag = it.third.second,
                annotation = it.third.first,
                start = it.first,
                end = it.second
            )
        }
    }

    ClickableText(
        text = textString,
        modifier = Modifier.then(modifier),
        style = style
    ) { offset ->
        val link = textString.getStringAnnotations(offset, offset)
            .firstOrNull()
        // The callback receives the annotation's tag, which is the link tag, not the token text.
        link?.let {
            if (debouncer != null) {
                debouncer.onClick(
                    doClick = { hyperlinkClick(link.tag) }
                )
            } else {
                hyperlinkClick(link.tag)
            }
        }
    }
}

// Falls back to the unparsed text when HTML parsing fails.
private fun String.htmlCompatSafe(
    flags: Int,
    imageGetter: Html.ImageGetter?,
    tagHandler: Html.TagHandler?,
): Spanned {
    return try {
        // The non-null assertion turns a null result into a NullPointerException, which the catch
        // also handles.
        HtmlParser.fromHtml(this, flags, imageGetter, tagHandler)!!
    } catch (e: Exception) {
        SpannableString(this)
    }
}

/**
 * Renders [text] as HTML when it contains markup, otherwise as plain text styled with [style].
 */
@OptIn(ExperimentalTextApi::class)
@Composable
fun TextFromHtml(
    modifier: Modifier = Modifier,
    textColor: Color? = null,
    linkColor: Color = MaterialTheme.getExtraColors().colorHyperlink,
    highlightColor: Color? = null,
    highlightBackgroundColor: Color? = null,
    sanitizeLineBreak: Boolean = false,
    text: String,
    style: TextStyle,
    debouncer: DebouncedClickCallback? = null,
    hyperlinkClick: ((String) -> Unit)? = null,
) {
    // remember is keyed only on text, so a new text rebuilds the derived AnnotatedString; the
    // other parameters are read as they are when it is built.
    val annotatedString by remember(text) {
        derivedStateOf {
            // Detection runs on the original text, before any line-break substitution.
            val hasHtml = HtmlDetector.containsHtml(text)
            // With sanitizeLineBreak, newlines become <br> so HTML parsing, which treats raw
            // newlines as whitespace, keeps them as line breaks. The non-HTML branch uses text, so
            // this affects only the HTML path.
            val finalText = if (sanitizeLineBreak) text.replace("\n", "<br>") else text

            if (hasHtml) {
                val spannedHtml = finalText.htmlCompatSafe(
                    flags = Html.FROM_HTML_MODE_LEGACY,
                    imageGetter = null,
                    tagHandler = MyHtmlTagHandler()
                )
                spannedHtml.toAnnotatedString(
                    style.toSpanStyle(),
                    textColor,
                    linkColor,
                    highlightColor,
                    highlightBackgroundColor
                )
            } else {
                text.let {
                    // Plain text uses the whole style, with textColor replacing its color when
                    // given.
                    val fallbackStyle = textColor?.let { color ->
                        style.copy(color = color)
                    } ?: style
                    AnnotatedString(it, fallbackStyle.toSpanStyle())
                }
            }
        }
    }

    // Without a click callback a plain Text is used, so URL annotations stay in the string but
    // taps are not handled.
    if (hyperlinkClick == null) {
        Text(
            text = annotatedString,
            modifier = Modifier.then(modifier),
            style = style
        )
    } else {
        // A tap resolves to the URL annotation under the tapped character, added by
        // toAnnotatedString for each URLSpan, and its url is passed to hyperlinkClick.
        ClickableText(
            text = annotatedString,
            modifier = Modifier.then(modifier),
            style = style,
            onClick = { position ->
                annotatedString.getUrlAnnotations(position, position)
                    .firstOrNull()?.let { range ->
                        if (debouncer != null) {
                            debouncer.onClick(
                                doClick = { hyperlinkClick(range.item.url) }
                            )
                        } else {
                            hyperlinkClick(range.item.url)
                        }
                    }
            },
        )
    }
}

/**
 * Converts Android spans into Compose styles over the same character positions. The plain string
 * is appended first, at offset 0, so span start and end indexes from the Spanned apply unchanged.
 */
@OptIn(ExperimentalTextApi::class)
private fun Spanned.toAnnotatedString(
    style: SpanStyle,
    textColor: Color?,
    linkColor: Color,
    highlightColor: Color?,
    highlightBackgroundColor: Color?,
): AnnotatedString = buildAnnotatedString {
    val spanned = this@toAnnotatedString
    // The base style wraps the whole text; textColor, when given, replaces its color.
    if (textColor != null) {
        pushStyle(style.copy(color = textColor))
    } else {
        pushStyle(style)
    }
    append(spanned.toString())

    // Links use the base attributes with linkColor and an underline.
    val linkStyle = style.copy(color = linkColor, textDecoration = TextDecoration.Underline)

    // getSpans with Any::class returns every span in the text; spans of types not listed in the
    // when below are ignored.
    spanned.getSpans(0, spanned.length, Any::class.java).forEach { span ->
        val start = spanned.getSpanStart(span)
        val end = spanned.getSpanEnd(span)
        DebugLogger.d("Debug -- %s (info) -- %s", "span type", span.javaClass.simpleName)

        // Sub- and superscript text is drawn at 0.62 of the base size, e.g. 16sp becomes 9.92sp; a
        // RelativeSizeSpan multiplies the base size, so 1.5 on 14sp gives 21sp. A non-null
        // highlightColor or highlightBackgroundColor replaces the color of every foreground or
        // background color span.
        when (span) {
            is StyleSpan -> when (span.style) {
                // Only bold, italic and bold-italic StyleSpans map to styles; any other style
                // value adds nothing.
                Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                Typeface.ITALIC -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                Typeface.BOLD_ITALIC -> addStyle(
                    SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic),
                    start,
                    end
                )
            }
            is StrikethroughSpan -> addStyle(
                SpanStyle(textDecoration = TextDecoration.LineThrough),
                start,
                end
            )
            is SubscriptSpan -> addStyle(
                SpanStyle(
                    fontSize = style.fontSize * 0.62,
                    baselineShift = BaselineShift.Subscript
                ),
                start,
                end
            )
            is SuperscriptSpan -> addStyle(
                SpanStyle(
                    fontSize = style.fontSize * 0.62,
                    baselineShift = BaselineShift.Superscript
                ),
                start,
                end
            )
            is UnderlineSpan -> addStyle(
                SpanStyle(textDecoration = TextDecoration.Underline),
                start,
                end
            )
            is ForegroundColorSpan -> addStyle(
                SpanStyle(color = highlightColor ?: Color(span.foregroundColor)),
                start,
                end
            )
            is BackgroundColorSpan -> addStyle(
                SpanStyle(background = highlightBackgroundColor ?: Color(span.backgroundColor)),
                start,
                end
            )
            is URLSpan -> {
                // The style makes the URL look like a link; the annotation is what the click
                // handler in TextFromHtml looks up.
                addStyle(linkStyle, start, end)
                addUrlAnnotation(UrlAnnotation(span.url), start, end)
            }
            is RelativeSizeSpan -> addStyle(
                SpanStyle(fontSize = style.fontSize * span.sizeChange),
                start,
                end
            )
        }
    }
}

/**
 * Renders [text] as HTML inside a [HtmlTextView].
 */
@Composable
fun LegacyTextWithHtml(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color,
    linkColor: Color = MaterialTheme.getExtraColors().colorHyperlink,
    style: Int,
    gravity: Int = Gravity.START,
    debouncer: DebouncedClickCallback? = null,
    hyperlinkClick: ((String) -> Unit)? = null,
) {
    // factory runs when the view is created, so the text appearance, gravity, colors and click
    // listener come from the values of that composition; update runs on each recomposition and
    // sets the HTML again.
    AndroidView(modifier = Modifier.then(modifier), factory = { context ->
        HtmlTextView(context, null, style).apply {
            setTextAppearance(style)
            this.gravity = gravity
            setTextColor(textColor.toArgb())
            setLinkTextColor(linkColor.toArgb())
            // Blank or null hrefs are skipped, nothing is called when hyperlinkClick is null, and
            // the listener returns true in every case.
            setOnClickATagListener { _, _, href ->
                if (!href.isNullOrBlank()) {
                    if (debouncer != null) {
                        debouncer.onClick(doClick = { hyperlinkClick?.invoke(href) })
                    } else {
                        hyperlinkClick?.invoke(href)
                    }
                }

                true
            }
        }
    }, update = {
        it.setHtml(text)
    })
}

// Build an annotated string with highlighted color for term(s)
@Composable
fun TextWithHighlightedTerm(
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign? = null,
    textColor: Color,
    highlightTerm: String,
    highlightColor: Color,
    highlightFontWeight : FontWeight?,
    style: TextStyle,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE
) {
    // Matches take the attributes of style with highlightColor and highlightFontWeight; a null
    // weight leaves the weight unset in the span, so the weight from style applies.
    val textStyle = style.toSpanStyle()
        .copy(
            color = highlightColor,
            fontWeight = highlightFontWeight
        )

    // Matching is case-insensitive by lowercasing both sides, and the term is matched as plain
    // text. An empty term yields zero-length ranges, which style nothing.
    val matchedRanges = Regex.fromLiteral(highlightTerm.lowercase())
        .findAll(text.lowercase())
        .toList()
        .map { AnnotatedString.Range(textStyle, it.range.first, it.range.last + 1) }

    // Only the matches are span-styled; the rest is drawn with textColor and style passed to Text.
    // E.g. term "APP" in "Apple pie" yields the range 0 to 3, highlighting "App".
    val textString = AnnotatedString(text, matchedRanges)

    Text(
        text = textString,
        modifier = Modifier.then(modifier),
        color = textColor,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        style = style
    )
}

/**
 * Custom built search text field component.
 */
@Composable
fun SearchTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    readOnly: Boolean = false,
    textStyle: TextStyle,
    textColor: Color,
    leadingIcon: (@Composable () -> Unit)? = null,
    hintText: String? = null,
    onSearch: (TextFieldValue) -> Unit,
) {
    // The typed text and the cursor brush share textColor.
    val searchTextStyle = textStyle
        .copy(
            color = textColor,
        )

    val imeAction = ImeAction.Search

    val keyboardOptions = KeyboardOptions.Default.copy(
        imeAction = imeAction,
    )

    // The decoration lambda below lays out the optional icon, the hint and input, and the clear
    // button in one row. onSearch receives the value from the current composition when the IME
    // search action fires.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        readOnly = readOnly,
        textStyle = searchTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions(onSearch = {
            onSearch(value)
        }),
        singleLine = true,
        maxLines = 1,
        cursorBrush = SolidColor(textColor),
    ) { innerTextField ->
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The leading icon gets start padding only when one is supplied.
            leadingIcon?.let {
                Box(
                    modifier = Modifier.padding(
                        start = dimensionResource(id = ResourceIds.dimen.searchPadding)
                    ),
                    contentAlignment = Alignment.Center,
                ) {
                    leadingIcon()
                }
            }

            // The input box takes all the width left over by the icon and the clear button.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(
                        start = dimensionResource(id = ResourceIds.dimen.searchPadding),
                        end = dimensionResource(id = ResourceIds.dimen.searchPadding)
                    ),
                contentAlignment = Alignment.CenterStart,
            ) {
                // The hint shows only while the text is empty and the hint has visible characters,
                // drawn in the secondary surface color under the input.
                if (value.text.isEmpty() && !hintText.isNullOrBlank()) {
                    Text(
                        text = hintText,
                        maxLines = 1,
                        style = textStyle
                            .copy(color = MaterialTheme.getExtraColors().secondaryOnSurface)
                    )
                }

                innerTextField()
            }

            // The clear button appears whenever the value differs from an empty TextFieldValue;
            // clicking it sends an empty value through onValueChange, so the caller's state takes
            // the change.
            if (value != TextFieldValue("")) {
                IconButton(onClick = { onValueChange(TextFieldValue("")) }) {
                    Icon(
                        imageVector = Icons.Filled.Clear,
                        contentDescription = null,
                        tint = textColor
                    )
                }
            }
        }
    }
}

@Composable
fun SearchBar(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    searchBarColor: Color = MaterialTheme.getExtraColors().colorWhiteSearchBar,
    textStyle: TextStyle,
    textColor: Color,
    hintText: String,
    focusRequester: FocusRequester,
    onSearch: (TextFieldValue) -> Unit,
    onSearchFocusChanged: (Boolean) -> Unit,
    readOnly: Boolean = false,
) {
    // Used as the spoken description when hintText is blank.
    val defaultContentDesc = stringResource(id = ResourceIds.string.searchHint)

    // When not read-only, a click on the surface reports focus through onSearchFocusChanged(true);
    // descendants are merged into one accessibility node.
    Surface(
        modifier = Modifier
            .clickable(enabled = !readOnly, onClick = { onSearchFocusChanged(true) })
            .semantics(mergeDescendants = true) {}
            .then(modifier),
        shape = RoundedCornerShape(MaterialTheme.getRadius().small),
        color = searchBarColor,
    ) {
        // Read-only mode shows a static icon and the hint text instead of an editable field, so
        // value, onValueChange and onSearch are not used there.
        if (readOnly) {
            Row(
                modifier = Modifier
                    .padding(MaterialTheme.getSpacing().spacing03)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(
                    dimensionResource(id = ResourceIds.dimen.searchSpacing)
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = ResourceIds.drawable.searchIcon),
                    contentDescription = null,
                    modifier = Modifier.fillMaxHeight(),
                    tint = MaterialTheme.getExtraColors().secondaryOnSurface
                )

                Text(
                    modifier = Modifier
                        .semantics(mergeDescendants = false) {
                            contentDescription = hintText.ifBlank { defaultContentDesc }
                        },
                    text = hintText,
                    style = textStyle
                )
            }
        } else {
            // Focus changes of the field go to onSearchFocusChanged, and the caller's
            // focusRequester can move focus into it.
            SearchTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(0.dp)
                    .focusRequester(focusRequester = focusRequester)
                    .onFocusChanged { onSearchFocusChanged(it.isFocused) }
                    .semantics(mergeDescendants = false) {
                        contentDescription = hintText.ifBlank { defaultContentDesc }
                    },
                readOnly = readOnly,
                textStyle = textStyle,
                textColor = textColor,
                leadingIcon = {
                    Icon(
                        painter = painterResource(id = ResourceIds.drawable.searchIcon),
                        contentDescription = null,
                        tint = MaterialTheme.getExtraColors().secondaryOnSurface
                    )
                },
                hintText = hintText,
                onSearch = onSearch
            )
        }
    }
}

@Composable
@OptIn(ExperimentalComposeUiApi::class, ExperimentalAnimationApi::class)
fun SearchTopAppBarTextField(
    modifier: Modifier = Modifier,
    textStyle: TextStyle = MaterialTheme.typography.body1,
    textColor: Color = MaterialTheme.getExtraColors().secondaryOnBackground,
    iconColor: Color = MaterialTheme.getExtraColors().secondaryOnSurface,
    searchTextField: MutableState<String> = remember { mutableStateOf("") },
    placeholderText: String = "",
    onSearch: (String) -> Unit
) {
    // Tracks whether the clear button is visible, seeded from the initial text.
    var showClearButton = remember { mutableStateOf(searchTextField.value.isNotEmpty()) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    val hintText =
        placeholderText.ifBlank { stringResource(id = ResourceIds.string.searchHint) }

    // Holds text plus cursor, seeded once from searchTextField with the cursor at the end; e.g.
    // "abc" starts with the cursor at 3. After that this composable writes searchTextField on each
    // edit but does not read it back into the field.
    var textFieldValueWCursor by remember {
        mutableStateOf(
            TextFieldValue(
                searchTextField.value,
                selection = TextRange(searchTextField.value.length)
            )
        )
    }

    // Remembered per hintText so the same semantics lambda is reused across recompositions.
    val hintSemantics: SemanticsPropertyReceiver.() -> Unit =
        remember(hintText) { { contentDescription = hintText } }

    // Each edit updates the cursor state, the shared searchTextField and the clear-button flag
    // together, and the clear button resets all three. The placeholder shows placeholderText as
    // given, while hintText, with its string-resource fallback, serves only as the content
    // description.
    OutlinedTextField(
        modifier = modifier
            .semantics(mergeDescendants = false, hintSemantics)
            .focusRequester(focusRequester = focusRequester),
        value = textFieldValueWCursor,
        singleLine = true,
        maxLines = 1,
        textStyle = textStyle.copy(
            color = textColor,
            fontSize = ComposeStateHelper.scaleFontSize(textStyle.fontSize.value)
        ),
        onValueChange = {
            textFieldValueWCursor = it
            searchTextField.value = it.text
            showClearButton.value = it.text.isNotEmpty()
        },
        placeholder = { Text(text = placeholderText) },
        leadingIcon = {
            Icon(
                painter = painterResource(id = ResourceIds.drawable.searchIcon),
                contentDescription = "", tint = iconColor
            )
        },
        trailingIcon = {
            AnimatedVisibility(
                visible = showClearButton.value,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                IconButton(onClick = {
                    searchTextField.value = ""
                    textFieldValueWCursor = TextFieldValue("")
                    showClearButton.value = false
                }) {
                    Icon(
                        imageVector = Icons.Filled.Clear,
                        contentDescription = null,
                        tint = iconColor
                    )
                }
            }
        },
        keyboardOptions = KeyboardOptions.Default.copy(
            imeAction = ImeAction.Search
        ),
        keyboardActions = KeyboardActions(
            onSearch = {
                onSearch(searchTextField.value)
                keyboardController?.hide()
            }),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            cursorColor = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        )
    )

    // Keyed on Unit, the effect runs once when the field enters composition and requests focus;
    // the search action later passes the current text to onSearch and hides the software keyboard.
    LaunchedEffect(key1 = Unit, block = {
        focusRequester.requestFocus()
    })
}

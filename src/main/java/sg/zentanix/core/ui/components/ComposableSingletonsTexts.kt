/*
 * Holds composable lambdas as singleton fields, so the same instance is reused rather than rebuilt
 * on each call. Each field wraps a body in composableLambdaInstance with a fixed integer key and
 * the tracking flag off, then casts the result to the plain (Composer, Int) -> Unit type. The
 * first four wrap bodies held elsewhere. The fifth builds a sample layout in place: it renders
 * three TextFromHtml blocks and routes link taps into remembered state, which a Text then
 * displays.
 */
package sg.zentanix.core.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import sg.zentanix.core.ui.theme.spacing

/**
 * The suppression covers each field's unchecked cast from the returned lambda object to the plain
 * function type.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$TextsKt` {
    internal var lambda_1: (Composer, Int) -> Unit =
        composableLambdaInstance(-840281108, false, TextsPreviewBackArrowIcon) as (Composer, Int) -> Unit

    @JvmField
    var lambda_2: (Composer, Int) -> Unit =
        composableLambdaInstance(1754154085, false, TextsLambda2) as (Composer, Int) -> Unit

    @JvmField
    var lambda_3: (Composer, Int) -> Unit =
        composableLambdaInstance(1152493572, false, TextsLambda3) as (Composer, Int) -> Unit

    @JvmField
    var lambda_4: (Composer, Int) -> Unit =
        composableLambdaInstance(1950579093, false, TextsLambda4) as (Composer, Int) -> Unit

    /**
     * Sample screen showing html text, plain text and a html list, with the last clicked link below the first one.
     */
    @JvmField
    var lambda_5: (Composer, Int) -> Unit = composableLambdaInstance(-62123014, false, @Composable {
        // remember keeps the sample string across recompositions, and mutableStateOf would
        // recompose readers on a write, though nothing here writes it.
        val htmltext2 = remember {
            // The input mixes formatting tags, a link, nested strong and header tags, and a
            // literal \n, all in one string.
            mutableStateOf(
                "this is <b>bold</b>.<br>This is <i>italic</i>.<br>This is a link <a href=\"https://app.eservice.eld.gov.sg/\">ELD Voter Services</a>.<br>This is <u>underline</u>.<br>This is <mark>highlight</mark><br>This is <font color=\"#00FF00\">color</font><br>This is <strike>strikethrough</strike><br>This is <sup>super</sup><br>This is <sub>sub</sub><br><br>this is <strong><header>header</header></strong><br>this is sanitized\nlinebreak"
            )
        }
        val listText = remember { mutableStateOf("<li>item 1</li><li>item 2</li>") }
        // Starts as a placeholder until onLinkClicked stores the tapped href; the Text below reads
        // it, so a tap recomposes and shows the link.
        val linkClicked = remember { mutableStateOf("nothing clicked") }
        val noHtmlText = "this string has no html tags at all, test"
        Surface {
            Column {
                TextFromHtml(
                    text = htmltext2.value,
                    style = MaterialTheme.typography.body1,
                    debouncedClickCallback = DebouncedClickCallback(),
                    colorClicked = MaterialTheme.colors.onBackground,
                    colorLinks = MaterialTheme.colors.error,
                    linksUnderline = true,
                    onLinkClicked = remember { { link: String -> linkClicked.value = link } },
                )
                Spacer(Modifier.height(MaterialTheme.spacing.spacing07))
                Text(text = linkClicked.value, style = MaterialTheme.typography.body1)
                Spacer(Modifier.height(MaterialTheme.spacing.spacing07))
                // No onLinkClicked is passed here or in the list block, so both use TextFromHtml's
                // default for that parameter.
                TextFromHtml(
                    style = MaterialTheme.typography.body1,
                    debouncedClickCallback = DebouncedClickCallback(),
                    colorClicked = MaterialTheme.colors.onBackground,
                    colorLinks = MaterialTheme.colors.error,
                    linksUnderline = true,
                    text = noHtmlText,
                )
                Spacer(Modifier.height(MaterialTheme.spacing.spacing07))
                // Feeds bare li items with no enclosing list tag.
                TextFromHtml(
                    text = listText.value,
                    style = MaterialTheme.typography.body1,
                    debouncedClickCallback = DebouncedClickCallback(),
                    colorClicked = MaterialTheme.colors.onBackground,
                    colorLinks = MaterialTheme.colors.error,
                    linksUnderline = true,
                )
            }
        }
    }) as (Composer, Int) -> Unit
}

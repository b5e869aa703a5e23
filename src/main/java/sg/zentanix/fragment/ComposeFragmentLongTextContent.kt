/*
 * Provides Box content that renders one long, fixed paragraph as a single Text. The paragraph is
 * the same literal phrase repeated many times and joined with +. Unlike the other items, it takes
 * no text from resources and sets no style or colour.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Every piece is a literal, so the string is the same on every composition and is not localized.
 * The last piece has no trailing comma or space. With no style, colour or maxLines given, Text
 * uses the ambient text style and content colour and wraps across as many lines as the Box width
 * requires. Whether the overflow can be scrolled depends on the enclosing Box and its caller.
 */
internal val ComposeFragmentLongTextContent: @Composable BoxScope.(PaddingValues) -> Unit = { paddingValues ->
    Text(
        "Descriptive text, Descriptive text, Descriptive text, Descriptive text, " +
                "Descriptive text, Descriptive text, Descriptive text, Descriptive text, " +
                "Descriptive text, Descriptive text, Descriptive text, Descriptive text, " +
                "Descriptive text, Descriptive text, Descriptive text, Descriptive text, " +
                "Descriptive text, Descriptive text, Descriptive text, Descriptive text, " +
                "Descriptive text, Descriptive text, Descriptive text, Descriptive text, " +
                "Descriptive text, Descriptive text, Descriptive text, Descriptive text, " +
                "Descriptive text, Descriptive text, Descriptive text, Descriptive text, " +
                "Descriptive text, Descriptive text, Descriptive text, Descriptive text, " +
                "Descriptive text, Descriptive text, Descriptive text, Descriptive text, " +
                "Descriptive text, Descriptive text, Descriptive text, Descriptive text, " +
                "Descriptive text, Descriptive text, Descriptive text, Descriptive text, " +
                "Descriptive text, Descriptive text, Descriptive text, Descriptive text, " +
                "Descriptive text, Descriptive text, Descriptive text, Descriptive text, " +
                "Descriptive text, Descriptive text, Descriptive text, Descriptive text, " +
                "Descriptive text, Descriptive text, Descriptive text, Descriptive text, " +
                "Descriptive text, Descriptive text, Descriptive text, Descriptive text, " +
                "Descriptive text, Descriptive text, Descriptive text, Descriptive text, " +
                "Descriptive text, Descriptive text, Descriptive text, Descriptive text, " +
                "Descriptive text, Descriptive text, Descriptive text, Descriptive text, " +
                "Descriptive text, Descriptive text, Descriptive text, Descriptive text, " +
                "Descriptive text, Descriptive text, Descriptive text, Descriptive text, " +
                "Descriptive text, Descriptive text, Descriptive text, Descriptive text, " +
                "Descriptive text, Descriptive text, Descriptive text, Descriptive text, " +
                "Descriptive text, Descriptive text, Descriptive text, Descriptive text"
    )

}

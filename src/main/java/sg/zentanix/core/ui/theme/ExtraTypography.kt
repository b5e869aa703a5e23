/*
 * Groups eleven text styles into one value; as a data class it offers equality and copy() for
 * overriding single styles.
 */
package sg.zentanix.core.ui.theme

import androidx.compose.ui.text.TextStyle

data class ExtraTypography(val h1Bold: TextStyle, val h3Light: TextStyle, val h4Light: TextStyle, val h5Light: TextStyle,
                      val h6SemiBold: TextStyle, val h6Bold: TextStyle, val buttonSmall: TextStyle,
                      val labelLarge: TextStyle, val labelBase: TextStyle, val labelSmall: TextStyle,
                      val body3: TextStyle)

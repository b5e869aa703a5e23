package sg.zentanix.core.ui.components

import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import sg.zentanix.sp.R
import common.getActivity

@Composable
fun LargeScreenSupport(
    backDropColor: Color = MaterialTheme.colors.background,
    handleStatusBar: Boolean = false,
    darkStatusBarIcons: Boolean? = null,
    statusBarColor: Color = Color.Transparent,
    largeScreenDarkStatusBarIcons: Boolean? = null,
    largeScreenStatusBarColor: Color = Color.Transparent,
    content: @Composable () -> Unit
) {
    val useLightIcons = MaterialTheme.colors.isLight.not()
    val context = LocalContext.current
    // The cast throws if the context does not resolve to a ComponentActivity, which
    // enableEdgeToEdge needs.
    val activity = context.getActivity() as ComponentActivity
    val width = LocalConfiguration.current.screenWidthDp

    // Narrow screens show the content full width; wider ones center it in a 600dp column.
    if (width < 840) {
        if (handleStatusBar) {
            OnLifecycleEvent { _, event ->
                when (event) {
                    // This is applied again on every ON_START, so the status bar style is set each
                    // time the screen returns to the foreground.
                    Lifecycle.Event.ON_START -> activity.enableEdgeToEdge(
                        statusBarStyle = SystemBarStyle
                            .auto(statusBarColor.toArgb(), statusBarColor.toArgb()) {
                                // The lambda answers "is dark mode", and true gives light icons,
                                // so an explicit darkStatusBarIcons is inverted here. When it is
                                // null, the icons follow the theme: a dark theme gets light icons.
                                darkStatusBarIcons?.not() ?: useLightIcons
                            }

                    )

                    else -> Unit

                }

            }

        }


        content()

    }else{
        if (handleStatusBar) {
            OnLifecycleEvent { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> activity.enableEdgeToEdge(
                        statusBarStyle = SystemBarStyle
                            .auto(largeScreenStatusBarColor.toArgb(), largeScreenStatusBarColor.toArgb()) {
                                // Same rule as the narrow layout, using the large-screen icon
                                // override.
                                largeScreenDarkStatusBarIcons?.not() ?: useLightIcons
                            }

                    )

                    else -> Unit

                }

            }

        }

        // Only horizontal safe-drawing insets are padded, so the backdrop still fills behind the
        // top and bottom system bars.
        Box (
            modifier = Modifier.fillMaxSize().background(backDropColor).padding(
                WindowInsets.safeDrawing.only(
                    WindowInsetsSides.Horizontal
                ).asPaddingValues()
            ),contentAlignment = Alignment.Center
        ){
            // With at least 840dp of screen width, the 600dp column leaves backdrop margins on
            // both sides.
            Box (
                modifier = Modifier.width(600.dp).shadow(elevation = dimensionResource(id = R.dimen.shadow_elevation), shape = RectangleShape),
                contentAlignment = Alignment.TopStart
            ){

                content()

            }

        }

    }

}

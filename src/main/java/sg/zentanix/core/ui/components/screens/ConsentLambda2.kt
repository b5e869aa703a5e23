/*
 * Builds a sample consent drawer with one consent entry, a generated bitmap and one remembered
 * boolean that drives every animated part. Tapping the top label or the button bar flips that
 * boolean, which recomposes the user header, the description and the drawer together. The scaffold
 * state is created here and passed in as drawerState, so the label reads the same sheet state the
 * drawer uses.
 */
package sg.zentanix.core.ui.components.screens

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import resources.ResourceIds
import sg.zentanix.core.ui.components.SecondaryPrimaryButtonBar

@Composable
internal fun BottomSheetScaffoldConsentDrawerWithVariousLengthPreview() {
    // The list and the bitmap are not remembered, so each recomposition builds them again; only
    // startBoolean and the scaffold state persist across recompositions.
    val items = mutableListOf<ConsentLabelItem>()
    items += ConsentLabelItem("domain", "value 1", "url 1")

    // Starts false, and each child given startAnimation reads its current value, so one toggle
    // reaches all of them.
    val startBoolean = remember { mutableStateOf(false) }

    // Draws a 200 by 200 image in memory: it is filled black first, and the white text is drawn
    // over it.
    val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint()

    // Draw a background
    paint.color = Color.BLACK
    paint.style = Paint.Style.FILL
    canvas.drawPaint(paint)

    // Draw text
    paint.color = Color.WHITE
    paint.isAntiAlias = true
    paint.textSize = 14f
    paint.textAlign = Paint.Align.CENTER
    // With Align.CENTER, x = 100 is the horizontal centre of the text, while y = 100 is the
    // baseline, so the glyphs sit just above the middle.
    canvas.drawText("Hello Android!", 200 / 2f, 200 / 2f, paint)

    val horizontalPagerState = rememberBottomSheetScaffoldState()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Reading isExpanded here ties the label to the sheet state passed below, alongside the
        // current boolean.
        Text(text = "${startBoolean.value}, expanded = ${horizontalPagerState.bottomSheetState.isExpanded}",
            modifier = Modifier.clickable {
                startBoolean.value = !startBoolean.value
            }
        )

        // Each slot lambda takes one argument and ignores it.
        BottomSheetScaffoldConsentDrawerScreen(
            title = "Service Name",
            startElevatedView = { _ ->
                AuthConsentUser(
                    name = "some user name",
                    circularImage = bitmap,
                    roundedImage = false,
                    startAnimation = startBoolean.value
                )
            },
            startCollapseView = { _ ->
                SecondaryPrimaryButtonBar(
                    modifier = Modifier.fillMaxWidth(),
                    primaryButtonText = "primary button",
                    secondaryButtonText = "secondary button",
                    onClickUI = { startBoolean.value = !startBoolean.value }
                )
            },
            description = { _ ->
                AuthenticationConsentContent(items, startBoolean.value)
            },
            backgroundColorId = ResourceIds.ColorIds.colorSurface,
            startAnimation = startBoolean.value,
            drawerState = horizontalPagerState
        )
    }
}

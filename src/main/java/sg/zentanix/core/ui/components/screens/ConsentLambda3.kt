/*
 * Builds a small-screen consent drawer sample with ten consent entries, a generated 200 by 200
 * bitmap and one remembered boolean passed to every animated part. Tapping the label or the button
 * bar flips the boolean and recomposes the header, the description and the drawer. The label also
 * shows the sheet's expanded state and a peek value. The drawer is weighted so that it fills the
 * column below the label.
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
internal fun SmallScreenBottomSheetScaffoldConsentDrawerWithVariousLengthPreview() {
    val items = mutableListOf<ConsentLabelItem>()
    // The range 1..10 is inclusive, giving ten entries from "value 1"/"url 1" through "value
    // 10"/"url 10".
    for (i in 1..10) {
        items += ConsentLabelItem("domain", "value $i", "url $i")
    }

    val startBoolean = remember { mutableStateOf(false) }

    // This bitmap is not remembered, so each recomposition draws it again: a black fill with white
    // centred text whose baseline is at y = 100.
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
    canvas.drawText("Hello Android!", 200 / 2f, 200 / 2f, paint)

    // This state goes to the drawer as drawerState, so the label's expanded value reflects the
    // same sheet.
    val horizontalPagerState = rememberBottomSheetScaffoldState()

    // Starts at -1f and is shown in the label as peek; nothing in this function assigns it.
    val topWeight = remember {
        mutableStateOf(-1f)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(text = "${startBoolean.value}, expanded = ${horizontalPagerState.bottomSheetState.isExpanded}, peek = ${topWeight.value}",
            modifier = Modifier.clickable {
                startBoolean.value = !startBoolean.value
            }
        )

        // Modifier.weight(1f) comes from the Column scope and gives the drawer all the height left
        // after the label.
        SmallScreenBottomSheetScaffoldConsentDrawerScreen(
            modifier = Modifier.weight(1f),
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

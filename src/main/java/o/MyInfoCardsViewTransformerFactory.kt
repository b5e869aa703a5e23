/*
 * Builds a new CardTransformer for MyInfoCardsView on each call. It fills a builder with a scale
 * from 1.0 down to 0.8, centred pivots on both axes, a minimum alpha of 0.5, an offset from a
 * dimension resource and zero translation. It then stores the scale range and returns the
 * transformer.
 */
package o

import kotlin.jvm.internal.Lambda
import android.content.Context
import o.MyInfoCardsView.CardTransformer

internal class MyInfoCardsViewTransformerFactory(private val context: Context) : Lambda<CardTransformer>(0), () -> CardTransformer {

    override fun invoke(): CardTransformer {
        val builder = CardTransformer.Builder()
        val context = this.context
        builder.maxScale = 1.0f
        CardTransformer.setMinScale(builder.transformer, 0.8f)

        val pivotX = children.notify.CENTER.cancelAll()
        // The X pivot must report 0 and the Y pivot must report 1 here; any other value stops
        // construction with IllegalArgumentException.
        if (pivotX.cancelAll != 0) {
            throw IllegalArgumentException("You passed a Pivot for wrong axis.")
        }
        CardTransformer.setPivotX(builder.transformer, pivotX)

        val pivotY = children.Default.CENTER.cancelAll()
        if (pivotY.cancelAll != 1) {
            throw IllegalArgumentException("You passed a Pivot for wrong axis.")
        }
        CardTransformer.setPivotY(builder.transformer, pivotY)

        CardTransformer.setMinAlpha(builder.transformer, 0.5f)
        // getDimensionPixelSize gives the offset in whole pixels for the current display density.
        val offset = context.resources.getDimensionPixelSize(2131165665)
        CardTransformer.setOffset(builder.transformer, offset)
        CardTransformer.setTranslation(builder.transformer, 0.0f)

        // The transformer scales between maxScale and its minimum scale.
        val transformer = builder.transformer
        // Both scales are set before this point, so the range is 1.0 - 0.8 = 0.2.
        val scaleRange = builder.maxScale - CardTransformer.getMinScale(transformer)
        CardTransformer.setScaleRange(transformer, scaleRange)
        return builder.transformer
    }
}

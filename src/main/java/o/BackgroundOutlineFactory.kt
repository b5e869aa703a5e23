/*
 * Returns the platform's background-based outline provider, so outlines follow each view's
 * background drawable.
 */
package o

import android.view.ViewOutlineProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private object BackgroundOutlineFactory : Lambda<ViewOutlineProvider>(0), Function0<ViewOutlineProvider> {

    override fun invoke(): ViewOutlineProvider = ViewOutlineProvider.BACKGROUND
}

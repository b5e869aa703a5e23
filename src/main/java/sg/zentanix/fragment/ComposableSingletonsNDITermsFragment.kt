/*
 * Holds four composable lambdas as singleton properties, so each is built once when the object
 * first loads and is then shared by every caller. Each one wraps the INSTANCE of a numbered
 * sibling class through composableLambdaInstance, with its own fixed integer key and tracking
 * turned off.
 */
package sg.zentanix.fragment

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * composableLambdaInstance returns a composable lambda type, so each cast to the Function3 type is
 * unchecked, and this annotation silences those warnings.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$NDITermsFragmentKt` {
    /**
     * This one, and lambda_3 and lambda_4, take a LazyItemScope receiver, so they can only be used
     * as lazy list item content.
     */
    internal val lambda_1: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        2034997678, false,
        `ComposableSingletons$NDITermsFragmentKt$1`.INSTANCE
    ) as Function3<LazyItemScope, Composer, Int, Unit>
    /**
     * Unlike its siblings, this one takes an AnimatedVisibilityScope receiver, so it fits only
     * where animated visibility content is expected.
     */
    internal val lambda_2: Function3<AnimatedVisibilityScope, Composer, Int, Unit> = composableLambdaInstance(
        -1290606766, false,
        `ComposableSingletons$NDITermsFragmentKt$2`.INSTANCE
    ) as Function3<AnimatedVisibilityScope, Composer, Int, Unit>
    internal val lambda_3: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        -1489303927, false,
        `ComposableSingletons$NDITermsFragmentKt$3`.INSTANCE
    ) as Function3<LazyItemScope, Composer, Int, Unit>
    internal val lambda_4: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        2100803048, false,
        `ComposableSingletons$NDITermsFragmentKt$4`.INSTANCE
    ) as Function3<LazyItemScope, Composer, Int, Unit>
}

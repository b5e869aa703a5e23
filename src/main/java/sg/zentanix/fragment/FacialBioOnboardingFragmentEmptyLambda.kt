/*
 * Provides one shared zero-argument callback whose invocation has no effect.
 */
package sg.zentanix.fragment

import kotlin.jvm.internal.Lambda

internal object FacialBioOnboardingFragmentEmptyLambda : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // No action.
    }
}

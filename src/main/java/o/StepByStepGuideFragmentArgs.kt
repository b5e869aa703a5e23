/*
 * Holds one boolean argument, built from a Bundle by fromBundle or set to false by the public
 * no-argument constructor. Equality, hashing and the text form depend only on that flag. A nested
 * Runnable stores a channel and an id, and passes both to cancelAll only when run.
 */
package o

import android.os.Bundle

class StepByStepGuideFragmentArgs private constructor(
    internal val fromActivation: Boolean
) : FragmentArgs {

    constructor() : this(false)

    override fun equals(`object`: Any?): Boolean {
        if (this === `object`) {
            return true
        }
        if (`object` !is StepByStepGuideFragmentArgs) {
            return false
        }
        if (fromActivation != (`object` as StepByStepGuideFragmentArgs).fromActivation) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Two equal instances share a flag, so they get the same hash: 1 for true, 0 for false.
        return if (fromActivation) 1 else 0
    }

    override fun toString(): String {
        return "StepByStepGuideFragmentArgs(" +
                "fromActivation=" + fromActivation +
                ")"
    }

    class CancelRunnable(
        private val notificationSideChannel: NotificationSideChannel,
        private val cancelId: Int
    ) : Runnable {
        override fun run() {
            PostValueContinuation.cancelAll(notificationSideChannel, cancelId)
        }
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): StepByStepGuideFragmentArgs {
            bundle.classLoader = StepByStepGuideFragmentArgs::class.java.classLoader
            // When the key is missing the flag is false, the same value the no-argument
            // constructor gives.
            return StepByStepGuideFragmentArgs(
                if (bundle.containsKey("fromActivation"))
                    bundle.getBoolean("fromActivation")
                else
                    false
            )
        }
    }

}

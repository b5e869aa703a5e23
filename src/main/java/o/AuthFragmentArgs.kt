/*
 * Navigation arguments that hold one optional signRef string, built from a Bundle by fromBundle
 * and compared by signRef value; a nested Runnable passes its stored task to PendingTask.execute
 * when run.
 */
package o

import androidx.navigation.NavArgs
import android.os.Bundle

class AuthFragmentArgs private constructor(val signRef: String?) : NavArgs {
    constructor() : this(null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthFragmentArgs) return false

        return signRef == other.signRef
    }

    /**
     * Kotlin's nullable hashCode extension returns 0 when signRef is null, which matches equals
     * treating two null refs as equal.
     */
    override fun hashCode(): Int = signRef.hashCode()

    override fun toString(): String {
        return "TSAuthenticationFragmentArgs(signRef=$signRef)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthFragmentArgs {
            bundle.classLoader = AuthFragmentArgs::class.java.classLoader

            // An absent key gives a null signRef, and so does a key whose value is not a string.
            val signRef = if (bundle.containsKey("signRef")) bundle.getString("signRef") else null
            return AuthFragmentArgs(signRef)
        }
    }

    /** Hands the given task to [PendingTask.execute] when run. */
    open class TaskRunnable : Runnable {
        private var task: PendingTask? = null

        private constructor()

        constructor(task: PendingTask?) {
            this.task = task
        }

        override fun run() {
            PendingTask.execute(task)
        }
    }
}

package auth

import kotlin.jvm.internal.Lambda

/**
 * Prepares the fragment, then stores the code resolved from its arguments.
 */

internal class ResolveCodeLambda(
    private val fragment: QrIdFragment
) : Lambda<Any?>(0), Invocable<Any> {

    override fun invoke(): Any {
        // Preparation runs before the arguments are read, so the resolved code is stored only
        // after the fragment is prepared.
        QrIdFragment.prepare(fragment)
        // The arguments must be present; a missing value throws NullPointerException
        val args = QrIdFragment.argsOf(fragment)!!
        fragment.resolvedCode = CodeResolver.resolve(args.source, null, null, 0)
        return Unit
    }
}

/*
 * Supplies the fragment's arguments bundle on demand through invoke, throwing
 * IllegalStateException instead of returning null when the fragment has no arguments.
 */
package o

import androidx.fragment.app.Fragment

class OAuthProviderArgumentsLambda : LambdaBase, Producer {
    private var fragment: Fragment

    constructor(fragment: Fragment) : super(0) {
        this.fragment = fragment
    }

    override fun invoke(): Any? {
        val arguments = this.fragment.arguments
        if (arguments != null) {
            return arguments
        }
        throw IllegalStateException("Fragment " + this.fragment + " has null arguments")
    }
}

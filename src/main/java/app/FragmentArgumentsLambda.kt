package app

import androidx.fragment.app.Fragment

class FragmentArgumentsLambda(private var fragment: Fragment) : LambdaBase(0), () -> Any {
    override fun invoke(): Any {
        // Missing arguments fail fast with IllegalStateException instead of returning null.
        return fragment.arguments ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
    }
}

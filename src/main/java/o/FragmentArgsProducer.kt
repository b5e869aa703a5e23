package o

import androidx.fragment.app.Fragment

class FragmentArgsProducer(private val fragment: Fragment) : LambdaBase(0), Producer {
    override fun invoke(): Any {
        // Missing arguments throw here, because invoke must return a non-null value.
        return fragment.arguments
            ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
    }
}

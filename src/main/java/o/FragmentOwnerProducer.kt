package o

import androidx.fragment.app.Fragment

/**
 * Supplies the captured fragment itself on every call, unwrapped.
 */
class FragmentOwnerProducer(private val fragment: Fragment) : LambdaBase(0), NoArgFunction {
    override fun invoke(): Any? {
        return fragment
    }
}

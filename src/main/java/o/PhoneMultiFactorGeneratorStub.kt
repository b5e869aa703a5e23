/*
 * A no-argument function that calls the delegate, casts the result to getLocalOnly and returns
 * that object's getViewModelStore() value. Two shared modulo-128 counters are stepped along the
 * way.
 */
package o

import kotlin.jvm.internal.Lambda
class PhoneMultiFactorGeneratorStub(private val delegate: asBytes) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        // Rolling state counter; an even sum dereferences null on purpose.
        val cancel = cancelState
        val shifted = cancel + 74
        // Adding (shifted AND -1) and (shifted OR -1) equals shifted - 1, so this stores
        // cancelState + 73.
        defaultState = ((shifted and 0.inv()) + (shifted or -1)) % 128
        val delegate = this.delegate
        // Any delegate result that is not a getLocalOnly causes a ClassCastException here.
        val owner = delegate.invoke() as getLocalOnly
        val viewModelStore = owner.getViewModelStore()
        // With cancelState at 0 this is 53, which is odd, so the store is returned through the
        // final line.
        val sum = cancelState + 54 - 1
        defaultState = sum % 128
        val z = sum % 2 == 0
        if (z) {
            (null as Array<Any?>?)!!.hashCode()
            return viewModelStore
        }
        return viewModelStore
    }

    companion object {
        private var defaultState = 1
        private var cancelState = 0
    }
}

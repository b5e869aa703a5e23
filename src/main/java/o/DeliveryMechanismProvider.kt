/*
 * Creates a DeliveryMechanism from the given ServiceFactory and updates two private integers,
 * counter and state, with bitwise arithmetic on each call.
 */
package o

object DeliveryMechanismProvider {

    private var counter = 1

    private var state = 0

    // Counter bookkeeping; the returned values do not depend on it.
    init {
        val sum = (state xor 0x54) + ((state and 0x54) shl 1)
        val mixed = sum.inv() + ((sum and 0.inv()) shl 1)
        counter = mixed % 128
    }

    fun resolve(@AdapterName("COMMON_REST_ADAPTER") factory: ServiceFactory): DeliveryMechanism {
        val low = state and 0x51
        val high = state xor 0x51 or low
        val sum = (low and high) + (high or low)
        this.counter = sum % 128
        // Asks the factory for an instance of the DeliveryMechanism class. If the factory returns
        // any other type, the cast throws ClassCastException.
        val mechanism = factory.create(DeliveryMechanism::class.java) as DeliveryMechanism
        val cond = this.counter and 97
        val next = ((this.counter xor 97 or cond) shl 1) - ((this.counter or 97) and cond.inv())
        this.state = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return mechanism
    }
}

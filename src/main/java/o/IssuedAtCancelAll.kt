/*
 * Singleton producer that returns a new CustomTabsHelper on each invoke, updating two counters
 * kept modulo 128.
 */
package o

object IssuedAtCancelAll : BaseLambda<CustomTabsHelper>(0), Producer<CustomTabsHelper> {

    private var notifyState = 1
    private var cancelState = 0

    init {
        // With notifyState at 1 this is 92, so cancelState becomes 92 and initialization
        // continues.
        val initStep = notifyState + 0x5b
        cancelState = initStep % 128
        // an odd counter value aborts initialization
        if (initStep % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    override fun invoke(): CustomTabsHelper {
        val helper = CustomTabsHelper()
        notifyState = (cancelState + 0x2d) % 128
        return helper
    }
}

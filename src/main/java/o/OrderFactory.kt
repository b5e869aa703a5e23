/*
 * Chooses a Holder implementation for the given SafetyMode, passing the same initializer to each
 * one, and the when covers all three modes.
 */
package o

public open class OrderFactory {
  companion object {
    @JvmStatic
    fun <T> createOrder(mode: SafetyMode, initializer: Initializer<out T>) : Holder<T>{
      return when(mode){
           SafetyMode.SYNCHRONIZED -> SynchronizedHolder<T>(initializer)
           SafetyMode.PUBLICATION -> PublishedHolder<T>(initializer)
           SafetyMode.NONE -> UnsafeHolder<T>(initializer)
      }
    }
  }

}

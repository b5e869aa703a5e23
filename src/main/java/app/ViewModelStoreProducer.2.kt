/*
 * Supplies the host's view-model store, read fresh on each invocation.
 */
package app

class ViewModelStoreProducer(private val host: ViewModelHost) : () -> Any? {
   override fun invoke(): Any? {
      return this.host.viewModelStore
   }
}

/*
 * Supplies the host's default view-model factory each time it is invoked.
 */
package app

class ViewModelFactoryProducer(private val host: ViewModelHost) : () -> Any? {
   override fun invoke(): Any? {
      return this.host.defaultViewModelProviderFactory
   }
}

/*
 * Each invocation creates a new BrowserHelper instance.
 */
package o

internal object VarintWriterProvider : FunctionBase(0), Producer<BrowserHelper> {
    override fun invoke(): BrowserHelper {
        val browserHelper = BrowserHelper()
        return browserHelper
    }
}

package o

import java.util.Collections

/**
 * Adds a fixed flag to the options and makes them always use parentheses.
 */
internal object CancelAllAction : (RendererOptions) -> Unit {
    override fun invoke(options: RendererOptions) {
        // Writes the current list plus the flag back to the same options.
        options.cancelAll(CollectionUtils.combine(options.cancel(), Collections.singletonList(RenderFlag.Constants.FLAG)))
        options.setParenthesesPolicy(ParenthesesPolicy.ALWAYS_PARENTHESIZED)
    }
}

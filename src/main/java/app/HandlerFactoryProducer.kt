/*
 * Builds a HandlerFactory around a given ScreenFragment when invoked as a no-argument function,
 * and handles that fragment's menu clicks. The static onMenuItemClick compares the clicked item's
 * id with one fixed id and, on a match, has the fragment's menu actions perform on its state's
 * target. Both paths advance the companion's counter and mirror modulo 128.
 */
package app

import kotlin.jvm.internal.Lambda
import android.view.MenuItem

internal class HandlerFactoryProducer(private val handler: ScreenFragment) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        val factory = HandlerFactory(handler)
        val next = mirror + 75
        counter = next % 128
        if (next % 2 != 0) {
            val quotient = 28 / 0
        }
        return factory
    }

    companion object {
        // Opaque counters kept in step on each call; some parities end in a deliberate fault.
        private var counter = 0
        private var mirror = 1

        @JvmStatic
        fun onMenuItemClick(handler: ScreenFragment, item: MenuItem): Boolean {
            val entry = counter + 9
            mirror = entry % 128
            val entryParity = entry % 2
            val handled: Boolean
            // Any other id returns false, reporting the click as not consumed.
            if (item.itemId != 2131362977) {
                val skip = counter + 97
                mirror = skip % 128
                val skipParity = skip % 2
                handled = false
            } else {
                val hit = counter + 117
                mirror = hit % 128
                // Both branches perform the same action; the parity of counter + 117 only picks
                // the flag, e.g. counter at its initial 0 gives 117, odd, so handled is true.
                if (hit % 2 == 0) {
                    ScreenFragment.getMenuActions(handler).perform(ScreenFragment.getState(handler).target)
                    handled = false
                } else {
                    ScreenFragment.getMenuActions(handler).perform(ScreenFragment.getState(handler).target)
                    handled = true
                }
                val done = counter + 21
                mirror = done % 128
                val doneParity = done % 2
            }
            val exit = counter + 83
            mirror = exit % 128
            if (exit % 2 != 0) {
                return handled
            }
            val quotient = 32 / 0
            return handled
        }
    }
}

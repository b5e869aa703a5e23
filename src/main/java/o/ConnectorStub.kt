/*
 * Handles a navigation menu selection on behalf of a Connector. When invoked as a function, it
 * builds a ConnectorDelegate around the Connector it stores.
 */
package o

import sg.zentanix.sp.R
import android.view.MenuItem
import kotlin.jvm.internal.Lambda

internal class ConnectorStub(connection: Connector) : Lambda<Any?>(0), Function0<Any?> {
    private val connector: Connector = connection

    companion object {
        @JvmStatic
        fun select(connection: Connector, item: MenuItem): Boolean {
            val id = item.itemId
            return when (id) {
                R.id.nav_latest_tasks_switch_preference -> {
                    Connector.controller(connection).setEnabled(true)
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Each call creates a new ConnectorDelegate, so no instance is shared between calls.
     */
    override fun invoke(): Any? {
        val connection = connector
        val delegate = ConnectorDelegate(connection)
        return delegate
    }
}

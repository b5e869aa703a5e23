/*
 * Keeps only back-stack entries whose destination id equals the given id and drops all others.
 */
package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

internal fun Flow<NavBackStackEntry>.filterDestination(destinationId: Int): Flow<NavBackStackEntry> {
    return this.filter { it.destination.id == destinationId }
}

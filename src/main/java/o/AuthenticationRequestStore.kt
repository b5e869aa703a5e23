/*
 * Declares the operations a store of AuthenticationRequest values offers: four cancel overloads
 * and an update, each returning an Int, a cancelAll that emits an Int through a Flow, and an
 * observation Flow of request lists for a list of integer ids.
 */
package o

import kotlinx.coroutines.flow.Flow
import sg.zentanix.core.model.AuthenticationRequest

interface AuthenticationRequestStore {
    fun cancel(): Int
    fun cancel(vararg request: AuthenticationRequest): Int
    fun cancel(ids: Set<String>): Int
    fun cancel(id: String, click: Long): Int
    fun cancelAll(): Flow<Int>
    fun observeRequests(ids: List<Int>): Flow<List<AuthenticationRequest>>
    fun update(vararg request: AuthenticationRequest): Int
}

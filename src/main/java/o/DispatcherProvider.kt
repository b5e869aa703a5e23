package o

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers the view models and screens run their work on, handed in so that
 * one place decides them.
 */
@Singleton
class DispatcherProvider @Inject constructor() {
    /** Blocking work: network, disk, database. */
    fun io(): CoroutineDispatcher = Dispatchers.IO

    /** Work that touches the views. */
    fun main(): CoroutineDispatcher = Dispatchers.Main

    /** Work that keeps the CPU busy. */
    fun default(): CoroutineDispatcher = Dispatchers.Default
}

/*
 * Declares one callback that receives each Event passed to onEvent.
 */
package app

interface EventListener {
    fun onEvent(event: Event)
}

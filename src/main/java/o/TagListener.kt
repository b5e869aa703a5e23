/*
 * Declares two callbacks: a connection that carries a getHeaderView, and a disconnection that
 * takes no arguments.
 */
package o

interface TagListener {

    fun onDisconnected()
    fun onConnected(view: getHeaderView)

}

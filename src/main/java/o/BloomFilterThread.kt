/*
 * Thread that calls invoke on its constructor's asBytes when started.
 */
package o

class BloomFilterThread (bytes: asBytes) : Thread () {
    private var bytes: asBytes? = null

    init {
        this.bytes = bytes
    }

    override fun run () {
        bytes !!.invoke ()
    }
}

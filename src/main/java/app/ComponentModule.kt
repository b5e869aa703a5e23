package app

import android.content.Context

object ComponentModule {
    // Opaque counters kept in step on each call; an odd state ends in a deliberate fault.
    private var counter = 1
    private var mirror = 0

    init {
        val next = counter + 63
        mirror = next % 128
        if (next % 2 != 0) {
            val quotient = 26 / 0
        }
    }

    @ProviderMethod
    fun provideComponent(context: Context): ContextComponent {
        // mirror stays even between calls: 64 + 79 gives counter 15, then 44, so the component is
        // returned.
        val entry = mirror + 79
        counter = entry % 128
        val entryParity = entry % 2
        val component = ContextComponent.getInstance(context)
        val next = counter + 29
        mirror = next % 128
        if (next % 2 == 0) {
            return component
        }
        val missing: Array<Any>? = null
        val length = missing!!.size
        return component
    }
}

/*
 * Turns an IBinder into an interface object through the nested cancel class, whose one shared
 * instance is held in notify; Holder keeps one ChaCha20Poly1305KeyManager.
 */
package o

import android.os.IBinder

interface ChaCha20Poly1305KeyManager {

    fun holder(): Holder

    fun descriptor(): String

    fun names(): List<String>

    fun self(): ChaCha20Poly1305KeyManager

    class cancel private constructor() : `AppUpdateResult$InProgress` {
        override fun cancel(binder: IBinder?): Any? {

            if (binder == null) {
                return null
            }
            val iInterface = binder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService")
            // A local object of type requestSessionStates is returned directly; a null or other
            // result passes the binder on to `requestInstall$default`.
            return if (iInterface is requestSessionStates)
                iInterface
            else
                `requestInstall$default`(binder)
        }

        companion object {
            @JvmField
            val notify: `AppUpdateResult$InProgress` = cancel()
        }
    }

    class Holder(@JvmField val service: ChaCha20Poly1305KeyManager)
}

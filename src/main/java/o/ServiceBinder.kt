package o

import android.app.Activity
import android.content.Context
import android.content.ServiceConnection
import android.net.Uri

class ServiceBinder : BindingSource {
    /**
     * Cached result of fetchHandle, cleared by unbind and detach so the next fetch opens a new
     * one.
     */
    private var handle: ServiceSession.ServiceHandle? = null
    private var connection: BoundConnection? = null

    @JvmField
    var releasable: Releasable? = null

    @JvmField
    var provider: ServiceProvider? = null


    fun unbind(component: Activity) {
        // Without a stored connection nothing was bound, so there is nothing to undo.
        val current = connection ?: return
        component.unbindService(current as ServiceConnection)
        provider = null
        handle = null
        connection = null
        PackageResolver.reset()
    }

    /**
     * Reuses the cached handle or opens one on the current provider and caches it; with no
     * provider it returns null and clears the cache.
     */
    fun fetchHandle(): ServiceSession.ServiceHandle? {
        return provider?.run {
            handle ?: open(null, null)
        }.also {
            handle = it
        }
    }

    fun bindService(component: Activity) {
        // Does nothing when a provider is already attached or no package name resolves.
        if (provider != null) return
        val p = PackageResolver.getPackageNameToUse(component as Context) ?: return
        // The message is built but never emitted
        "getPackageNameToUse = $p"
        val bound = BoundConnectionImpl(this)
        // Kept so unbind can pass the same connection to unbindService.
        connection = bound
        ServiceProvider.launch((component as Context), p, bound)
    }

    override fun attach(provider: ServiceProvider?) {
        this.provider = provider
        provider?.prepare()
        // The releasable is notified only after prepare has run on the new provider.
        releasable?.release()
    }

    override fun detach() {
        provider = null
        handle = null
    }

    companion object

    interface Releasable {
        fun release()
    }

    interface UriListener {
        fun onUri(uri: Uri?)
    }
}

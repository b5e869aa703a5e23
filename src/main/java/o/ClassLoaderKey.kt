/*
 * Wraps a class loader as a map key without keeping it alive. Keys are equal when they point to
 * the same loader object.
 */
package o

import java.lang.ref.WeakReference

internal class ClassLoaderKey(classLoader: ClassLoader?) {
    private val loaderRef: WeakReference<ClassLoader> = WeakReference<ClassLoader>(classLoader)
    private val identity: Int

    override fun equals(other: Any?): Boolean {
        return other is ClassLoaderKey && loaderRef.get() === (other as ClassLoaderKey).loaderRef.get()
    }

    override fun hashCode(): Int {
        return identity
    }

    override fun toString(): String {
        val loader: ClassLoader? = loaderRef.get()
        return loader?.toString() ?: "<null>"
    }

    init {
        // The hash is computed once, so it stays fixed after the loader is collected; a null
        // loader hashes to 0.
        identity = System.identityHashCode(classLoader)
    }
}

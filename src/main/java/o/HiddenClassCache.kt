package o

import app.HiddenClasses

/**
 * The reflective hidden-class loader that the app's code calls under several names (ReflectionCache,
 * ClassResolver, ClassFinder, ClassLookup, ClassTable ...): a class is named by a key and a length and
 * offset into an encoded name table, and the methods found on it are kept under fixed ids.
 *
 * The encoded names are not in this tree and are not decoded: each load goes to [HiddenClasses.load],
 * which fails, so a path through here fails as the code's reflective path fails without them.
 */
object ReflectionCache {
    /** Methods already looked up, by the caller's fixed id. */
    @JvmField
    val methodCache: MutableMap<Any?, Any?> = HashMap()

    /** The same kind of cache, under the name some callers use. */
    @JvmField
    val methods: MutableMap<Any?, Any?> = methodCache

    /** The same kind of cache, under the name some callers use. */
    @JvmField
    val cache: MutableMap<Any?, Any?> = methodCache

    @JvmStatic
    fun loadClass(key: Char, length: Int, offset: Int): Any = HiddenClasses.load(offset, length, key)

    @JvmStatic
    fun resolveClass(key: Char, length: Int, offset: Int): Any = loadClass(key, length, offset)

    @JvmStatic
    fun findClass(key: Char, length: Int, offset: Int): Any = loadClass(key, length, offset)

    @JvmStatic
    fun probeEnvironment(key: Char, length: Int, offset: Int): Any = loadClass(key, length, offset)

    @JvmStatic
    fun lookup(key: Char, length: Int, offset: Int): Any = loadClass(key, length, offset)

    @JvmStatic
    fun resolve(key: Char, length: Int, offset: Int): Any = loadClass(key, length, offset)

    @JvmStatic
    fun load(key: Char, length: Int, offset: Int): Any = loadClass(key, length, offset)

    @JvmStatic
    fun classAt(key: Char, length: Int, offset: Int): Any = loadClass(key, length, offset)

    @JvmStatic
    fun find(key: Char, length: Int, offset: Int): Any = loadClass(key, length, offset)
}

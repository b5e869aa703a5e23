package core

/**
 * The NCA certificate utility, as the certificate renewal calls it: [getCertUuid] gives the UUID of
 * the locally stored identity certificate, or null with the reason it could not be read. The other
 * view models reach the same utility through o.ReflectionCache under a class name stored in hidden
 * form; that name is not decoded here, so the call fails, as the code's path fails without it.
 */
object NcaCertUtil {
    @JvmStatic
    fun getCertUuid(): Pair<String?, String?> =
        throw IllegalStateException("the NCA certificate utility is named only in hidden form")
}

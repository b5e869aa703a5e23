/*
 * Function object that turns a ChaCha20Poly1305KeyManager into the String its
 * `INotificationSideChannel$Default` call returns.
 */
package o

internal class KeyNameFunction : sha384(1), asInt<ChaCha20Poly1305KeyManager, String> {

    companion object {
        val INSTANCE = KeyNameFunction()
    }

    override operator fun invoke(p1: ChaCha20Poly1305KeyManager): String {
        return p1.`INotificationSideChannel$Default`()
    }

}

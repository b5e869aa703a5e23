package common

import java.security.GeneralSecurityException
import java.security.KeyStoreException
import java.security.UnrecoverableKeyException
import okhttp3.ResponseBody

/** Reading failures: whether one comes from the key store, and what a server's error answer says. */
object ErrorUtils {
    /**
     * Whether [e] (or an exception it wraps) comes from the Android key store: a key store failure,
     * a key that can no longer be recovered or used, or a key store security failure.
     */
    fun isKeyStoreError(e: Throwable): Boolean = generateSequence(e) { it.cause }.any {
        it is KeyStoreException || it is UnrecoverableKeyException ||
            it is android.security.keystore.KeyPermanentlyInvalidatedException ||
            (it is GeneralSecurityException && it.javaClass.name.startsWith("android.security"))
    }

    /** The text of a server's error answer (the body is read without being consumed). */
    fun describe(errorBody: ResponseBody): String =
        errorBody.source().apply { request(Long.MAX_VALUE) }.buffer.clone().readUtf8()
}

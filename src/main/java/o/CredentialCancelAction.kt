/*
 * Builds a string in decode, parses it as a Uri, and hands it to the binder reached through the
 * credential's cancelAll result when that result's cancelAll is non-null.
 */
package o

import android.net.Uri
import android.view.KeyEvent
import android.view.ViewConfiguration

class CredentialCancelAction internal constructor(private val credential: TwitterAuthCredential) : writeRawVarint32.notify {

    companion object {
        private var key: Char = Char.MIN_VALUE
        private var mask: Int = 0
        private var salt: Long = 8039482456703233665L
    }
    override fun cancelAll() {
        val hex = charArrayOf()
        val oct = charArrayOf()
        val dec = charArrayOf()
        // Platform values shifted right 16 bits supply decode's code and shift arguments.
        val queryParams = decode(hex, oct, KeyEvent.getMaxKeyCode() shr 16, (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(), dec)
        val parsedUrl = Uri.parse(queryParams.intern())

        with(TwitterAuthCredential.cancelAll(credential)) {
            if (cancelAll != null) {
                findBinder()?.notify(parsedUrl, null, null)
            }
        }
    }

    // Rebuilds a string from the encoded char data.
    private fun decode(hex: CharArray, oct: CharArray, code: Int, shift: Char, bin: CharArray): String {
        var i = 0
        // Working on clones leaves the caller's arrays untouched by the tweaks below.
        val dec = oct.clone()
        val queryParams = hex.clone()
        dec[0] = (dec[0].toInt() xor shift.toInt()).toChar()
        queryParams[2] = (queryParams[2].toInt() + code).toChar()
        val str = CharArray(bin.size)
        while (i < bin.size) {
            asDescendingMapOfRanges.notify(dec, queryParams, i)
            // Index (i + 3) % 4 cycles, so i = 0 reads dec[3] and i = 1 reads dec[0]; salt
            // contributes its low 32 bits.
            str[i] = bin[i]
                    .toInt()
                    .xor(dec[(i + 3) % 4].toInt())
                    .xor(salt.toInt())
                    .xor(mask)
                    .xor(key.toInt()).toChar()
            ++i
        }
        return String(str)
    }
}

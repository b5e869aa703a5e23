/*
 * Holds a verify response token; Moshi generates the JSON adapter, and every construction runs
 * decrypt once through init.
 */
package sg.zentanix.model

import android.view.ViewConfiguration
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TSAuthVerifyResponseObject(
        val token: String
) {
    init {
        decrypt(charArrayOf(), -(ViewConfiguration.getPressedStateDuration() shr 16) + 0xe6ab).intern()
    }

    companion object {
        private const val KEY = -1641514363460237231L
        private fun decrypt(value: CharArray, seed: Int): String {
            val data = CharArray(value.size)
            for (i in value.indices) {
                val charCode = value[i].code
                // Each char is XORed with its index times seed and with KEY's low 32 bits, so the
                // output has the same length as the input.
                data[i] = (charCode xor i * seed xor KEY.toInt()).toChar()
            }
            return String(data)
        }
    }
}

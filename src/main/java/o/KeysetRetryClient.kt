/*
 * Intercepts a call chain by taking the request from chain.cancel() and proceeding once. Only
 * requests whose asInterface string fully matches a pattern are retried while the response code is
 * retryable, each time with a request rebuilt through setKeyUri. The companion builds strings by
 * passing chars two at a time through CharCipher.decrypt with four stored keys.
 */
package o

import java.util.regex.Pattern

class KeysetRetryClient : `AndroidKeystoreKmsClient$Builder` {
    override fun notify(chain: `AndroidKeystoreKmsClient$Builder`.cancelAll): SharedPrefKeysetReader {
        val okHttpCallback: setKeyUri = chain.cancel()
        var response: SharedPrefKeysetReader =
            chain.`INotificationSideChannel$Default`(okHttpCallback)
        val rangeString: CharArray = CharArray(0)
        val pattern: String = decode(rangeString, 34)
        // Pattern.matches needs the whole string to match, not just a substring; non-matching
        // requests skip straight to the final return after one call.
        if (Pattern.matches(pattern.intern(), okHttpCallback.asInterface.`INotificationSideChannel$Default`() as CharSequence)) {
            var attempt = 1
            while (true) {
                val code = response.cancelAll
                // Retries 408 and 502-504 responses, at most three times.
                if (code !in 200..299 && attempt <= 3 && (code == 408 || code in 502..504)) {
                    val builder = StringBuilder()
                    builder.append("Tried ")
                    builder.append(attempt)
                    builder.append('/')
                    builder.append(3)
                    builder.append(", response code: ")
                    builder.append(response.cancelAll).toString()

                    try {
                        val retryRequest: setKeyUri =
                            setKeyUri.INotificationSideChannel(okHttpCallback).`INotificationSideChannel$Default`()
                        response = chain.`INotificationSideChannel$Default`(retryRequest)
                        attempt++
                        continue
                    } catch (e: IllegalStateException) {
                        // After logging, control leaves the if and returns the last response
                        // received, so no further retries happen.
                        val args = arrayOf<Any?>("docSignTimeoutInterceptor", "docSign retry failed - ${e.message}")

                        AutoValue_CrashlyticsReport_FilesPayload.cancelAll.`INotificationSideChannel$Default`(
                            e,
                            "Debug -- %s error occurred, exception message -- %s",
                            *args
                        )
                    }
                }
                return response
            }
        }
        return response
    }

    companion object {
        private var keyOne: Char = '\u1bed'
        private var keyTwo: Char = '\uae51'
        private var keyThree: Char = '\u470b'
        private var keyFour: Char = '\u1e4b'

        /**
         * Reads rangeString in pairs, so it expects an even length of at least byLength; only the
         * first byLength decrypted chars are kept.
         */
        private fun decode(rangeString: CharArray, byLength: Int): String {
            val result: CharArray = CharArray(rangeString.size)
            val pair: CharArray = CharArray(2)
            var index = 0
            while (index < rangeString.size) {
                pair[0] = rangeString[index]
                pair[1] = rangeString[index + 1]
                CharCipher.decrypt(
                    pair,
                    keyOne,
                    keyTwo,
                    keyThree,
                    keyFour
                )
                result[index] = pair[0]
                result[index + 1] = pair[1]
                index += 2
            }
            return String(result, 0, byLength)
        }
    }
}

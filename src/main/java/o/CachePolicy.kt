package o

import java.net.HttpURLConnection
import java.util.Date

class CachePolicy(
    val networkRequest: Request?,
    val cacheResponse: Response?
) {
    companion object {
        /**
         * Returns true only when the status code is in an allowed set and neither the response nor
         * the request carries no-store.
         */
        fun isCacheable(response: Response, request: Request): Boolean {
            when (response.code) {
                // Temporary redirects are cached only when the headers allow it explicitly.
                HttpURLConnection.HTTP_MOVED_TEMP, 307 -> {
                    // A 302 or 307 is rejected only when all four signals are absent (max-age -1
                    // means unset); any one of them lets it reach the no-store check.
                    if (response.header("Expires") == null &&
                        response.cacheControl.maxAge == -1 &&
                        !response.cacheControl.isPublic &&
                        !response.cacheControl.isPrivate
                    ) {
                        return false
                    }
                }
                HttpURLConnection.HTTP_OK,
                HttpURLConnection.HTTP_NOT_AUTHORITATIVE,
                HttpURLConnection.HTTP_NO_CONTENT,
                HttpURLConnection.HTTP_MULT_CHOICE,
                HttpURLConnection.HTTP_MOVED_PERM,
                HttpURLConnection.HTTP_NOT_FOUND,
                HttpURLConnection.HTTP_BAD_METHOD,
                HttpURLConnection.HTTP_GONE,
                HttpURLConnection.HTTP_REQ_TOO_LONG,
                HttpURLConnection.HTTP_NOT_IMPLEMENTED,
                308,
                -> {
                    // These codes can be cached unless headers forbid it.
                }
                else -> {
                    // Any other status code is never cacheable, whatever its headers say.
                    return false
                }
            }

            // no-store on either side vetoes caching, even for an allowed status code.
            return (!response.cacheControl.noStore &&
                    !request.cacheControl.noStore)
        }
    }

    class Factory constructor(
        /** The time the request for this cached response was made.  */
        private val sentRequestMillis: Long,
        /** The client's request.  */
        private val request: Request,
        /** The caller-provided cached response; may be null.  */
        private val cacheResponse: Response?
    ) {
        /** The response's age, in seconds.  */
        private var ageSeconds = -1

        /**
         * The time the caller-provided [.cacheResponse] was received from the
         * origin server.
         */
        private var receivedResponseMillis = 0L

        /**
         * The value of the `Date` response header, or null if not
         * set.
         */
        private var servedDate: Date? = null

        /**
         * The RFC 2822 formatted value of the `Date` response header. null if not set.
         */
        private var servedDateString: String? = null

        /**
         * The value of the `Expires` response header. null if not set.
         */
        private var expires: Date? = null

        /**
         * The value of the `Last-Modified` response header. null if not set.
         */
        private var lastModified: Date? = null

        /**
         * The RFC 2822 formatted value of the `Last-Modified` response header. null if not
         * set.
         */
        private var lastModifiedString: String? = null

        /**
         * The value of the `ETag` response header. null if not set.
         */
        private var etag: String? = null

        /** The time the caller-provided [.cacheResponse] response was sent to the origin server.  */
        private var responseSentMillis: Long = 0

        init {
            // With no cached response every field keeps its default: age -1, times 0, dates and
            // strings null.
            if (cacheResponse != null) {
                responseSentMillis = cacheResponse.sentRequestMillis
                receivedResponseMillis = cacheResponse.receivedResponseMillis
                // Names match case-insensitively, and a repeated header overwrites earlier ones,
                // so the last occurrence wins.
                for (i in 0 until cacheResponse.headers.size) {
                    val fieldName = cacheResponse.headers.name(i)
                    val value = cacheResponse.headers.value(i)
                    when {
                        fieldName.equals("Date", ignoreCase = true) -> {
                            servedDate = value.toHttpDate()
                            // The raw text is kept alongside the parsed date.
                            servedDateString = value
                        }
                        fieldName.equals("Expires", ignoreCase = true) -> expires = value.toHttpDate()
                        fieldName.equals("Last-Modified", ignoreCase = true) -> {
                            lastModified = value.toHttpDate()
                            lastModifiedString = value
                        }
                        fieldName.equals("ETag", ignoreCase = true) -> etag = value
                        // -1 is passed as the fallback, matching the unset initial value.
                        fieldName.equals("Age", ignoreCase = true) -> ageSeconds = value.parseNonNegativeInt(-1)
                    }
                }
            }
        }
    }
}

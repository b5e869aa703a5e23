package common

/** The classes of HTTP error status a server answer falls in. */
enum class HttpErrorRange(val range: IntRange) {
    /** 4xx: the request was refused (bad, unauthorised, gone ...). */
    CLIENT_ERROR(400..499),

    /** 5xx: the server failed. */
    SERVER_ERROR(500..599),
}

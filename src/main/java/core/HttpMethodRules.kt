/*
 * Classifies HTTP method names with exact, case-sensitive string comparisons and keeps no state.
 */
package core

object HttpMethodRules {

    @JvmStatic
    fun permitsBody(method: String?): Boolean {
        // A null or unknown method also permits a body, because only GET and HEAD return false.
        return method != "GET" && method != "HEAD"
    }

    @JvmStatic
    fun requiresBody(method: String?): Boolean {
        return (method == "POST"
                || method == "PUT"
                || method == "PATCH"
                || method == "PROPPATCH"
                || method == "REPORT")
    }

    @JvmStatic
    fun isMutating(method: String?): Boolean {
        // DELETE and MOVE count as mutating without requiring a body, while PROPPATCH and REPORT
        // require one without counting as mutating.
        return (method == "POST"
                || method == "PATCH"
                || method == "PUT"
                || method == "DELETE"
                || method == "MOVE")
    }

    @JvmStatic
    fun isNotPropfind(method: String?): Boolean {
        return method != "PROPFIND"
    }

    @JvmStatic
    fun isPropfind(method: String?): Boolean {
        return method == "PROPFIND"
    }
}

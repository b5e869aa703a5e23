package sg.zentanix.model

object AuthModeDataFactory {
    /**
     * A non-blank standardRef always wins, even when rebuildRef is also set. Whitespace-only
     * values count as absent. With neither set, the result is STANDARD with an empty refData.
     */
    fun createAuthModeData(
        authMode: AuthMode,
        standardRef: String?,
        rebuildRef: String?
    ): AuthModeData {
        return if (!standardRef.isNullOrBlank()) {
            // STANDARD type when standardRef is present
            AuthModeData(authMode, AuthModeData.AUTH_TYPE.STANDARD, standardRef)
        } else if (!rebuildRef.isNullOrBlank()) {
            // REBUILD type when standardRef is not present but rebuildRef is present
            AuthModeData(authMode, AuthModeData.AUTH_TYPE.REBUILD, rebuildRef)
        } else {
            // Default to STANDARD with empty data (no refs present)
            AuthModeData(authMode, AuthModeData.AUTH_TYPE.STANDARD, "")
        }
    }
}

package app

/** The stored SafeEntry passes; expired ones are purged once per start. */
interface PassStore {
    /** Deletes the expired passes and returns how many were deleted. */
    suspend fun purgeExpired(): Int
}

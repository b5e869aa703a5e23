package sg.zentanix.sgid.utility

/**
 * Constant values are used within sgid module
 */
object Constants {
    /**
     * File name of the sgid storage
     */
    const val SGID_FILE_NAME = "sgid"

    /**
     * Key prefix of the entries in the sgid storage
     */
    const val SGID_KEY_PREFIX = "sgid_"

    /**
     * Resolves to sgid_nextAvailableIndex, so this entry also carries the shared key prefix.
     */
    const val SGID_NEXT_AVAILABLE_INDEX_KEY = "${SGID_KEY_PREFIX}nextAvailableIndex"

    /**
     * Maximum number of client ID indexes
     */
    const val SGID_MAX_CLIENT_ID_INDEXES = 50
}

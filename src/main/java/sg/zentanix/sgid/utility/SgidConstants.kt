/*
 * Groups compile-time constants shared within the module, so they are not visible outside it.
 */
package sg.zentanix.sgid.utility

internal object SgidConstants {
  const val SGID_FILE_NAME = "sgid"
  const val SGID_MAX_CLIENT_ID_INDEXES = 50
  const val SGID_KEY_PREFIX = "sgid_"
  /**
   * Built from the prefix at compile time, so it reads sgid_nextAvailableIndex and follows any
   * change to the prefix.
   */
  const val SGID_NEXT_AVAILABLE_INDEX_KEY = "${SGID_KEY_PREFIX}nextAvailableIndex"
  const val SGID_STORE_KEY_PID = "pid"
  const val SGID_STORE_KEY_UPDATED_AT = "updatedAt"
  const val SGID_STORE_KEY_SESSION_KEY = "sessionKey"
  const val SGID_STORE_KEY_MASTER_KEY = "masterKey"
}

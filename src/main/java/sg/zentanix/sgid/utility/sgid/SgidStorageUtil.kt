package sg.zentanix.sgid.utility.sgid

import android.content.Context
import com.squareup.moshi.Moshi
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import sg.zentanix.sgid.model.RequestedDataObject
import sg.zentanix.sgid.model.SgidSignedBlock

class SgidStorageUtil(private val app: Context) {
	private val fileName = "sgid"
	val keyPrefix = "sgid_"
	/**
	 * This alias and the file name must stay fixed, or values stored under the old key can no
	 * longer be decrypted.
	 */
	private val masterKeyInstance =
		MasterKey
			.Builder(app as Context, "${keyPrefix}_androidx_security_master_key_")
			.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
			.build()

	val storeManager by lazy {
		EncryptedSharedPreferences.create(
			app as Context,
			fileName,
			masterKeyInstance,
			EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
			EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
		)
	}

	val sgidSignedBlockJsonAdapter by lazy {
		val moshi = Moshi.Builder().build()
		moshi.adapter(SgidSignedBlock::class.java)
	}

	val maxClientIdIndexes = 50
	val nextAvailableIndexKey = "${keyPrefix}nextAvailableIndex"

	fun store(key: String, value: String) {
		// apply() writes to disk asynchronously.
		storeManager.edit().putString("$keyPrefix$key", value).apply()
	}

	fun getStoredValue(key: String): String {
		// A missing key returns the empty-string default, so callers get "" rather than null for
		// absent entries.
		return storeManager.getString("$keyPrefix$key", "").toString()
	}

	// Stores every pair under its prefixed key in a single edit.
	fun clearAll(values: ArrayList<Pair<String, String>>) {
		val editor = storeManager.edit()
		for ((k, v) in values) {
			editor.putString("$keyPrefix$k", v)
		}
		editor.apply()
	}

	/**
	 * What is stored for [clientId]: the pid, the session key, the signed blocks of [scopes] and the
	 * block key under the client's index; a client with no index yet has no blocks and no key.
	 */
	fun getRequestedData(clientId: String, scopes: List<String>): RequestedDataObject {
		val index = storeManager.getInt(keyPrefix + "clientId" + clientId, -1)
		val block: MutableMap<String, SgidSignedBlock?> = mutableMapOf()
		if (index != -1) {
			for (scope in scopes) {
				val signedBlock = getStoredValue("signedBlock.$scope.$index")
				if (scope != "openid" && signedBlock.isNotEmpty()) {
					block[scope] = sgidSignedBlockJsonAdapter.fromJson(signedBlock)
				}
			}
		}
		val blockKey = if (index != -1) getStoredValue("blockKey.$index") else ""
		return RequestedDataObject(getStoredValue("pid"), getStoredValue("sessionKey"), block, blockKey)
	}
}

/*
 * Wraps two sgID transaction calls in suspend functions that report results through success and
 * error callbacks instead of returning or throwing. getRequestDetails fetches a RequestObject by
 * id, and sendRequestedData takes such an object, builds the user's stored identity data for its
 * scopes and posts it with an access token. Building that data reads, and may write, the store
 * exposed by SgidStorageUtil, giving each client id a small integer index that keys its stored
 * block key and signed blocks. Only the block key is encrypted here, with the public key carried
 * by the request.
 */
package sg.zentanix.sgid.utility.sgid

import android.app.Application
import sg.zentanix.sgid.model.EncryptedRequestedDataObject
import sg.zentanix.sgid.model.RequestObject
import sg.zentanix.sgid.model.RequestedDataObject
import sg.zentanix.sgid.model.SgidAuthorisedResponseObject
import sg.zentanix.sgid.model.SgidSignedBlock
import sg.zentanix.sgid.service.SgidTransactionRetrofitService

/**
 * app is used only to construct a SgidStorageUtil each time requested data is built.
 */
class SgidTransactionUtil(
    private val app: Application,
    private val sgidTransactionRetrofitService: SgidTransactionRetrofitService
) {

    suspend fun getRequestDetails(
        requestId: String,
        onSuccess: (RequestObject) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        try {
            val response = sgidTransactionRetrofitService.getRequestDetails(requestId)
            // Any 2xx status counts as success, but a 2xx with a null body (for example a 204)
            // goes to onError rather than onSuccess.
            if (response.code() in 200..299) {
                val result = response.body()
                if (result != null) {
                    onSuccess.invoke(result)
                } else {
                    onError.invoke(RuntimeException("Response body is empty!"))
                }
            } else {
                // The error body text becomes the exception message; with no error body the reader
                // is null and the message is null.
                val reader = response.errorBody()?.byteStream()?.bufferedReader()
                val errorString = reader.use { it?.readText() }
                onError.invoke(RuntimeException(errorString))
            }

        } catch (e: Exception) {
            // Failures from the suspend call itself, such as network or parsing errors, reach the
            // caller through onError too.
            onError.invoke(e)
        }
    }

    /**
     * Builds the requested data before any network call, so storage errors are reported before
     * anything is sent.
     */
    suspend fun sendRequestedData(
        requestObject: RequestObject,
        accessToken: String,
        onSuccess: (SgidAuthorisedResponseObject) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        try {

            /**
             * Build the encrypted requested data for the requested scopes.
             */
            val encryptedRequestedData = getEncryptedRequestedData(
                requestObject.scopes,
                requestObject.public_key,
                requestObject.client_id
            )

            /**
             * Send the requested data to sgID.
             */
            val response = sgidTransactionRetrofitService.sendRequestedData(
                requestObject.request_id, encryptedRequestedData,
                accessToken
            )

            // Status and body handling matches getRequestDetails.
            if(response.code() in 200..299){
                val result = response.body()
                if(result != null){
                    onSuccess.invoke(result)
                }else{
                    onError.invoke(RuntimeException("Response body is empty!"))
                }
            }else{
                val reader = response.errorBody()?.byteStream()?.bufferedReader()
                val errorString2 = reader.use { it?.readText() }
                onError.invoke(RuntimeException(errorString2))
            }

        } catch (e: Exception) {
            // This also receives exceptions from getEncryptedRequestedData, including the one
            // thrown when the client id limit is reached.
            onError.invoke(e)
        }
    }

    /**
     * Only block_key is transformed; pid, session key and signed blocks go out as read from
     * storage.
     */
    private fun getEncryptedRequestedData(
        scopes: List<String>,
        publicKey: String,
        clientId: String
    ): EncryptedRequestedDataObject {

        val storageUtil = SgidStorageUtil(app)
        val sharedPrefs = storageUtil.storeManager

        // Get sgID clientId index
        val clientIdKey = storageUtil.keyPrefix + "clientId" + clientId
        // -1 marks a client id that has no index yet, because assigned indexes start at 0.
        val clientIdIndex = sharedPrefs.getInt(clientIdKey, -1)
        val index = when (clientIdIndex) {
            -1 -> {
                // Check if another client id index can be assigned. If not, throw an exception
                val nextAvailableIndex =
                    sharedPrefs.getInt(storageUtil.nextAvailableIndexKey, 0)
                // With a limit of 3 and a next index of 2, this client gets 2 and the next index
                // becomes 3, so a fourth new client id throws.
                if (nextAvailableIndex < storageUtil.maxClientIdIndexes) {
                    // Assign the next available index
                    val newClientIdIndex = nextAvailableIndex
                    val editor = storageUtil.storeManager.edit()
                    editor.putInt(
                        storageUtil.keyPrefix + "clientId" + clientId,
                        newClientIdIndex
                    )
                    editor.putInt(
                        storageUtil.nextAvailableIndexKey,
                        newClientIdIndex + 1
                    )
                    // The new index is returned from the local value, so the pending write does
                    // not need to finish first.
                    editor.apply()
                    newClientIdIndex
                } else {
                    throw Exception(
                        "Max number of client ids reached: ${storageUtil.maxClientIdIndexes}"
                    )
                }
            }

            else -> {
                clientIdIndex
            }
        }

        // This string suffixes the blockKey and signedBlock storage keys, so each client id reads
        // only its own entries.
        val serializedClientIdIndex = index.toString()

        // Get pid and session from storage
        val pid = storageUtil.getStoredValue("pid")
        val session = storageUtil.getStoredValue("sessionKey")
        // Get block key
        val encryptedSecretKey =
            storageUtil.getStoredValue("blockKey." + serializedClientIdIndex)

        val block: MutableMap<String, SgidSignedBlock?> = mutableMapOf()
        for (scope in scopes) {
            if (scope == "openid") {
                // Skip the openid scope
                continue
            } else {
                // Get the stored signed block for this scope
                val signedBlock =
                    storageUtil.getStoredValue("signedBlock." + scope + "." + serializedClientIdIndex)
                // Scopes with nothing stored are left out of the map entirely, though fromJson can
                // still put a null value in it.
                if (signedBlock.isNotEmpty()) {
                    block[scope] = storageUtil.sgidSignedBlockJsonAdapter.fromJson(signedBlock)
                }
            }
        }

        val requestedDataObject =
            RequestedDataObject(pid, session, block, encryptedSecretKey)

        // Encrypt the block key with the request's public key
        val encryptedBlockKey = SgidCryptoUtil.encryptWithPublicKey(requestedDataObject.block_key, publicKey)

        // The returned object copies the other three fields unchanged and carries the encrypted
        // key in place of the stored one.
        return EncryptedRequestedDataObject(
            requestedDataObject.pid,
            requestedDataObject.session_key,
            requestedDataObject.block,
            encryptedBlockKey
        )
    }
}

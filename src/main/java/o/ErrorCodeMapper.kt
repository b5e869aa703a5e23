package o

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.security.KeyStore
import java.security.PrivateKey
import sg.zentanix.core.model.MyInfoCategory
import sg.zentanix.core.model.MyInfoCategoryDataResponse
import sg.zentanix.core.model.MyInfoCategoryDataResponseJsonAdapter
import sg.zentanix.model.FavShortcutsErrorResponse
import sg.zentanix.model.FavShortcutsErrorResponseJsonAdapter
import sg.zentanix.model.CdiLinkErrorResponse
import sg.zentanix.model.CdiLinkErrorResponseJsonAdapter
import sg.zentanix.model.DocMetadata
import sg.zentanix.model.DocQR
import sg.zentanix.model.DocWalletErrorResponse
import sg.zentanix.model.DocWalletErrorResponseJsonAdapter

/**
 * The JSON adapters that the view models decode their servers' error bodies with, one Moshi
 * instance for all of them.
 */
object ErrorCodeMapper {
    private val moshi = Moshi.Builder().build()

    /** signing: the one Moshi instance, for the adapters callers build themselves. */
    @JvmStatic
    fun moshi(): Moshi = moshi

    /**
     * signing: the device's key that the app server encrypts the sgVerify partner object to: the
     * authentication key in the Android key store. A key store that can't give it fails with its
     * key-store error (the callers then ask for the device keys to be set up again).
     */
    @JvmStatic
    fun getDecryptionKey(): PrivateKey {
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        return keyStore.getKey(KeyAliasSource.AliasHolder.Auth.alias, null) as? PrivateKey
            ?: throw java.security.UnrecoverableKeyException("No key under ${KeyAliasSource.AliasHolder.Auth.alias}")
    }

    /** The error body of the e-service favourites (shortcuts) save. */
    @JvmStatic
    fun favShortcutsErrorAdapter(): JsonAdapter<FavShortcutsErrorResponse> =
        FavShortcutsErrorResponseJsonAdapter(moshi)

    /** An error code (e.g. "885-B001") in the form that the screens log it. */
    @JvmStatic
    fun toDisplayCode(code: String): String = ErrorCodeFormatter.format(code)

    // myinfo
    /** The MyInfo categories with their show/hide selection, as the cache keeps them (row 99900). */
    @JvmStatic
    fun categoryListAdapter(): JsonAdapter<List<MyInfoCategory>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MyInfoCategory::class.java))

    /** A MyInfo category's person data as MyInfo gives it and the cache keeps it (one row per category). */
    @JvmStatic
    fun categoryDataResponseAdapter(): JsonAdapter<MyInfoCategoryDataResponse> =
        MyInfoCategoryDataResponseJsonAdapter(moshi)

    // cdi
    /** The error body of the corporate profile's link, link status and unlink calls. */
    @JvmStatic
    fun cdiLinkErrorAdapter(): JsonAdapter<CdiLinkErrorResponse> = CdiLinkErrorResponseJsonAdapter(moshi)

    // docwallet
    /** The error body of the document wallet's list and document calls. */
    @JvmStatic
    fun docWalletErrorAdapter(): JsonAdapter<DocWalletErrorResponse> = DocWalletErrorResponseJsonAdapter(moshi)

    /** A wallet document's details (label and value lines), as the wallet's cache keeps them. */
    @JvmStatic
    fun metadataAdapter(): JsonAdapter<List<DocMetadata>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DocMetadata::class.java))

    /** A wallet document's QR codes, as the wallet's cache keeps them. */
    @JvmStatic
    fun qrAdapter(): JsonAdapter<List<DocQR>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DocQR::class.java))
}

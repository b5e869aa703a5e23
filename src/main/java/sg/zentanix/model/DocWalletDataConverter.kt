/*
 * Turns lists of DocMetadata and DocQR into JSON strings and back, using adapters obtained from
 * ErrorCodeMapper.
 */
package sg.zentanix.model

import o.ErrorCodeMapper

class DocWalletDataConverter {

    /**
     * A null input returns null without calling the adapter, and an empty list still serializes.
     */
    fun metadataToString(metadata: List<DocMetadata>?): String? =
        metadata?.let { ErrorCodeMapper.metadataAdapter().toJson(it) }

    fun stringToMetadata(json: String?): List<DocMetadata>? =
        json?.let { ErrorCodeMapper.metadataAdapter().fromJson(it) }

    fun qrToString(qr: List<DocQR>?): String? =
        qr?.let { ErrorCodeMapper.qrAdapter().toJson(it) }

    fun stringToQr(json: String?): List<DocQR>? =
        json?.let { ErrorCodeMapper.qrAdapter().fromJson(it) }
}

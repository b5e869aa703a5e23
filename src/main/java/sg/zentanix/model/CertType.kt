/*
 * Defines two certificate kinds as the constants of one enum.
 */
package sg.zentanix.model

enum class CertType {
    CERT_TYPE_AUTH,
    CERT_TYPE_DOC_SIGN,
}

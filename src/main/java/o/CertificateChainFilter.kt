/*
 * Subclasses map a certificate chain and an auth type to a resulting list.
 */
package o

import java.security.cert.Certificate

public abstract class CertificateChainFilter {

  abstract fun filterCertificates(certificates: List<Certificate>, authType: String): List<Certificate>

  companion object
}

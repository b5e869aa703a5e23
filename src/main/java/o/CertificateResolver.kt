/*
 * Maps a possibly null X509 certificate to a non-null one.
 */
package o

import java.security.cert.X509Certificate

public interface CertificateResolver {
  public fun resolve(cert: X509Certificate?): X509Certificate
}

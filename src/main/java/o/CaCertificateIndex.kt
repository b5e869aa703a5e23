package o

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

public class CaCertificateIndex(vararg caCerts: X509Certificate) : IssuerIndex {
    private val subjectToCaCerts: Map<X500Principal, Set<X509Certificate>>

    /**
     * Groups the CAs by subject and keeps the input order. A certificate equal to one already
     * grouped is added only once.
     */
    init {
        val map: MutableMap<X500Principal, MutableSet<X509Certificate>> = LinkedHashMap()
        for (certificate in caCerts) {
            var list: MutableSet<X509Certificate>? = map[certificate.subjectX500Principal]
            if (list == null) {
                list = LinkedHashSet()
                map[certificate.subjectX500Principal] = list
            }
            list.add(certificate)
        }
        this.subjectToCaCerts = map
    }

    /**
     * @param x509Certificate The certificate to find an anchor for.
     * @return A `X509Certificate` if one could be found which signed the specified certificate, otherwise `null`.
     */
    override fun findIssuer(x509Certificate: X509Certificate): X509Certificate? {
        // Several CAs may share a subject, so a name match alone does not pick the issuer.
        val list: Set<X509Certificate>? = subjectToCaCerts[x509Certificate.issuerX500Principal]

        if (list != null) {
            for (possibleIssuer in list) {
                try {
                    // Any exception, not only a bad signature, counts as no match. The first CA in
                    // input order that verifies wins.
                    x509Certificate.verify(possibleIssuer.publicKey)
                    return possibleIssuer
                } catch (ignored: Exception) {
                    // not signed by this certificate; try the next one
                }
            }
        }

        return null
    }

    /**
     * Two indexes are equal when they hold the same certificates grouped under the same subjects.
     */
    override fun equals(other: Any?): Boolean =
        other === this || (other is CaCertificateIndex && other.subjectToCaCerts == this.subjectToCaCerts)


    override fun hashCode(): Int = this.subjectToCaCerts.hashCode()
}

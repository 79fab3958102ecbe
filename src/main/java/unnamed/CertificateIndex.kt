/*
 * Indexes CA certificates by subject name so OkHttp's TLS code can find the CA that issued and
 * signed a given certificate.
 */
package unnamed

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal
import okhttp3.internal.tls.TrustRootIndex

class CertificateIndex constructor(vararg caCerts: X509Certificate) : TrustRootIndex {
    /**
     * One subject may belong to several CAs, so each name maps to a set, and a certificate equal
     * to one already stored is dropped.
     */
    val issuerCertificates: LinkedHashMap<X500Principal, MutableSet<X509Certificate>> =
        LinkedHashMap()

    init {
        for (caCert in caCerts) {
            issuerCertificates
                .getOrPut(caCert.subjectX500Principal) {
                    mutableSetOf()
                }.add(caCert)
        }
    }

    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
        return (
            issuerCertificates[cert.issuerX500Principal]
                ?.firstOrNull {
                    // A candidate matches only if its public key verifies the signature. Any
                    // exception counts as no match, and null results when nothing fits.
                    try {
                        cert.verify(it.publicKey)
                        return@firstOrNull true
                    } catch (_: Exception) {
                        return@firstOrNull false
                    }
                }
        )
    }

    override fun equals(other: Any?): Boolean =
        other === this ||
        other is CertificateIndex &&
        other.issuerCertificates == issuerCertificates

    override fun hashCode(): Int = issuerCertificates.hashCode()
}

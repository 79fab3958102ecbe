/*
 * Single-method interface that maps an X509 certificate to another certificate or to null.
 */
package unnamed

import java.security.cert.X509Certificate

public fun interface CertificateProcessor {

    public fun transform(cert: X509Certificate): X509Certificate?
}

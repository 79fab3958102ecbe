/*
 * DH private key spec whose key value, prime and base are null.
 */
package unnamed;

import javax.crypto.spec.DHPrivateKeySpec;

public final class EmptyDhPrivateKeySpec extends DHPrivateKeySpec {
    protected EmptyDhPrivateKeySpec() {
        super(null, null, null);
    }
}

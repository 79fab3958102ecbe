/*
 * Public elliptic-curve key: the point is kept only after the domain validates it, so an invalid
 * point makes construction throw.
 */
package unnamed;

import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyParameters;
import org.bouncycastle.math.ec.ECPoint;

public final class DomainKeyParameters extends ECKeyParameters {
    public final ECPoint publicPoint;

    public DomainKeyParameters(ECPoint point, ECDomainParameters domain) {
        super(false, domain);
        this.publicPoint = domain.validatePublicPoint(point);
    }
}

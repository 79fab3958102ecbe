/*
 * Pairs a static and an ephemeral elliptic-curve private key for key agreement. It rejects null
 * keys, keys on different domains and an ephemeral secret that gives an invalid public point.
 */
package unnamed;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.FixedPointCombMultiplier;

public final class KeyAgreementParameters implements CipherParameters {
    public final ECPrivateKeyParameters staticPrivateKey;
    public final ECPrivateKeyParameters ephemeralPrivateKey;

    public KeyAgreementParameters(ECPrivateKeyParameters staticKey, ECPrivateKeyParameters ephemeralKey) {
        if (staticKey == null) {
            throw new NullPointerException("staticPrivateKey cannot be null");
        }
        if (ephemeralKey == null) {
            throw new NullPointerException("ephemeralPrivateKey cannot be null");
        }
        ECDomainParameters ephemeralDomain = ephemeralKey.getParameters();
        ECDomainParameters staticDomain = staticKey.getParameters();
        // The domains are compared with equals, so both keys must use the same curve parameters.
        if (!staticDomain.equals(ephemeralDomain)) {
            throw new IllegalArgumentException("static and ephemeral private keys have different domain parameters");
        }
        // The ephemeral public point is worked out as G times the ephemeral secret and validated,
        // which throws for an invalid result such as the point at infinity. The point itself is
        // not kept.
        ECPoint point = new FixedPointCombMultiplier().multiply(staticDomain.getG(), ephemeralKey.getD());
        staticDomain.validatePublicPoint(point);
        this.staticPrivateKey = staticKey;
        this.ephemeralPrivateKey = ephemeralKey;
    }
}

package unnamed;

/**
 * Holds a static and an ephemeral private key, both required and sharing one domain.
 */
public final class KeyAgreementParameters implements Model {
    public final PrivateKeyParams staticPrivateKey;
    public final PrivateKeyParams ephemeralPrivateKey;

    public KeyAgreementParameters(PrivateKeyParams staticKey, PrivateKeyParams ephemeralKey) {
        if (staticKey == null) {
            throw new NullPointerException("staticPrivateKey cannot be null");
        }
        if (ephemeralKey == null) {
            throw new NullPointerException("ephemeralPrivateKey cannot be null");
        }
        CurveDomain ephemeralDomain = ephemeralKey.domain;
        CurveDomain staticDomain = staticKey.domain;
        // Keys from different curve domains are rejected before any point math is done.
        if (!staticDomain.equals(ephemeralDomain)) {
            throw new IllegalArgumentException("static and ephemeral private keys have different domain parameters");
        }
        // Validates that the generator multiplied by the ephemeral secret lands on the curve; the
        // point is not kept.
        CurvePoint point = new PointMultiplier().multiply(staticDomain.generator, ephemeralKey.secret);
        CurveDomain.validatePoint(staticDomain.curve, point);
        this.staticPrivateKey = staticKey;
        this.ephemeralPrivateKey = ephemeralKey;
    }
}

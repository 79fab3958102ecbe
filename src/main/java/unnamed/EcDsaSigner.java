/*
 * Signs and verifies messages with an elliptic-curve signature over the curve order n. init must
 * run first. It stores a private key and a random source for signing, or a public key for
 * verifying, in the shared keyPair and random fields. generateSignature returns (r, s), where r is
 * the x coordinate of k·G mod n and s = (k·e + d·r) mod n. verifySignature rebuilds a point from
 * the base point and the public point and accepts only when that point's x coordinate mod n equals
 * r.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class EcDsaSigner implements Signer {


    public Object keyPair;
    public Object random;

    public EcDsaSigner() {
    }

    public EcDsaSigner(com.google.android.exoplayer2.source.hls.playlist.b first,
            com.google.android.exoplayer2.source.hls.playlist.c second) {
        this.keyPair = first;
        this.random = second;
    }

    @Override
    public void init(boolean forSigning, CipherParameters param) {
        if (forSigning) {
            if (param instanceof RandomizedParameters) {
                RandomizedParameters rParam = (RandomizedParameters) param;
                random = rParam.random;
                keyPair = (EcPrivateKeyParameters) rParam.parameters;
            } else {
                // Without explicit randomness, the default source from SecureRandomProvider is
                // used.
                random = SecureRandomProvider.getSecureRandom();
                keyPair = (EcPrivateKeyParameters) param;
            }
        } else {
            keyPair = (EcPublicKeyParameters) param;
        }
    }

    @Override
    public BigInteger getOrder() {
        return ((EcKeyParameters) keyPair).parameters.order;
    }

    @Override
    public BigInteger[] generateSignature(byte[] message) {

        BigInteger n = getOrder();
        // The encoded message is read as a non-negative integer (signum 1), so a leading byte of
        // 0x80 or more does not make e negative.
        BigInteger e = new BigInteger(1, ByteArrays.encodeMessage(message));


        EcPrivateKeyParameters key = (EcPrivateKeyParameters) keyPair;
        BigInteger d = key.privateValue;
        OverrideChecker basePointMultiplier = new CombMultiplier();

        // Retry until k, r and s are all non-zero
        while (true) {
            // k is drawn with as many bits as n has; a zero k is rejected just below.
            BigInteger k = BigIntegerUtils.createRandom(n.bitLength(), (SecureRandom) random);
            if (k.equals(EcConstants.ZERO)) {
                continue;
            }

            ECPoint p = basePointMultiplier.multiply(key.parameters.basePoint, k).normalize();
            p.checkNormalized();
            // normalize runs first so the affine x coordinate is valid, which checkNormalized
            // asserts before it is read.
            BigInteger r = p.affineX.toBigInteger().mod(n);
            if (r.equals(EcConstants.ZERO)) {
                continue;
            }

            // calculate s
            BigInteger dr = d.multiply(r);

            // Example: with n = 7, k = 3, e = 2, d = 4 and r = 5, k·e + d·r = 6 + 20 = 26, and 26
            // mod 7 = 5.
            BigInteger s = k.multiply(e).add(dr).mod(n);
            if (!s.equals(EcConstants.ZERO)) {
                return new BigInteger[]{r, s};
            }
        }
    }

    @Override
    public boolean verifySignature(BigInteger r, BigInteger s, byte[] message) {

        BigInteger n = getOrder();
        BigInteger e = new BigInteger(1, ByteArrays.encodeMessage(message));


        // Check values of r and s
        if (r.compareTo(EcConstants.ONE) < 0 || r.compareTo(n) >= 0) {
            return false;
        }
        if (s.compareTo(EcConstants.ONE) < 0 || s.compareTo(n) >= 0) {
            return false;
        }

        BigInteger c = BigIntegerUtils.modInverse(n, e);

        // u1 = s·c and u2 = (n − r)·c, which is −r·c mod n, so the point below is u1·G + u2·Q.
        BigInteger u1 = s.multiply(c).mod(n);
        BigInteger u2 = n.subtract(r).multiply(c).mod(n);

        EcKeyParameters key = (EcKeyParameters) keyPair;
        ECPoint x =
                EcAlgorithms.sumOfTwoMultiplies(key.parameters.basePoint, u1, ((EcPublicKeyParameters) key).publicPoint, u2).normalize();
        // A point at infinity has no x coordinate, so the signature is rejected.
        if (x.isInfinity()) {
            return false;
        }

        x.checkNormalized();
        BigInteger v = x.affineX.toBigInteger().mod(n);

        return v.equals(r);
    }

}

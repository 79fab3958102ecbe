package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * The DSA Signer class - this does the actual work for signing and verifying signatures with DSA.
 */
public final class DsaSigner implements Signer {

    /**
     * A key (public or private) used by this signer.
     */
    public DsaKeyParameters key;

    /**
     * A source of random bytes for signing (used only on signing).
     */
    public SecureRandom random;

    public final KCalculator kCalculator;

    @Override
    public void init(boolean forSigning, CipherParameters param) {
        SecureRandom providedRandom = null;

        // Signing needs a private key, bare or wrapped with a random source; verifying needs a
        // public key. A wrong type throws ClassCastException.
        if (forSigning) {
            if (param instanceof ParametersWithRandom) {
                ParametersWithRandom withRandom = (ParametersWithRandom) param;

                key = (DsaPrivateKeyParameters) withRandom.parameters;
                providedRandom = withRandom.random;
            } else {
                key = (DsaPrivateKeyParameters) param;
            }
        } else {
            key = (DsaPublicKeyParameters) param;
        }

        // We won't touch the SecureRandom unless we are signing and the k calculator needs it.
        this.random = forSigning && !kCalculator.isDeterministic() ? CryptoRegistry.getSecureRandom(providedRandom) : null;
    }

    /**
     * Valid only after init has set the key.
     */
    @Override
    public BigInteger getOrder() {
        return key.params.q;
    }

    public DsaSigner() {
        kCalculator = new RandomKCalculator();
    }

    /**
     * Create using a custom K calculator - otherwise behaves like the vanilla {@link #DsaSigner() default constructor}.
     */
    public DsaSigner(CustomKCalculator kCalculator) {
        this.kCalculator = kCalculator;
    }

    @Override
    public BigInteger[] generateSignature(byte[] message) {
        DsaParameters params = key.params;

        BigInteger q = params.q;
        BigInteger m = calculateE(q, message);
        BigInteger x = ((DsaPrivateKeyParameters) key).x;

        // A deterministic calculator derives k from q, x and the message; otherwise k comes from
        // the random source chosen in init.
        if (kCalculator.isDeterministic()) {
            kCalculator.initDeterministic(q, x, message);
        } else {
            kCalculator.initWithRandom(q, random);
        }

        BigInteger k = kCalculator.nextK();

        // Blinds the exponent with a random multiple of q.
        BigInteger blindedK = k.add(BigIntegerMath.randomBits(7, CryptoRegistry.getSecureRandom(random))
                .add(BigInteger.valueOf(128)).multiply(q));

        BigInteger r = params.g.modPow(blindedK, params.p).mod(q);

        // k now holds its inverse mod q; the original k is not used again.
        k = BigIntegerMath.modInverse(q, k);

        // s = k^-1 * (m + x*r) mod q.
        BigInteger s = k.multiply(m.add(x.multiply(r))).mod(q);

        return new BigInteger[]{r, s};
    }

    @Override
    public boolean verifySignature(BigInteger r, BigInteger s, byte[] message) {
        DsaParameters params = key.params;

        BigInteger q = params.q;
        BigInteger m = calculateE(q, message);
        BigInteger zero = BigInteger.valueOf(0);

        // r and s must each lie in 1..q-1, or verification fails without computing anything.
        if (zero.compareTo(r) >= 0 || q.compareTo(r) <= 0) {
            return false;
        }

        if (zero.compareTo(s) >= 0 || q.compareTo(s) <= 0) {
            return false;
        }

        // s is in range and q is prime, so the inverse exists.
        BigInteger w = BigIntegerMath.modInverseVar(q, s);
        BigInteger u1 = m.multiply(w).mod(q);
        BigInteger u2 = r.multiply(w).mod(q);

        BigInteger p = params.p;

        u1 = params.g.modPow(u1, p);
        u2 = ((DsaPublicKeyParameters) key).y.modPow(u2, p);

        // v = (g^u1 * y^u2 mod p) mod q; the signature is valid only if v equals r.
        BigInteger v = u1.multiply(u2).mod(p).mod(q);

        return v.equals(r);
    }

    /**
     * A message with no more bits than n is used whole. Otherwise only its first n.bitLength()/8
     * bytes are kept: a 160-bit q and a 32-byte message keep 20 bytes.
     */
    public BigInteger calculateE(BigInteger n, byte[] message) {
        if (n.bitLength() >= message.length * 8) {
            return new BigInteger(1, message);
        } else {
            int messageBitLength = n.bitLength() / 8;
            byte[] trunc = new byte[messageBitLength];

            System.arraycopy(message, 0, trunc, 0, trunc.length);

            return new BigInteger(1, trunc);
        }
    }
}

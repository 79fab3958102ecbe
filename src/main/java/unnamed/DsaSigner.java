/*
 * Signs and verifies DSA signatures with the key that init stores, so init must run before either
 * call. For signing it stores a private key, plus a random source when the k calculator is not
 * deterministic. For verifying it stores a public key. generateSignature takes k from the
 * calculator, computes r with a blinded exponent and s with the inverse of k. verifySignature
 * range-checks r and s, then recomputes r from the public key.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.CryptoServicesRegistrar;
import org.bouncycastle.crypto.DSAExt;
import org.bouncycastle.crypto.params.DSAKeyParameters;
import org.bouncycastle.crypto.params.DSAParameters;
import org.bouncycastle.crypto.params.DSAPrivateKeyParameters;
import org.bouncycastle.crypto.params.DSAPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.DSAKCalculator;
import org.bouncycastle.crypto.signers.RandomDSAKCalculator;
import org.bouncycastle.util.BigIntegers;

/**
 * The DSA Signer class - this does the actual work for signing and verifying signatures with DSA.
 */
public final class DsaSigner implements DSAExt {

    /**
     * A key (public or private) used by this signer.
     */
    public DSAKeyParameters key;

    /**
     * A source of random bytes for signing (used only on signing).
     */
    public SecureRandom random;

    /**
     * Fixed at construction. Its isDeterministic result decides whether init sets up a random
     * source and how generateSignature seeds the calculator.
     */
    public final DSAKCalculator kCalculator;

    @Override
    public void init(boolean forSigning, CipherParameters param) {
        SecureRandom providedRandom = null;

        if (forSigning) {
            if (param instanceof ParametersWithRandom) {
                ParametersWithRandom withRandom = (ParametersWithRandom) param;

                // The cast throws ClassCastException if the wrapped parameters are not a DSA
                // private key.
                key = (DSAPrivateKeyParameters) withRandom.getParameters();
                providedRandom = withRandom.getRandom();
            } else {
                key = (DSAPrivateKeyParameters) param;
            }
        } else {
            key = (DSAPublicKeyParameters) param;
        }

        // We won't touch the SecureRandom unless we are signing and the k calculator needs it.
        this.random = forSigning && !kCalculator.isDeterministic() ? CryptoServicesRegistrar.getSecureRandom(providedRandom) : null;
    }

    @Override
    public BigInteger getOrder() {
        return key.getParameters().getQ();
    }

    public DsaSigner() {
        kCalculator = new RandomDSAKCalculator();
    }

    /**
     * Create using a custom K calculator - otherwise behaves like the vanilla {@link #DsaSigner() default constructor}.
     */
    public DsaSigner(DSAKCalculator kCalculator) {
        this.kCalculator = kCalculator;
    }

    @Override
    public BigInteger[] generateSignature(byte[] message) {
        DSAParameters params = key.getParameters();

        BigInteger q = params.getQ();
        // A message longer than q is cut to q's byte length, so m has no more bits than the group
        // order.
        BigInteger m = calculateE(q, message);
        BigInteger x = ((DSAPrivateKeyParameters) key).getX();

        if (kCalculator.isDeterministic()) {
            kCalculator.init(q, x, message);
        } else {
            kCalculator.init(q, random);
        }

        BigInteger k = kCalculator.nextK();

        // Blinds the exponent with a random multiple of q.
        BigInteger blindedK = k.add(BigIntegers.createRandomBigInteger(7, CryptoServicesRegistrar.getSecureRandom(random))
                .add(BigInteger.valueOf(128)).multiply(q));

        // blindedK differs from k by a multiple of q, and g has order q mod p, so g^blindedK mod p
        // equals g^k mod p. The multiplier is a random 7-bit value plus 128, so it lies between
        // 128 and 255.
        BigInteger r = params.getG().modPow(blindedK, params.getP()).mod(q);

        // k is replaced by its inverse mod q. q is an odd prime in DSA, which modOddInverse needs.
        k = BigIntegers.modOddInverse(q, k);

        // s = k^-1 (m + x r) mod q.
        BigInteger s = k.multiply(m.add(x.multiply(r))).mod(q);

        return new BigInteger[]{r, s};
    }

    @Override
    public boolean verifySignature(byte[] message, BigInteger r, BigInteger s) {
        DSAParameters params = key.getParameters();

        BigInteger q = params.getQ();
        BigInteger m = calculateE(q, message);
        BigInteger zero = BigInteger.valueOf(0);

        // r must lie in 1..q-1. Zero, negatives and values at or above q are rejected before any
        // inversion. The same check follows for s.
        if (zero.compareTo(r) >= 0 || q.compareTo(r) <= 0) {
            return false;
        }

        if (zero.compareTo(s) >= 0 || q.compareTo(s) <= 0) {
            return false;
        }

        // w = s^-1 mod q, and u1 = m w and u2 = r w, both mod q.
        BigInteger w = BigIntegers.modOddInverseVar(q, s);
        BigInteger u1 = m.multiply(w).mod(q);
        BigInteger u2 = r.multiply(w).mod(q);

        BigInteger p = params.getP();

        u1 = params.getG().modPow(u1, p);
        u2 = ((DSAPublicKeyParameters) key).getY().modPow(u2, p);

        // v = (g^u1 y^u2 mod p) mod q. The signature holds only when v equals r.
        BigInteger v = u1.multiply(u2).mod(p).mod(q);

        return v.equals(r);
    }

    public BigInteger calculateE(BigInteger n, byte[] message) {
        // Example: with a 160-bit q, a 32-byte message takes the else branch and keeps its first
        // 20 bytes, while a 20-byte message is used whole.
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

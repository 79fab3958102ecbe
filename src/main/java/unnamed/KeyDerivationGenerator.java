/*
 * Derives key and IV bytes from a password and salt by chaining MD5 digests. The first block
 * hashes the password, then the salt; each later block hashes the previous block, then the
 * password and salt. The blocks are concatenated and cut to the requested length, and the
 * generateDerived methods convert bit sizes to bytes and slice one derived buffer.
 */
package unnamed;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.PBEParametersGenerator;
import org.bouncycastle.crypto.digests.MD5Digest;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

public final class KeyDerivationGenerator extends PBEParametersGenerator {
    public final MD5Digest digest = new MD5Digest();

    public final byte[] deriveKey(int length) {
        MD5Digest digest2 = this.digest;
        digest2.getClass();
        int offset = 0;
        byte[] block = new byte[16];
        byte[] output = new byte[length];
        while (true) {
            digest2.update(this.password, 0, this.password.length);
            digest2.update(this.salt, 0, this.salt.length);
            digest2.doFinal(block, 0);
            int chunk = 16;
            // Only the final block is truncated: for length 24, 16 bytes come from the first
            // digest and 8 from the second.
            if (length <= 16) {
                chunk = length;
            }
            System.arraycopy(block, 0, output, offset, chunk);
            offset += chunk;
            length -= chunk;
            if (length == 0) {
                return output;
            }
            digest2.reset();
            digest2.update(block, 0, 16);
        }
    }

    public final void initialize(byte[] password, byte[] salt) {
        super.init(password, salt, 1);
    }

    @Override
    public final CipherParameters generateDerivedMacParameters(int keySize) {
        return generateDerivedParameters(keySize);
    }

    @Override
    public final CipherParameters generateDerivedParameters(int keySize) {
        // Bits are floored to bytes, so a keySize below 8 yields an empty key.
        int keyBytes = keySize / 8;
        return new KeyParameter(deriveKey(keyBytes), 0, keyBytes);
    }

    @Override
    public final CipherParameters generateDerivedParameters(int keySize, int ivSize) {
        int keyBytes = keySize / 8;
        int ivBytes = ivSize / 8;
        byte[] derived = deriveKey(keyBytes + ivBytes);
        // Key and IV share one buffer: a 256-bit key and a 128-bit IV derive 48 bytes, with the
        // key at 0 to 31 and the IV at 32 to 47.
        return new ParametersWithIV(new KeyParameter(derived, 0, keyBytes), derived, keyBytes, ivBytes);
    }
}

package unnamed;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.util.Arrays;

/**
 * Model class holding key bytes, a salt and a key size. Both arrays are stored as copies.
 */
public class KeyParams implements CipherParameters {
    /**
     * Key bytes.
     */
    public final byte[] key;
    /**
     * Salt used with the key bytes.
     */
    public final byte[] salt;
    /**
     * The key size.
     */
    public final int size;

    /**
     * Copies both arrays so later changes to the caller's arrays don't alter this instance; note
     * the argument order is key, size, salt.
     */
    public KeyParams(byte[] key, int size, byte[] salt) {
        this.key = Arrays.clone(key);
        this.salt = Arrays.clone(salt);
        this.size = size;
    }
}

/*
 * Key generation parameters that pair the given SecureRandom with a fixed strength of 448 bits.
 */
package unnamed;

import java.security.SecureRandom;

public final class SecureRandom448Generator extends org.bouncycastle.crypto.KeyGenerationParameters {
    public SecureRandom448Generator(SecureRandom secureRandom) {
        super(secureRandom, 448);
    }
}

/*
 * Key-generation parameters pairing the given random source with a fixed strength of 255.
 */
package unnamed;

import java.security.SecureRandom;

public final class Ed25519KeyGenerator
    extends org.bouncycastle.crypto.KeyGenerationParameters
{
    public Ed25519KeyGenerator(SecureRandom random)
    {
        super(random, 255);
    }
}

/*
 * Generates DES keys. init accepts only strengths that resolve to 7 or 8 bytes (or 0) and then
 * fixes the strength at 8. generateKey draws eight random bytes, sets odd parity, and redraws
 * until the key is not weak.
 */
package unnamed;

import org.bouncycastle.crypto.CipherKeyGenerator;
import org.bouncycastle.crypto.KeyGenerationParameters;
import org.bouncycastle.crypto.params.DESParameters;

public class DesKeyGenerator extends CipherKeyGenerator {
    @Override
    public byte[] generateKey() {
        byte[] keyBytes = new byte[8];
        // Parity is set before the weak-key test because the weak-key list is defined on
        // parity-adjusted keys; a weak result discards all eight bytes and draws again.
        do {
            this.random.nextBytes(keyBytes);
            DESParameters.setOddParity(keyBytes);
        } while (DESParameters.isWeakKey(keyBytes, 0));
        return keyBytes;
    }

    @Override
    public void init(KeyGenerationParameters keyParams) {
        super.init(keyParams);
        int i = this.strength;
        // super.init stores the strength in bytes, so a 56-bit request gives 7 and a 64-bit
        // request gives 8; both pass, as does 0, and any other size is rejected.
        if (i != 0 && i != 7) {
            if (i != 8) {
                throw new IllegalArgumentException("DES key must be 64 bits long.");
            }
        }
        this.strength = 8;
    }
}

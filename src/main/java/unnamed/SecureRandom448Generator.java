package unnamed;

import java.security.SecureRandom;

public final class SecureRandom448Generator extends KeyParams2 {
    /**
     * Always passes 448 to KeyParams2 along with the caller's random source.
     */
    public SecureRandom448Generator(SecureRandom secureRandom) {
        super(448, secureRandom);
    }
}

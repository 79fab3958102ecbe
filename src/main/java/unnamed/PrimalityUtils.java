/*
 * Shared BigInteger constants plus an argument check for prime-testing candidates.
 */
package unnamed;

import java.math.BigInteger;

public abstract class PrimalityUtils
{
    public static final BigInteger ONE = BigInteger.valueOf(1);
    public static final BigInteger TWO = BigInteger.valueOf(2);

    static
    {
        BigInteger.valueOf(3);
    }
    
    public static void checkCandidate(BigInteger n)
    {
        // Rejects zero and negatives by sign, and the value 1 by bit length. 1 has bitLength 1,
        // while 2 has bitLength 2 and passes.
        if (n.signum() < 1 || n.bitLength() < 2)
        {
            throw new IllegalArgumentException("'candidate' must be non-null and >= 2");
        }
    }
}

/*
 * Three on/off flags, all starting false, kept as elliptic-curve precomputation info for the
 * Bouncy Castle math code.
 */
package unnamed;

import org.bouncycastle.math.ec.PreCompInfo;

public final class BooleanFlags implements PreCompInfo {
    public boolean flagOne = false;
    public boolean flagTwo = false;
    public boolean flagThree = false;
}

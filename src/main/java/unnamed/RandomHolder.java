/*
 * Holds a single SecureRandom, created once when the class loads, for shared use.
 */
package unnamed;

import java.security.SecureRandom;

public final class RandomHolder {
    public static final SecureRandom random = new SecureRandom();
}

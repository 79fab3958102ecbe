/*
 * Parameter spec holding an encoded name and a seed. The OID constructor looks the name up in a
 * fixed static table, while the byte-array constructor copies both arrays as given.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;

public final class GostParameterSpec implements AlgorithmParameterSpec {
    public byte[] encodedName;
    public byte[] seed;
    public static final HashMap names = new HashMap();

    static {
        names.put(ak0.g, "E-A");
        names.put(ak0.h, "E-B");
        names.put(ak0.i, "E-C");
        names.put(ak0.j, "E-D");
        names.put(zl4.o, "Param-Z");
    }

    public GostParameterSpec(m0 oid, byte[] seed) {
        String str = (String) names.get(oid);
        // Only the five OIDs registered in names are accepted; any other throws.
        if (str == null) {
            throw new IllegalArgumentException("unknown OID: " + oid);
        }
        this.seed = null;
        this.encodedName = null;
        this.encodedName = bv1.g(str);
        this.seed = le.b(seed);
    }

    public final byte[] getSeed() {
        return le.b(this.seed);
    }

    public GostParameterSpec(byte[] encodedName, byte[] seed) {
        this.seed = null;
        this.encodedName = null;
        // Both arrays are copied, so later changes by the caller do not reach this spec; a null
        // argument throws NullPointerException.
        this.encodedName = new byte[encodedName.length];
        System.arraycopy(encodedName, 0, this.encodedName, 0, encodedName.length);
        this.seed = new byte[seed.length];
        System.arraycopy(seed, 0, this.seed, 0, seed.length);
    }
}

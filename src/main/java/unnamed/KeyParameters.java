/*
 * Value object for three coefficient arrays plus two byte-sized counts, whose equals and hashCode
 * compare the arrays by content. The arrays are kept by reference, so changing them after
 * construction changes equality and the hash.
 */
package unnamed;

import org.bouncycastle.util.Arrays;

public final class KeyParameters {
  public final int h;
  public final int w;
  public final int hMinusW;
  public final short[][][] D;
  public final short[][][] g;
  public final short[][] cCoeffs;
  public final short[] rhoCoeffs;

  public KeyParameters(
          byte h,
          byte w,
          short[][][] dCoeffs,
          short[][][] gCoeffs,
          short[][] cCoeffs,
          short[] rhoCoeffs) {
    // & 0xff reads the byte as unsigned; for example, a byte of -1 becomes 255.
    this.h = h & 0xff;
    this.w = w & 0xff;
    // Computed as w minus h; for example, h 3 and w 10 give 7, and the result is negative when h
    // exceeds w.
    this.hMinusW = this.w - this.h;
    this.D = dCoeffs;
    this.g = gCoeffs;
    this.cCoeffs = cCoeffs;
    this.rhoCoeffs = rhoCoeffs;
  }

  @Override
  public final boolean equals(Object other) {
    boolean result;
    if (other == null || !(other instanceof KeyParameters)) {
      return false;
    }
    KeyParameters parameters2 = (KeyParameters) other;
    result = (this.h == parameters2.h);
    result &= this.w == parameters2.w;
    result &= this.hMinusW == parameters2.hMinusW;
    // compare array lengths before the elements
    result &= (this.D.length == parameters2.D.length);
    // Skipping the loop when the lengths differ keeps it from indexing past the shorter array.
    if (result) {
      for (int i = this.D.length - 1; i >= 0; i--) {
        // Results are combined with &= and there is no early return, so once the lengths match
        // every slice is still compared.
        result &= java.util.Arrays.deepEquals(this.D[i], parameters2.D[i]);
      }
    }
    // If the D lengths already differed, result is false and the g loop is skipped as well.
    result &= (this.g.length == parameters2.g.length);
    if (result) {
      for (int i = this.g.length - 1; i >= 0; i--) {
        result &= java.util.Arrays.deepEquals(this.g[i], parameters2.g[i]);
      }
    }
    result &= java.util.Arrays.deepEquals(this.cCoeffs, parameters2.cCoeffs);
    result &= java.util.Arrays.equals(this.rhoCoeffs, parameters2.rhoCoeffs);
    return result;
  }

  @Override
  public final int hashCode() {
    // Each field is folded in with multiplier 37, and each 3-D array is first folded slice by
    // slice with 257. For example, h 1, w 2 and a difference of 1 give 39, then 1444, before the
    // arrays are added. The content-based hashes keep this consistent with equals.
    int result = h;
    result = result * 37 + w;
    result = result * 37 + hMinusW;
    int dHash = 0;
    for (int i = 0; i != D.length; i++) {
      dHash = dHash * 257 + Arrays.hashCode(D[i]);
    }
    result = result * 37 + dHash;
    int gHash = 0;
    for (int i = 0; i != g.length; i++) {
      gHash = gHash * 257 + Arrays.hashCode(g[i]);
    }
    result = result * 37 + gHash;
    result = result * 37 + Arrays.hashCode(cCoeffs);
    result = result * 37 + Arrays.hashCode(rhoCoeffs);
    return result;
  }
}

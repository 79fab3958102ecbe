/*
 * A KeySpec holding a dimension, two short matrices and a short vector. The constructor keeps the
 * caller's arrays rather than copies.
 */
package unnamed;

import java.security.spec.KeySpec;

public final class MatrixKeySpec implements KeySpec {
    public final int dimension;
    public final short[][] matrixA;
    public final short[][] matrixB;
    public final short[] vector;

    public MatrixKeySpec(int dimension, short[][] matrixA, short[][] matrixB, short[] vector) {
        this.dimension = dimension;
        this.matrixA = matrixA;
        this.matrixB = matrixB;
        this.vector = vector;
    }
}

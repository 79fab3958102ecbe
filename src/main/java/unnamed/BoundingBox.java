/*
 * Describes a region of a BitMatrix by four corner points and the integer extents derived from
 * them. The main constructor accepts one missing corner pair and builds it from the other pair,
 * while the second constructor copies an existing box.
 */
package unnamed;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;


import com.google.zxing.NotFoundException;

public final class BoundingBox {
    public final ResultPoint bottomLeft;
    public final ResultPoint bottomRight;
    public final BitMatrix image;
    public final int maxX;
    public final int maxY;
    public final int minX;
    public final int minY;
    public final ResultPoint topLeft;
    public final ResultPoint topRight;

    public BoundingBox(BitMatrix pixelMatrix, ResultPoint topLeft, ResultPoint topRight, ResultPoint bottomLeft, ResultPoint bottomRight) throws NotFoundException {
        boolean secondPairMissing;
        boolean firstPairMissing = topLeft == null || topRight == null;
        if (bottomLeft == null || bottomRight == null) {
            secondPairMissing = true;
        } else {
            secondPairMissing = false;
        }
        // A pair counts as missing when either of its points is null, and only when both pairs are
        // missing does the constructor throw NotFoundException.
        if (!firstPairMissing || !secondPairMissing) {
            if (firstPairMissing) {
                // Each substituted point keeps the y of its counterpart and takes x 0 for the top
                // pair or width minus 1 for the bottom pair, so here the two pairs differ along x.
                topLeft = new ResultPoint(0.0f, bottomLeft.getY());
                topRight = new ResultPoint(0.0f, bottomRight.getY());
            } else if (secondPairMissing) {
                int width = pixelMatrix.getWidth();
                bottomLeft = new ResultPoint(((float) width) - 1.0f, topLeft.getY());
                bottomRight = new ResultPoint(((float) width) - 1.0f, topRight.getY());
            }
            this.image = pixelMatrix;
            this.topLeft = topLeft;
            this.topRight = topRight;
            this.bottomLeft = bottomLeft;
            this.bottomRight = bottomRight;
            // Floats are truncated toward zero. With width 100, topLeft (10,5), topRight (12,40)
            // and no bottom pair, the bottom points become (99,5) and (99,40), giving minX 10,
            // maxX 99, minY 5 and maxY 40.
            this.minX = (int) Math.min(topLeft.getX(), topRight.getX());
            this.maxX = (int) Math.max(bottomLeft.getX(), bottomRight.getX());
            this.minY = (int) Math.min(topLeft.getY(), bottomLeft.getY());
            this.maxY = (int) Math.max(topRight.getY(), bottomRight.getY());
        } else {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * The copy shares the original's image and point references instead of creating new ones.
     */
    public BoundingBox(BoundingBox boundingBox) {
        this.image = boundingBox.image;
        this.topLeft = boundingBox.topLeft;
        this.topRight = boundingBox.topRight;
        this.bottomLeft = boundingBox.bottomLeft;
        this.bottomRight = boundingBox.bottomRight;
        this.minX = boundingBox.minX;
        this.maxX = boundingBox.maxX;
        this.minY = boundingBox.minY;
        this.maxY = boundingBox.maxY;
    }
}

/*
 * Polynomials over a GenericGF field, with coefficients stored highest degree first; addition is
 * XOR and products use the field's multiply. The constructor strips leading zeros, which lets
 * isZero check only the first entry and makes the array length minus one the degree. No method
 * writes into a coefficient array: each returns a new polynomial, this, the other operand or
 * field.zero. Binary operations throw unless both operands have equal fields.
 */
package unnamed;

public final class GenericGFPoly {
    public final GenericGF field;
    public final int[] coefficients;

    /**
     * Throws on an empty array. Leading zeros are dropped, so {0, 0, 3, 5} becomes {3, 5} and an
     * all-zero array becomes {0}. When nothing is stripped, the given array is kept as is.
     */
    public GenericGFPoly(GenericGF field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int coefficientsLength = coefficients.length;
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            // strip leading zero coefficients
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[coefficientsLength - firstNonZero];
                System.arraycopy(coefficients,
                        firstNonZero,
                        this.coefficients,
                        0,
                        this.coefficients.length);
            }
        } else {
            this.coefficients = coefficients;
        }
    }


    /**
     * Addition and subtraction are the same XOR, so one method serves both; a zero operand returns
     * the other one.
     */
    public final GenericGFPoly addOrSubtract(GenericGFPoly other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }

        int smallerLength;
        int largerLength;
        int[] smallerCoefficients;
        int[] largerCoefficients;
        if (coefficients.length > other.coefficients.length) {
            smallerCoefficients = other.coefficients;
            largerCoefficients = coefficients;
        } else {
            smallerCoefficients = coefficients;
            largerCoefficients = other.coefficients;
        }
        smallerLength = smallerCoefficients.length;
        largerLength = largerCoefficients.length;


        int[] sumDiff = new int[largerLength];
        // The longer polynomial's high terms have no partner and are copied; the rest are aligned
        // from the low end. For {1, 2, 3} and {4, 5} this gives {1, 2^4, 3^5} = {1, 6, 6}.
        int lengthDiff = largerLength - smallerLength;

        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);

        for (int i = lengthDiff; i < largerLength; i++) {
            sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
        }

        return new GenericGFPoly(field, sumDiff);
    }

    /**
     * Evaluates by Horner's rule: the running result is field-multiplied by a, then the next lower
     * coefficient is XORed in. The cases a = 0 and a = 1 need no multiply.
     */
    public final int evaluate(int a) {
        if (a == 0) {
            // value at 0 is the constant term
            return getCoefficient(0);
        }
        int[] localCoefficients = coefficients;
        int size = localCoefficients.length;
        if (a == 1) {
            // value at 1 is the sum (XOR) of all coefficients
            int result = 0;
            for (int coefficient : localCoefficients) {
                GenericGF sharedField = GenericGF.DEFAULT_FIELD;
                result = result ^ coefficient;
            }
            return result;
        }
        int result = localCoefficients[0];
        for (int i = 1; i < size; i++) {
            result = field.multiply(a, result) ^ localCoefficients[i];
        }
        return result;
    }

    /**
     * Degree counts back from the end of the array, so degree 0 is the last entry; a degree above
     * the polynomial's degree indexes outside the array.
     */
    public final int getCoefficient(int degree) {
        return coefficients[coefficients.length - 1 - degree];
    }

    public final boolean isZero() {
        return coefficients[0] == 0;
    }

    /**
     * Field-multiplies every coefficient; 0 and 1 return field.zero and this at once.
     */
    public final GenericGFPoly multiplyScalar(int scalar) {
        if (scalar == 0) {
            return field.zero;
        }
        if (scalar == 1) {
            return this;
        }
        int size = coefficients.length;
        int[] product = new int[size];
        for (int i = 0; i < size; i++) {
            product[i] = field.multiply(coefficients[i], scalar);
        }
        return new GenericGFPoly(field, product);
    }

    /**
     * Schoolbook product: each coefficient pair at i and j is field-multiplied and XORed into slot
     * i + j. That gives aLength + bLength - 1 entries, so degree 2 times degree 3 yields 6
     * entries, degree 5.
     */
    public final GenericGFPoly multiply(GenericGFPoly other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (isZero() || other.isZero()) {
            return field.zero;
        }
        int[] aCoefficients = coefficients;
        int aLength = aCoefficients.length;
        int[] bCoefficients = other.coefficients;
        int bLength = bCoefficients.length;
        int[] product = new int[aLength + bLength - 1];
        for (int i = 0; i < aLength; i++) {
            int aCoeff = aCoefficients[i];
            for (int j = 0; j < bLength; j++) {
                product[i + j] =
                        product[i + j] ^
                                field.multiply(aCoeff, bCoefficients[j]);
            }
        }
        return new GenericGFPoly(field, product);
    }

    /**
     * Multiplies by coefficient times x^degree. The scaled coefficients fill the front of an array
     * that is degree entries longer, and the trailing zeros become the new low terms: {3, 5} with
     * degree 2 gives {3c, 5c, 0, 0}.
     */
    public final GenericGFPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return field.zero;
        }
        int size = coefficients.length;
        int[] product = new int[size + degree];
        for (int i = 0; i < size; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return new GenericGFPoly(field, product);
    }

    /**
     * Prints nonzero terms from the highest degree down, each coefficient as a power of a from
     * field.logTable, in forms such as a^3x^2 + x + a^5. A coefficient of 1 is omitted except in
     * the constant term.
     */
    @Override
    public final String toString() {
        if (isZero()) {
            return "0";
        }
        StringBuilder result = new StringBuilder(8 * (coefficients.length - 1));
        for (int degree = coefficients.length - 1; degree >= 0; degree--) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    if (degree == coefficients.length - 1) {
                        result.append("-");
                    } else {
                        result.append(" - ");
                    }
                    coefficient = -coefficient;
                } else {
                    if (result.length() > 0) {
                        result.append(" + ");
                    }
                }
                if (degree == 0 || coefficient != 1) {
                    if (coefficient == 0) {
                        throw new IllegalArgumentException();
                    }
                    int alphaPower = field.logTable[coefficient];
                    if (alphaPower == 0) {
                        result.append('1');
                    } else if (alphaPower == 1) {
                        result.append('a');
                    } else {
                        result.append("a^");
                        result.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }

}

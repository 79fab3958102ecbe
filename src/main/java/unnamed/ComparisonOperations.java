/*
 * Evaluates the eight comparison operators of an expression language. The constructor registers
 * them. evaluate resolves both operands through the scope, dispatches to a loose-equality,
 * strict-equality or ordering helper, and returns the shared TRUE or FALSE value. The greater-than
 * forms reuse the less-than helpers with swapped operands, and the not-equal forms negate the
 * equality result. Loose equality converts between strings, numbers, maps and references before
 * comparing. Ordering compares two strings lexicographically and anything else numerically.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzbl;

import java.util.ArrayList;

public final class ComparisonOperations extends FunctionBase {
    
    /**
     * Registers the eight operators in the inherited operators collection; these are exactly the
     * cases handled by evaluate's switch.
     */
    public ComparisonOperations()
    {
        operators.add(zzbl.EQUALS);
        operators.add(zzbl.GREATER_THAN);
        operators.add(zzbl.GREATER_THAN_EQUALS);
        operators.add(zzbl.IDENTITY_EQUALS);
        operators.add(zzbl.IDENTITY_NOT_EQUALS);
        operators.add(zzbl.LESS_THAN);
        operators.add(zzbl.LESS_THAN_EQUALS);
        operators.add(zzbl.NOT_EQUALS);
    }

    @Override
    public final Value evaluate(String operator, Scope scope, ArrayList operands) {
        // Checks the operand list against a count of 2, using the operator's name for the error,
        // before indexing operands 0 and 1.
        EvalUtil.checkArgumentCount(2, EvalUtil.operatorOf(operator).name(), operands);
        // Operands are resolved through the scope first, so the comparison sees their resolved
        // values rather than the raw expressions.
        Value lhs = scope.resolve((Value) operands.get(0));
        Value rhs = scope.resolve((Value) operands.get(1));
        switch (EvalUtil.operatorOf(operator)) {
            case LESS_THAN: {
                return lessThan(lhs, rhs) ? Value.TRUE : Value.FALSE;
            }

            case LESS_THAN_EQUALS: {
                return lessThanOrEqual(lhs, rhs) ? Value.TRUE : Value.FALSE;
            }

            // a > b is computed as b < a, so greater-than shares lessThan's NaN, zero and string
            // rules.
            case GREATER_THAN: {
                return lessThan(rhs, lhs) ? Value.TRUE : Value.FALSE;
            }

            // a >= b is computed as b <= a, reusing lessThanOrEqual with the operands swapped.
            case GREATER_THAN_EQUALS: {
                return lessThanOrEqual(rhs, lhs) ? Value.TRUE : Value.FALSE;
            }

            case EQUALS: {
                return looseEquals(lhs, rhs) ? Value.TRUE : Value.FALSE;
            }

            case NOT_EQUALS: {
                // Plain negation of loose equality, so a NaN operand makes NOT_EQUALS true.
                return !looseEquals(lhs, rhs) ? Value.TRUE : Value.FALSE;
            }

            case IDENTITY_EQUALS: {
                return EvalUtil.strictEquals(lhs, rhs) ? Value.TRUE : Value.FALSE;
            }

            case IDENTITY_NOT_EQUALS: {
                return !EvalUtil.strictEquals(lhs, rhs) ? Value.TRUE : Value.FALSE;
            }

            default: {
                throwUnsupported(operator);
                // throwUnsupported is expected to throw
                throw null;
            }
        }
    }


    public static boolean looseEquals(Value lhs, Value rhs) {
        // Handle the special values (undefined and null)
        if (lhs.getClass().equals(rhs.getClass())) {
            // When both operands have the same class, the value is compared directly with no
            // conversion.
            if (lhs instanceof NullValue || lhs instanceof UndefinedValue) {
                return true;
            } else if (lhs instanceof NumericValue) {
                // NaN is never equal, even to itself; otherwise the two numbers are compared as
                // doubles.
                return !(Double.isNaN(lhs.asNumber()) || Double.isNaN(rhs.asNumber()))
                        && lhs.asNumber().doubleValue() == rhs.asNumber().doubleValue();
            } else if (lhs instanceof StringValue) {
                return lhs.asString().equals(rhs.asString());
            } else if (lhs instanceof MapValue) {
                // Maps compare by their map contents, while other same-class values fall through
                // to reference identity below.
                return lhs.asMap().equals(rhs.asMap());
            } else {
                // Non primitive types, compare the objects
                return lhs == rhs;
            }
        } else {
            // Null and undefined are loosely equal to each other but to nothing else; for example,
            // null against 0 reaches the final return false.
            if ((lhs instanceof NullValue || lhs instanceof UndefinedValue)
                    && (rhs instanceof NullValue || rhs instanceof UndefinedValue)) {
                // (undefined or null) is equal to (undefined or null)
                return true;
            } else if (lhs instanceof NumericValue && rhs instanceof StringValue) {
                // A mixed number and string compare as numbers: 5 against "5" turns "5" into
                // NumericValue 5, then recurses into the same-class branch and returns true.
                return looseEquals(lhs, new NumericValue(rhs.asNumber()));
            } else if (lhs instanceof StringValue && rhs instanceof NumericValue) {
                return looseEquals(new NumericValue(lhs.asNumber()), rhs);
            } else if (lhs instanceof MapValue) {
                // A map on either side is first reduced to its numeric form and the comparison
                // recurses with that number.
                return looseEquals(new NumericValue(lhs.asNumber()), rhs);
            } else if (rhs instanceof MapValue) {
                return looseEquals(lhs, new NumericValue(rhs.asNumber()));
            } else if ((lhs instanceof StringValue || lhs instanceof NumericValue)
                    && rhs instanceof ReferenceValue) {
                // A reference against a string or number is turned into its string form, so the
                // recursion then follows the string rules.
                return looseEquals(lhs, new StringValue(rhs.asString()));
            } else if (lhs instanceof ReferenceValue
                    && (rhs instanceof StringValue || rhs instanceof NumericValue)) {
                return looseEquals(new StringValue(lhs.asString()), rhs);
            }

            // Every other mixed-type pair, such as a number against a boolean-like value, is
            // unequal.
            return false;
        }
    }

    /**
     * Returns true only when lhs orders strictly before rhs. References first become strings; two
     * strings compare lexicographically, so "10" < "9" is true. Any other pair is compared through
     * asNumber.
     */
    public static boolean lessThan(Value lhs, Value rhs) {
        // Reference values are compared by their string form
        if (lhs instanceof ReferenceValue) {
            lhs = new StringValue(lhs.asString());
        }
        if (rhs instanceof ReferenceValue) {
            rhs = new StringValue(rhs.asString());
        }

        // Check if this is a numeric or a string
        if (lhs instanceof StringValue && rhs instanceof StringValue) {
            // String ordering is by String.compareTo, so it depends on character codes, not
            // numeric value.
            return lhs.asString().compareTo(rhs.asString()) < 0;
        } else {
            // A string against a number lands here too, so "3" < 4 compares 3.0 with 4.0.
            double lhsNumber = lhs.asNumber();
            double rhsNumber = rhs.asNumber();

            // NAN should return false for any comparison
            if (Double.isNaN(lhsNumber) || Double.isNaN(rhsNumber)) {
                return false;
            }

            // zeros of either sign are not less than each other
            if ((lhsNumber == 0.0 && rhsNumber == 0.0) || (lhsNumber == 0.0 && rhsNumber == 0.0)) {
                return false;
            }

            // Do the actual comparison
            return Double.compare(lhsNumber, rhsNumber) < 0;
        }
    }

    /**
     * Computes a <= b as !(b < a), after the same reference-to-string conversion as lessThan.
     */
    public static boolean lessThanOrEqual(Value lhs, Value rhs) {
        if (lhs instanceof ReferenceValue) {
            lhs = new StringValue(lhs.asString());
        }
        if (rhs instanceof ReferenceValue) {
            rhs = new StringValue(rhs.asString());
        }

        // This guard is needed because lessThan returns false for NaN, which would make !lessThan
        // true; for example, NaN <= 1 would otherwise come out true. Two strings skip the guard
        // and are compared lexicographically.
        if (!(lhs instanceof StringValue && rhs instanceof StringValue)
                && (Double.isNaN(lhs.asNumber()) || Double.isNaN(rhs.asNumber()))) {
            return false;
        }

        return !lessThan(rhs, lhs);
    }
}

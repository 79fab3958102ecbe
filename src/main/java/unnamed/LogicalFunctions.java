/*
 * Evaluates the and, not and or operators on Values resolved through the scope, and registers all
 * three as supported at construction.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzbl;

import java.util.ArrayList;

/**
 * The {@code and, not, or} functions.
 */
public final class LogicalFunctions extends FunctionBase {

  public LogicalFunctions() {
    supportedOperators.add(zzbl.AND);
    supportedOperators.add(zzbl.NOT);
    supportedOperators.add(zzbl.OR);
  }

  @Override
  public final Value evaluate(String name, Scope scope, ArrayList arguments) {
    zzbl firstOperator = zzbl.ADD;
    switch (OperatorUtil.forName(name)) {
      case AND:
        // And short-circuits. A false left operand is returned itself rather than as a new
        // boolean, and the second argument is resolved only when the first is true.
        Value andLeft = scope.resolve((Value) ArgumentUtil.checkAndGet(zzbl.AND, 2, arguments, 0));
        if (!andLeft.toBoolean()) {
          return andLeft;
        } else {
          return scope.resolve((Value) arguments.get(1));
        }
      case NOT:
        Value operand = scope.resolve((Value) ArgumentUtil.checkAndGet(zzbl.NOT, 1, arguments, 0));
        // Not is the only case that builds a new BooleanValue.
        return new BooleanValue(!operand.toBoolean());
      case OR:
        // Or returns the first truthy operand itself. Otherwise it returns the resolved second
        // argument.
        Value orLeft = scope.resolve((Value) ArgumentUtil.checkAndGet(zzbl.OR, 2, arguments, 0));
        if (orLeft.toBoolean()) {
          return orLeft;
        } else {
          return scope.resolve((Value) arguments.get(1));
        }
      default:
        throwUnsupported(name);
        // If throwUnsupported returns, throw null raises a NullPointerException, so no path ends
        // without a result or an exception.
        throw null;
    }
  }
}

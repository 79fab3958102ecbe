/*
 * Stateless protobuf enum verifier, shared through INSTANCE, that accepts exactly the values 0
 * through 4.
 */
package unnamed;

public final class WireTypeValidator implements com.google.protobuf.Internal.EnumVerifier {
    public static final WireTypeValidator INSTANCE = new WireTypeValidator();

    @Override
    public final boolean isInRange(int wireType) {
        // Each accepted value maps to a nonzero placeholder, so an input such as 5 or -1 leaves 0
        // and returns false.
        int valueWireType = 0;
        switch (wireType) {
            case 0:
                valueWireType = 1;
                break;
            case 1:
                valueWireType = 2;
                break;
            case 2:
                valueWireType = 3;
                break;
            case 3:
                valueWireType = 4;
                break;
            case 4:
                valueWireType = 5;
                break;
            default:
                break;
        }
        return valueWireType != 0;
    }
}

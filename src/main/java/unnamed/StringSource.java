package unnamed;

/**
 * An interface to get a string representation of an object.
 */
public interface StringSource {
    /**
     * Gets a string representation of an object.
     */
    String getString();
}

package unnamed;

/**
 * Parsed header element: name, value and its parameters.
 */
public interface HeaderElement {
    String getName();

    HeaderParameter[] getParameters();

    String getValue();
}

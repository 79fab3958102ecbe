/*
 * Contract for any item that can report its name as a string.
 */
package unnamed;

public interface NamedItem {

    String getName();
}

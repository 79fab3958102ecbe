/*
 * Contract for objects that can report whether they are valid.
 */
package unnamed;

public interface Verifiable {

   boolean isValid();
}

/*
 * Mutable holder for a single KeyParams value, which is null until assigned.
 */
package unnamed;

public final class KeyHolder {

    public KeyParams params;
}

/*
 * Read-only view of a named setting that reports whether it is defined and returns it as an int or
 * a long.
 */
package unnamed;

public interface ConfigValue {
    boolean defined();

    int intValue();

    long longValue();

    String name();
}

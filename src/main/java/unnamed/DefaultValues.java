/*
 * Holds one shared boxed Long constant whose value is 6.
 */
package unnamed;

public final class DefaultValues {

    public static final Long DEFAULT_LONG = 6L;

}

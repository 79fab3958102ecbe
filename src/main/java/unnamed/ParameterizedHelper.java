/*
 * A typed helper that only passes its source, config and callback to the base helper.
 */
package unnamed;

public final class ParameterizedHelper<T> extends AbstractHelper<T> {
    public ParameterizedHelper(HelperSource source, HelperConfig config, HelperCallback callback) {
        super(source, config, callback);
    }
}

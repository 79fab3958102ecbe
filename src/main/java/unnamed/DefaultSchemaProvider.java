/*
 * Gives the delegating base a new DefaultDelegate on each construction.
 */
package unnamed;

public final class DefaultSchemaProvider extends DelegatingBase {
    public DefaultSchemaProvider() {
        super(new DefaultDelegate());
    }
}

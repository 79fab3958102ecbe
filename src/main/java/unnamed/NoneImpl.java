/*
 * An empty implementation of CipherParams that carries no values at all.
 */
package unnamed;

public final class NoneImpl implements CipherParams {
}

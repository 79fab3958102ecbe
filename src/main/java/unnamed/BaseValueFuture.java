/*
 * Abstract base for futures that complete with a value of type V.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

public abstract class BaseValueFuture<V> extends AbstractFuture<V> {
}

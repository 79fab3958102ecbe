/*
 * A Set forwarding to delegate(): equals answers true on identity before asking the delegate,
 * hashCode is the delegate's, and the standard* methods route through Sets for subclasses.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Set;

public abstract class ForwardingSet<E> extends ForwardingCollection<E> implements Set<E> {
    @Override
    public abstract Set<E> delegate();

    @Override
    public boolean equals(Object object) {
        return object == this || delegate().equals(object);
    }

    @Override
    public int hashCode() {
        return delegate().hashCode();
    }

    public boolean standardEquals(Object object) {
        return Sets.a(this, object);
    }

    public int standardHashCode() {
        return Sets.b(this);
    }

    @Override
    public boolean standardRemoveAll(Collection<?> collection) {
        // getClass throws NullPointerException on a null collection before anything is removed.
        collection.getClass();
        return Sets.c(this, collection);
    }
}

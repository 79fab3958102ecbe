/*
 * Wraps an Iterable so it can be filtered and printed. Instances built by from read through a
 * delegate, while subclasses built with the no-argument constructor iterate themselves and leave
 * the delegate absent. filter and toString both read delegate.or(this), so they behave alike for
 * either kind.
 */
package unnamed;

import com.google.common.base.Optional;

import java.util.Iterator;
import java.util.Objects;

public abstract class FluentIterable<E> implements Iterable<E> {

	/**
	 * Absent when this object itself supplies the elements.
	 */
	public final Optional<Iterable<E>> delegate;

	/** Constructor for use by subclasses. */
	public FluentIterable() {
		this.delegate = Optional.absent();
	}

	/** Wraps {@code iterable}, or returns it, if it's already a {@code FluentIterable}. */
	public static <E> FluentIterable<E> from(final Iterable<E> iterable) {
		// An existing FluentIterable is returned as is instead of being wrapped again.
		if (iterable instanceof FluentIterable) {
			return (FluentIterable<E>) iterable;
		} else {
			return new FluentIterable<E>(iterable) {
				@Override
				public final Iterator<E> iterator() {
					return iterable.iterator();
				}
			};
		}

	}

	public final FluentIterable<E> filter(Predicate<? super E> elementPredicate) {
		// Iterables.filter gives a lazy view, so the predicate runs again on each iteration of the
		// result.
		Iterable<E> iterable = delegate.or(this);
		Objects.requireNonNull(iterable);
		Objects.requireNonNull(elementPredicate);
		return from(com.google.common.collect.Iterables.filter(iterable, elementPredicate::apply));
	}

	/**
	 * The delegate is absent if this object is itself the given iterable.
	 */
	public FluentIterable(Iterable<E> iterable) {
		Objects.requireNonNull(iterable);
		// Passing this object itself leaves the delegate absent, and or(this) then falls back to
		// this object.
		this.delegate = Optional.fromNullable(iterable == this ? null : iterable);
	}


	@Override
	public String toString() {
		// Example: elements 1, 2, 3 print as [1, 2, 3], and an empty iterable prints [].
		Iterator<E> iterator = delegate.or(this).iterator();
		StringBuilder sb = new StringBuilder();
		sb.append('[');
		boolean first = true;
		while (iterator.hasNext()) {
			if (!first) {
				sb.append(", ");
			}
			first = false;
			sb.append(iterator.next());
		}
		sb.append(']');
		return sb.toString();
	}
}

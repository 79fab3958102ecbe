/*
 * A functional interface for a boolean test on one value, with static factories and default
 * methods that combine predicates. The combinators capture this predicate and the argument when
 * called and build a new lambda, so nothing is evaluated until test runs. The and and or forms
 * short-circuit, so the second predicate is skipped once the first one settles the result.
 */
package androidx.core.util;

import android.annotation.SuppressLint;

import java.util.Objects;

import unnamed.IndexedPredicate;

@SuppressLint("UnknownNullness")
public interface Predicate<T> {
    static boolean isNull(Object o) {
        return Objects.isNull(o);
    }

    @SuppressLint({"MissingNullability"})
    static <T> Predicate<T> isEqual(@SuppressLint({"MissingNullability"}) Object obj) {
        // A non-null obj is compared by calling obj.equals(other), so equality follows obj's
        // equals method rather than the tested value's.
        return obj == null ? new IndexedPredicate(1) : other -> obj.equals(other);
    }

    @SuppressLint({"MissingNullability"})
    static <T> Predicate<T> not(@SuppressLint({"MissingNullability"}) Predicate<? super T> predicate) {
        Objects.requireNonNull(predicate);
        return (Predicate<T>) predicate.negate();
    }

    @SuppressLint({"MissingNullability"})
    default Predicate<T> and(@SuppressLint({"MissingNullability"}) Predicate<? super T> predicate) {
        Objects.requireNonNull(predicate);
        final Predicate<T> self = this;
        // If self.test(t) is false, predicate.test is never called.
        return t -> self.test(t) && predicate.test(t);
    }

    @SuppressLint({"MissingNullability"})
    default Predicate<T> negate() {
        final Predicate<T> self = this;
        return t -> !self.test(t);
    }

    @SuppressLint({"MissingNullability"})
    default Predicate<T> or(@SuppressLint({"MissingNullability"}) final Predicate<? super T> predicate) {
        Objects.requireNonNull(predicate);
        final Predicate<T> self = this;
        return t -> self.test(t) || predicate.test(t);
    }

    boolean test(T t);
}

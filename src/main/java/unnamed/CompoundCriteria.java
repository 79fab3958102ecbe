package unnamed;

/**
 * {@link Criteria} implementation matching a {@link CompoundValue} against optional criteria for its left and right
 * values and an optional value it must equal.
 */
public final class CompoundCriteria implements Criteria {
    /**
     * Criterion checked against the left value of a {@link CompoundValue} pair.
     */
    public Criterion left;
    /**
     * Criterion checked against the right value of a {@link CompoundValue} pair.
     */
    public Criterion right;
    /**
     * When set, the matched value must also be {@link Object#equals(Object) equal} to this value.
     */
    public CompoundValue fallback;

    /**
     * Copies criteria deeply so edits to the copy's left or right never reach this instance;
     * fallback is shared by reference.
     */
    @Override
    public final Object clone() {
        CompoundCriteria copy;
        final Criterion l;
        final Criterion r;

        copy = new CompoundCriteria();
        copy.fallback = this.fallback;

        l = this.left;

        if(l != null) {
            copy.left = (Criterion)l.clone();
        }

        r = this.right;

        if(r != null) {
            copy.right = (Criterion)r.clone();
        }

        return copy;
    }

    /**
     * Returns {@code false} if {@code value} is not a {@link CompoundValue}, if {@link #left} or {@link #right} is set
     * and does not match the corresponding part of {@code value}, if {@link #fallback} is set and not
     * {@link Object#equals(Object) equal} to {@code value}, or if any check throws. Otherwise returns {@code true}.
     */
    @Override
    public final boolean matches(Object value) {
        try {
            CompoundValue v;
            Criterion l;
            Criterion r;

            // Also rejects null, since null is never an instance of CompoundValue.
            if(!(value instanceof CompoundValue)) {
                return false;
            }

            v = (CompoundValue)value;

            l = this.left;

            if(l != null && !l.matches(v.left)) {
                return false;
            }

            r = this.right;

            if(r != null && !r.matches(v.right)) {
                return false;
            }

            // Only reached after both part criteria passed, so fallback equality is an extra
            // condition, not a replacement.
            if(this.fallback != null) {
                return this.fallback.equals(value);
            }
        }
        catch(Exception e) {
            return false;
        }

        return true;
    }
}

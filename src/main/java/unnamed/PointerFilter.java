package unnamed;

/**
 * Filter that matches specific JSON Pointer expressions.
 * Will match properties and elements, but only if they are terminal nodes
 * (and not, for example, arrays or Objects that are parents of nodes to match).
 *
 */
public final class PointerFilter extends JsonFilter
{
    public final PointerSegment pointer;

    public PointerFilter(PointerSegment p) {
        pointer = p;
    }
    
    @Override
    public final boolean isTerminal() { return pointer.next == null; }
    
    @Override
    public final JsonFilter includeElement() { return this; }

    @Override
    public final JsonFilter includeDescendants() { return this; }

    @Override
    public final JsonFilter matchIndex(int index) {
        PointerSegment p = pointer;
        // A negative index never matches. When the index matches, matching advances to the next
        // segment.
        PointerSegment next = ((index == p.matchingIndex) && (index >= 0)) ? p.next : null;
        if (next == null) {
            return null;
        }
        // If the next segment is the last one, the whole subtree is included.
        if (next.next == null) {
            return JsonFilter.INCLUDE_ALL;
        }
        return new PointerFilter(next);
    }

    @Override
    public final JsonFilter matchProperty(String name) {
        PointerSegment p = pointer;
        // Requires a successor segment before comparing the name; otherwise the property does not
        // match.
        PointerSegment next = (p.next != null) && p.matchingProperty.equals(name)
                ? p.next : null;
        if (next == null) {
            return null;
        }
        if (next.next == null) {
            return JsonFilter.INCLUDE_ALL;
        }
        return new PointerFilter(next);
    }
    
    @Override
    public final String toString() {
        return "[JsonPointerFilter at: "+pointer+"]";
    }
}

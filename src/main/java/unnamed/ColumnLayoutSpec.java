/*
 * Immutable column layout description holding a size, options, source and target specs, and two
 * values derived from the source and target when it is constructed. The superclass receives true
 * and the tag.
 */
package unnamed;

public final class ColumnLayoutSpec extends LayoutSpec {
    public final int width;
    public final int height;
    public final SpecOptions options;
    public final SourceSpec source;
    public final TargetSpec target;
    public final TargetSpec[] entries;
    public final LookupResult lookupResult;

    public ColumnLayoutSpec(
        int width,
        int height,
        SourceSpec source,
        TargetSpec target,
        SpecOptions options,
        String tag
    ) {
        super(true, tag);

        this.width = width;
        this.height = height;
        this.source = source;
        this.target = target;
        // The lookup is run once here, so it does not follow later changes to source or target.
        this.lookupResult = Catching.lookup(source, target);
        this.options = options;
        // The entries come from a SpecPair built from the same source and target.
        this.entries = new SpecPair(source, target).entries;
    }
}

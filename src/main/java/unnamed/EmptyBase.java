package unnamed;

/** Base class of the empty markers (see {@link EmptyMarker2}); callers use no member of it. */
public abstract class EmptyBase {
}

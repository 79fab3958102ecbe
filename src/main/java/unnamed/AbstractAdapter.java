package unnamed;

/** Base class of the adapters (see {@link TypedAdapter}); callers use no member of it. */
public abstract class AbstractAdapter {
}

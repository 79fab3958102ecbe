package unnamed;

/** Base type of the providers (see {@link LabelProvider}); callers use no member of it. */
public interface BaseProvider {
}

package unnamed;

/** Marks cipher parameter sets (see {@link NoneImpl}); callers use no member of it. */
public interface CipherParams {
}

package unnamed;

/**
 * Adds no behavior of its own; the flag is handed straight to FlagBase.
 */
public class FlaggedBase extends FlagBase {

    public FlaggedBase(boolean flag) {
        super(flag);
    }

}

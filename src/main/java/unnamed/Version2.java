package unnamed;

/** The image pipeline's version number, read once at start-up. */
public final class Version2 {
    public static final int number = 2;
}

package unnamed;

/**
 * All three flags start false and the class holds no other state.
 */
public final class BooleanFlags implements Element {
    public boolean flagOne = false;
    public boolean flagTwo = false;
    public boolean flagThree = false;
}

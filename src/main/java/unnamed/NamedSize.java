/*
 * Holds an immutable named size; the constructor takes width before height.
 */
package unnamed;

public final class NamedSize {
    public final String name;
    public final float height;
    public final float width;

    public NamedSize(String name, float f, float f2) {
        this.name = name;
        this.height = f2;
        this.width = f;
    }
}

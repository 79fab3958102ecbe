/*
 * Holds two strings, label and value, with a byte array. The fields are final, but the array is
 * stored as passed.
 */
package unnamed;

public final class TaggedBytes {
    public final byte[] data;
    public final String label;
    public final String value;

    public TaggedBytes(String label, String value, byte[] data) {
        this.data = data;
        this.label = label;
        this.value = value;
    }
}

package unnamed;

public final class ByteArrayBlob extends Blob {
    /**
     * Public and final; getData returns the output of Pack.copy, not this field.
     */
    public final byte[] data;

    public ByteArrayBlob(byte[] bytes, String name) {
        super(true, name);
        this.data = Pack.copy(bytes);
    }

    public final byte[] getData() {
        return Pack.copy(this.data);
    }
}

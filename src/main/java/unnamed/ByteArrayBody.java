package unnamed;

public final class ByteArrayBody extends FlagBase {
    public final byte[] bytes;

    public ByteArrayBody(byte[] bArr) {
        // Stores whatever ByteArrayUtil.copyBytes returns for the given array.
        super(false);
        this.bytes = ByteArrayUtil.copyBytes(bArr);
    }
}

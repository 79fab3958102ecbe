package unnamed;

/**
 * Final fields; DataType ties the codec to the type of the value it carries.
 */
public final class TypedEntry<DataType> {

    public final DataEncoder<DataType> codec;

    public final DataType value;

    public final LoadOptions options;

    public TypedEntry(DataEncoder<DataType> codec, DataType value, LoadOptions options) {
        this.codec = codec;
        this.value = value;
        this.options = options;
    }
}

/*
 * Holds a value together with a Glide Encoder of the same type and an Options set, all fixed at
 * construction.
 */
package unnamed;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

public final class TypedEntry<DataType> {

    public final Encoder<DataType> codec;

    public final DataType value;

    public final Options options;

    public TypedEntry(Encoder<DataType> codec, DataType value, Options options) {
        this.codec = codec;
        this.value = value;
        this.options = options;
    }
}

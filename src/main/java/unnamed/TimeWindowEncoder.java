package unnamed;

import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;

/**
 * Writes a TimeWindow as a protobuf message: startMs as field 1 and endMs as field 2, both with
 * default integer encoding. Changing a tag number breaks readers of data already written.
 */
public final class TimeWindowEncoder implements ObjectEncoder {
    public static final TimeWindowEncoder INSTANCE;
    public static final FieldDescriptor START_MS_DESCRIPTOR;
    public static final FieldDescriptor END_MS_DESCRIPTOR;

    static {
        INSTANCE = new TimeWindowEncoder();
        START_MS_DESCRIPTOR = new FieldDescriptor("startMs", CommonHelpers.unmodifiableCopy(MapUtils.of(Protobuf.class, new com.google.firebase.encoders.proto.a(1, Protobuf.IntEncoding.DEFAULT))));
        END_MS_DESCRIPTOR = new FieldDescriptor("endMs", CommonHelpers.unmodifiableCopy(MapUtils.of(Protobuf.class, new com.google.firebase.encoders.proto.a(2, Protobuf.IntEncoding.DEFAULT))));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        TimeWindow timeWindow = (TimeWindow) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // The order of the add calls follows the field tags, so output is written in ascending
        // field order.
        objectEncoderContext.add(START_MS_DESCRIPTOR, timeWindow.startMs);
        objectEncoderContext.add(END_MS_DESCRIPTOR, timeWindow.endMs);
    }
}

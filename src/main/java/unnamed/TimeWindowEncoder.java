/*
 * Encodes a TimeWindow for Firebase's protobuf encoders as two fields: start milliseconds under
 * tag 1 and end milliseconds under tag 2. The shared INSTANCE and both field descriptors are built
 * once in the static initializer. encode casts its arguments, so the value must be a TimeWindow
 * and the context an ObjectEncoderContext.
 */
package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;

public final class TimeWindowEncoder implements ObjectEncoder {
    public static final TimeWindowEncoder INSTANCE;
    public static final FieldDescriptor START_MS_DESCRIPTOR;
    public static final FieldDescriptor END_MS_DESCRIPTOR;

    static {
        INSTANCE = new TimeWindowEncoder();
        // The tag numbers fix the wire field numbers, so changing 1 or 2 breaks readers that
        // expect them.
        START_MS_DESCRIPTOR = FieldDescriptor.builder("startMs").withProperty(AtProtobuf.builder().tag(1).intEncoding(Protobuf.IntEncoding.DEFAULT).build()).build();
        END_MS_DESCRIPTOR = FieldDescriptor.builder("endMs").withProperty(AtProtobuf.builder().tag(2).intEncoding(Protobuf.IntEncoding.DEFAULT).build()).build();
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        TimeWindow timeWindow = (TimeWindow) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // The fields are written in order, start before end.
        objectEncoderContext.add(START_MS_DESCRIPTOR, timeWindow.getStartMs());
        objectEncoderContext.add(END_MS_DESCRIPTOR, timeWindow.getEndMs());
    }
}

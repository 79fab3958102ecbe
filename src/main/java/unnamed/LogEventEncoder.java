package unnamed;

import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.util.HashMap;

/**
 * Encodes a MetricsEvent as protobuf, one field descriptor per member.
 */
public final class LogEventEncoder implements ObjectEncoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    public static final FieldDescriptor windowDescriptor;
    public static final FieldDescriptor logSourceMetricsDescriptor;
    public static final FieldDescriptor globalMetricsDescriptor;
    public static final FieldDescriptor appNamespaceDescriptor;

    static {
        Class<Protobuf> protobufClass1 = Protobuf.class;
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        // Each descriptor carries a Protobuf annotation with its tag; window is 1,
        // logSourceMetrics 2, globalMetrics 3, appNamespace 4. Changing a tag breaks readers of
        // existing data.
        HashMap map = MapHelpers.newSingletonMap(protobufClass1, new com.google.firebase.encoders.proto.a(1, encoding));
        // The annotation map is copied unmodifiable so the shared static descriptor cannot be
        // altered later.
        windowDescriptor = new FieldDescriptor("window", CommonHelpers.unmodifiableCopy(map));
        Class<Protobuf> protobufClass2 = Protobuf.class;
        Protobuf.IntEncoding encoding1 = Protobuf.IntEncoding.DEFAULT;
        HashMap map1 = MapHelpers.newSingletonMap(protobufClass2, new com.google.firebase.encoders.proto.a(2, encoding1));
        logSourceMetricsDescriptor = new FieldDescriptor("logSourceMetrics", CommonHelpers.unmodifiableCopy(map1));
        Class<Protobuf> protobufClass3 = Protobuf.class;
        Protobuf.IntEncoding encoding2 = Protobuf.IntEncoding.DEFAULT;
        HashMap map2 = MapHelpers.newSingletonMap(protobufClass3, new com.google.firebase.encoders.proto.a(3, encoding2));
        globalMetricsDescriptor = new FieldDescriptor("globalMetrics", CommonHelpers.unmodifiableCopy(map2));
        Class<Protobuf> protobufClass4 = Protobuf.class;
        Protobuf.IntEncoding encoding3 = Protobuf.IntEncoding.DEFAULT;
        HashMap map3 = MapHelpers.newSingletonMap(protobufClass4, new com.google.firebase.encoders.proto.a(4, encoding3));
        appNamespaceDescriptor = new FieldDescriptor("appNamespace", CommonHelpers.unmodifiableCopy(map3));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        MetricsEvent metricsEvent = (MetricsEvent) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        TimeWindow timeWindow = metricsEvent.window;
        // Fields are added in tag order; null members are left to the context to handle.
        objectEncoderContext.add(windowDescriptor, timeWindow);
        objectEncoderContext.add(logSourceMetricsDescriptor, metricsEvent.logSourceMetrics);
        objectEncoderContext.add(globalMetricsDescriptor, metricsEvent.globalMetrics);
        objectEncoderContext.add(appNamespaceDescriptor, metricsEvent.appNamespace);
    }
}

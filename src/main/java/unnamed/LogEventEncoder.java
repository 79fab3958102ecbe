/*
 * Builds four named, tagged field descriptors once at class load and reuses them for every encode
 * call. Each encode call feeds the context one value per descriptor, taken from the metrics
 * getters in tag order.
 */
package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;

/**
 * Encodes a ClientMetrics as protobuf, one field descriptor per member.
 */
public final class LogEventEncoder implements ObjectEncoder {
    /**
     * Single shared instance; the encoder holds no per-call state, so one object serves every
     * caller.
     */
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    /**
     * The descriptors are static final and shared by all encode calls; each bundles the field name
     * with its protobuf annotation.
     */
    public static final FieldDescriptor windowDescriptor;
    public static final FieldDescriptor logSourceMetricsDescriptor;
    public static final FieldDescriptor globalMetricsDescriptor;
    public static final FieldDescriptor appNamespaceDescriptor;

    static {
        // All four descriptors use the default int encoding, so apart from the name the tag is the
        // only difference between fields.
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        // Each descriptor carries a Protobuf annotation with its tag; window is 1,
        // logSourceMetrics 2, globalMetrics 3, appNamespace 4. Changing a tag breaks readers of
        // existing data.
        // The annotation map is copied unmodifiable so the shared static descriptor cannot be
        // altered later.
        windowDescriptor = FieldDescriptor.builder("window").withProperty(AtProtobuf.builder().tag(1).intEncoding(encoding).build()).build();
        Protobuf.IntEncoding encoding1 = Protobuf.IntEncoding.DEFAULT;
        logSourceMetricsDescriptor = FieldDescriptor.builder("logSourceMetrics").withProperty(AtProtobuf.builder().tag(2).intEncoding(encoding1).build()).build();
        Protobuf.IntEncoding encoding2 = Protobuf.IntEncoding.DEFAULT;
        globalMetricsDescriptor = FieldDescriptor.builder("globalMetrics").withProperty(AtProtobuf.builder().tag(3).intEncoding(encoding2).build()).build();
        Protobuf.IntEncoding encoding3 = Protobuf.IntEncoding.DEFAULT;
        appNamespaceDescriptor = FieldDescriptor.builder("appNamespace").withProperty(AtProtobuf.builder().tag(4).intEncoding(encoding3).build()).build();
    }

    /**
     * The first argument must be a ClientMetrics and the second an ObjectEncoderContext; other
     * types fail the casts.
     */
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ClientMetrics metricsEvent = (ClientMetrics) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // The window is read through getWindowInternal and global metrics through
        // getGlobalMetricsInternal, while the source metrics list and the namespace use their
        // plain getters.
        TimeWindow timeWindow = metricsEvent.getWindowInternal();
        objectEncoderContext.add(windowDescriptor, timeWindow);
        objectEncoderContext.add(logSourceMetricsDescriptor, metricsEvent.getLogSourceMetricsList());
        objectEncoderContext.add(globalMetricsDescriptor, metricsEvent.getGlobalMetricsInternal());
        objectEncoderContext.add(appNamespaceDescriptor, metricsEvent.getAppNamespace());
    }
}

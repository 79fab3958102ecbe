/*
 * Serializes objects as JSON using the encoders and null-handling setting held in
 * JsonWriterOptions. It writes either to a caller's Writer or to a String that it returns.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

public final class ToStringSerializer implements Serializer {
    public final JsonWriterOptions options;

    public ToStringSerializer(JsonWriterOptions jsonWriterOptions) {
        this.options = jsonWriterOptions;
    }

    public final String encodeToString(@NonNull Object obj) {
        // Buffers the whole output in memory, so the returned String holds everything encode
        // wrote.
        StringWriter stringWriter = new StringWriter();
        try {
            encode(stringWriter, obj);
        } catch (IOException ignored) {
            // the output written so far is returned
        }
        return stringWriter.toString();
    }

    public final void encode(@NonNull Writer writer, @NonNull Object obj) throws IOException {
        // A new JsonStreamWriter is built on every call, so one serializer can encode repeatedly,
        // and it reads the options each time.
        JsonStreamWriter jsonStreamWriter = new JsonStreamWriter(writer, this.options.objectEncoders, this.options.valueEncoders, this.options.fallbackEncoder, this.options.ignoreNullValues);
        jsonStreamWriter.add(obj);
        // The stream writer is closed and its inner jsonWriter flushed, so everything written has
        // reached the Writer when encode returns.
        jsonStreamWriter.close();
        jsonStreamWriter.jsonWriter.flush();
    }
}

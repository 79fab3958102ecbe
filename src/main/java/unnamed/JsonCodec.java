/*
 * Shared Jackson mapper with a pretty-printing writer, a compact writer and a reader bound to
 * JsonModel. Static fields initialize in textual order, so jsonMapper must stay declared above the
 * fields that use it.
 */
package unnamed;

import com.fasterxml.jackson.databind.ObjectReader;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.fasterxml.jackson.databind.json.JsonMapper;

public final class JsonCodec {
    public static final ObjectWriter compactWriter;
    public static final ObjectReader reader;
    public static final JsonMapper jsonMapper = new JsonMapper();
    public static final ObjectWriter prettyWriter = jsonMapper.writer().withDefaultPrettyPrinter();

    static {
        ObjectWriter objectWriter = jsonMapper.writer();
        compactWriter = objectWriter;
        reader = jsonMapper.readerFor(JsonModel.class);
    }
}

/*
 * Turns a data: URI into image bytes: the text after the first comma is Base64-decoded when the
 * last ;-separated header field is "base64", otherwise percent-decoded, then wrapped in a stream
 * for createResult.
 */
package unnamed;

import android.net.Uri;
import android.util.Base64;

import com.facebook.imagepipeline.request.ImageRequest;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class DataUriProducer extends FetchProducer {
    public DataUriProducer(PooledByteBufferFactory pooledByteBufferFactory) {
        super(ProducerDefaults.IO_EXECUTOR, pooledByteBufferFactory);
    }

    @Override
    public final String getName() {
        return "DataFetchProducer";
    }

    @Override
    public final FetchResult produceResult(ImageRequest imageRequest) throws IOException {
        boolean isBase64;
        byte[] bytes;
        String uri = imageRequest.getSourceUri().toString();
        CollectionUtils2.checkArgument(uri.substring(0, 5).equals("data:"));
        // 44 is the char code of ','; with no comma indexOf gives -1 and the substring calls below
        // throw.
        int indexOf = uri.indexOf(44);
        String payload = uri.substring(indexOf + 1, uri.length());
        String header = uri.substring(0, indexOf);
        if (!header.contains(";")) {
            isBase64 = false;
        } else {
            // Example: "data:image/png;base64" splits into "data:image/png" and "base64",
            // selecting Base64; "data:text/plain" has no ';' and is percent-decoded.
            String[] parts = header.split(";");
            isBase64 = parts[parts.length - 1].equals("base64");
        }
        if (isBase64) {
            bytes = Base64.decode(payload, Base64.DEFAULT);
        } else {
            // getBytes uses the platform default charset.
            bytes = Uri.decode(payload).getBytes();
        }
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        return createResult(bytes.length, byteArrayInputStream);
    }
}

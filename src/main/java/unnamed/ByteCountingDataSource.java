/*
 * Wraps another DataSource and passes each call through to it. Along the way it adds up the bytes
 * returned by read and records the URI and response headers of the latest open. The tally is never
 * reset, so bytesRead keeps growing across successive opens and reads.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ByteCountingDataSource implements DataSource {
    public final DataSource upstream;
    public long bytesRead;
    public Uri lastUri;
    public Map<String, List<String>> lastHeaders;

    public ByteCountingDataSource(DataSource upstream) {
        // Fails fast with a NullPointerException if no upstream source is given.
        upstream.getClass();
        this.upstream = upstream;
        this.lastUri = Uri.EMPTY;
        this.lastHeaders = Collections.emptyMap();
    }

    @Override
    public final long open(SourceDataRequest sourceDataRequest) throws IOException {
        this.lastUri = sourceDataRequest.uri;
        // Headers are cleared before opening, so a failing open leaves the request URI paired with
        // empty headers, not the previous request's headers.
        this.lastHeaders = Collections.emptyMap();
        long length = this.upstream.open(sourceDataRequest);
        // After a successful open, the request URI is replaced by the URI the upstream reports,
        // and that value must not be null.
        Uri uri = getUri();
        uri.getClass();
        this.lastUri = uri;
        this.lastHeaders = getResponseHeaders();
        return length;
    }

    @Override
    public final Map<String, List<String>> getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        this.upstream.addTransferListener(transferListener);
    }

    @Override
    public final void close() throws IOException {
        this.upstream.close();
    }

    @Override
    @Nullable
    public final Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int count = this.upstream.read(buffer, offset, length);
        // A count of -1 marks end of input and is not added to the tally.
        if (count != -1) {
            this.bytesRead += (long) count;
        }
        return count;
    }
}

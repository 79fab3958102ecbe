/*
 * Content backed by a WrappedInputStream with a media type. Length and rewindability come from
 * mutable public fields.
 */
package unnamed;

import java.io.InputStream;

public final class InputStreamContent extends StreamContentBase {
    /**
     * Starts false and is returned by isRewindable unless a caller assigns it.
     */
    public boolean rewindable;
    public long length;
    public final InputStream stream;

    public InputStreamContent(WrappedInputStream inputStream, String mediaType) {
        super(mediaType);
        // Length starts at -1 and changes only if a caller assigns the public field.
        this.length = -1L;
        int level = BuildInfo.LEVEL;
        this.stream = inputStream;
    }

    @Override
    public final boolean isRewindable() {
        return this.rewindable;
    }

    @Override
    public final InputStream getInputStream() {
        return this.stream;
    }

    @Override
    public final void setContentType(String contentType) {
        // Writes the content type into the inherited type field.
        this.type = contentType;
    }

    @Override
    public final long getLength() {
        return this.length;
    }
}

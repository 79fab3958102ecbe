package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Describes a region of data to be read from a uri.
 */
public final class SourceDataRequest {

    /**
     * Uri of the data.
     */
    public final Uri uri;

    public final int flags;

    @Nullable
    public final String cacheKey;

    public final int httpMethod;

    @Nullable
    public final byte[] httpBody;

    public final Map<String, String> httpHeaders;

    /**
     * The absolute position of the data in the full stream.
     */
    public final long position;

    /**
     * The position of the data when read from {@code uri}.
     */
    public final long absolutePosition;

    public final long length;

    /**
     * Both positions take the same value; method 1 (GET), flags 0.
     */
    public SourceDataRequest(Uri uri, long position, long length, @Nullable String key) {
        this(uri, position, position, length, key, 0);
    }

    public SourceDataRequest(Uri uri, long absoluteStreamPosition, long position, long length,
                             @Nullable String key, int flags) {
        this(
                uri,
                /* httpMethod= */ 1,
                /* httpBody= */ null,
                absoluteStreamPosition,
                position,
                length,
                key,
                flags,
                /* httpRequestHeaders= */ Collections.emptyMap());
    }

    public SourceDataRequest(
            Uri uri,
            int httpMethod,
            @Nullable byte[] httpBody,
            long absoluteStreamPosition,
            long position,
            long length,
            @Nullable String key,
            int flags,
            Map<String, String> httpRequestHeaders) {
        // Positions must be at least 0. length must be at least 0, or -1, which marks an unknown
        // length.
        MathUtil.checkArgument(absoluteStreamPosition >= 0);
        MathUtil.checkArgument(position >= 0);
        MathUtil.checkArgument(length >= 0 || length == -1);
        this.uri = uri;
        this.httpMethod = httpMethod;
        // An empty body becomes null, so null is the only form meaning "no body".
        this.httpBody = httpBody == null || httpBody.length == 0 ? null : httpBody;
        this.position = absoluteStreamPosition;
        this.absolutePosition = position;
        this.length = length;
        this.cacheKey = key;
        this.flags = flags;
        // Copied and wrapped, so later changes to the caller's map do not show through, and
        // mutating the result throws UnsupportedOperationException.
        this.httpHeaders = Collections.unmodifiableMap(new HashMap<>(httpRequestHeaders));
    }

    /**
     * Covers the whole resource: position 0, unknown length, flags 1.
     */
    public SourceDataRequest(Uri uri) {
        this(uri, 0, 0, -1L, null, 1);
    }

    /**
     * Returns a new instance advanced by the given number of bytes, with the
     * {@link #length} reduced accordingly when it is known.
     *
     * @param position The number of bytes to skip.
     */
    public final SourceDataRequest skipBytes(long position) {
        // Known lengths shrink: with length 100, skipping 30 gives subrange(30, 70). A length of
        // -1 stays -1. The result must still pass the constructor's length check.
        return subrange(position, length != -1 ? length - position : -1);
    }

    /**
     * Returns a new instance offset by the given number of bytes and with the
     * given {@link #length}.
     *
     * @param offset The offset from the beginning of this request at which the subrange begins.
     * @param length The length of the subrange.
     */
    public final SourceDataRequest subrange(long offset, long length) {
        // Returns this same instance when nothing would change.
        if (offset == 0 && this.length == length) {
            return this;
        } else {
            // Both positions advance by offset. For example, position 500 and absolutePosition 0
            // with offset 20 give 520 and 20.
            return new SourceDataRequest(
                    uri,
                    httpMethod,
                    httpBody,
                    position + offset,
                    absolutePosition + offset,
                    length,
                    cacheKey,
                    flags,
                    httpHeaders);
        }
    }

    @Override
    public final java.lang.String toString() {
        java.lang.String method;
        // The constructor does not validate httpMethod; a value outside 1..3 only fails here, with
        // AssertionError.
        switch (httpMethod) {
            case 1:
                method = "GET";
                break;
            case 2:
                method = "POST";
                break;
            case 3:
                method = "HEAD";
                break;
            default:
                throw new AssertionError(httpMethod);
        }
        return "DataSpec["
                + method
                + " "
                + uri
                + ", "
                + java.util.Arrays.toString(httpBody)
                + ", "
                + position
                + ", "
                + absolutePosition
                + ", "
                + length
                + ", "
                + cacheKey
                + ", "
                + flags
                + "]";
    }
}

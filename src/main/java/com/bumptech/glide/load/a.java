/*
 * Asks a list of image header parsers, in order, for an image's orientation or type and returns
 * the first answer that is not -1 or UNKNOWN. Both methods wrap a stream without mark support in a
 * RecyclableBufferedInputStream, set a mark once, and reset after every parser so that each parser
 * reads from the same start.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class a {
    public static int a(@NonNull ArrayPool arrayPool, @Nullable InputStream inputStream, @NonNull List<ImageHeaderParser> list) throws IOException {
        // A null stream returns -1 without consulting any parser.
        if (inputStream == null) {
            return -1;
        }
        InputStream inputStream2 = inputStream;
        if (!inputStream.markSupported()) {
            inputStream2 = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // The mark limit of 5242880 bytes (5 MiB) bounds how far a parser can read while reset can
        // still rewind.
        inputStream2.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            int orientation;
            try {
                orientation = imageHeaderParser.getOrientation(inputStream2, arrayPool);
            } finally {
                // Because reset runs in finally, the stream is rewound even when a parser throws,
                // and the exception still propagates.
                inputStream2.reset();
            }
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    @NonNull
    public static ImageHeaderParser.ImageType b(@NonNull ArrayPool arrayPool, @Nullable InputStream inputStream, @NonNull List<ImageHeaderParser> list) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        InputStream inputStream2 = inputStream;
        if (!inputStream.markSupported()) {
            inputStream2 = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        inputStream2.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            ImageHeaderParser.ImageType type;
            try {
                type = imageHeaderParser.getType(inputStream2);
            } finally {
                inputStream2.reset();
            }
            // An empty list, or a list where every parser answers UNKNOWN, falls through to
            // UNKNOWN.
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}

/*
 * Glide ImageHeaderParser that reads only EXIF orientation, through AndroidX ExifInterface, and
 * never detects the image type. The ByteBuffer overload of getOrientation turns the buffer into a
 * stream and delegates to the InputStream overload.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

@RequiresApi(27)
public final class ExifImageHeaderParser implements ImageHeaderParser {
    @Override
    @NonNull
    public final ImageType getType(@NonNull InputStream rewindable) {
        // Both getType overloads return UNKNOWN without reading the input.
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    @NonNull
    public final ImageType getType(@NonNull ByteBuffer byteBuffer) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    public final int getOrientation(@NonNull InputStream rewindable, @NonNull ArrayPool arrayPool) throws IOException {
        ExifInterface exif = new ExifInterface(rewindable);
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        // A missing tag defaults to ORIENTATION_NORMAL (1), which is returned as is. Only an
        // explicit ORIENTATION_UNDEFINED (0) is mapped to Glide's UNKNOWN_ORIENTATION.
        if (orientation == ExifInterface.ORIENTATION_UNDEFINED) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        return orientation;
    }

    @Override
    public final int getOrientation(@NonNull ByteBuffer byteBuffer, @NonNull ArrayPool arrayPool) throws IOException {
        return getOrientation(ByteBufferUtil.toStream(byteBuffer), arrayPool);
    }
}

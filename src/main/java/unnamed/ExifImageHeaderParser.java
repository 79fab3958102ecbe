package unnamed;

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
    public final ImageType c(@NonNull InputStream rewindable) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    @NonNull
    public final ImageType b(@NonNull ByteBuffer byteBuffer) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    public final int a(@NonNull InputStream rewindable, @NonNull ByteArrayPool arrayPool) throws IOException {
        ExifInterface exif = new ExifInterface(rewindable);
        int orientation = exif.getAttributeInt("Orientation", 1);
        if (orientation == 0) {
            return -1;
        }
        return orientation;
    }
}

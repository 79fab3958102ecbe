/*
 * Bundles a BitmapRegionDecoder with the image URI, its size after orientation, its image type and
 * its EXIF orientation. create resolves the URI to a data source and decodes only the bounds to
 * get the size and MIME type. It then optionally reads the EXIF orientation and maps the size
 * through the orientation matrix. Finally it opens a stream to build the decoder. The decoder
 * field is the only mutable state: recycle releases it and sets it to null, after which isReady
 * returns false.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.media.ExifInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;

import net.mikaelzero.mojito.view.sketch.core.Sketch;
import net.mikaelzero.mojito.view.sketch.core.decode.ImageType;
import net.mikaelzero.mojito.view.sketch.core.uri.GetDataSourceException;

/**
 * 对 {@link BitmapRegionDecoder} 的封装，包括了创建所需要的各种信息
 */
public final class RegionDecoderInfo {
    @NonNull
    public final String uri;
    @NonNull
    public final Point imageSize;
    @Nullable
    public final ImageType imageType;
    public final int orientation;
    @Nullable
    public BitmapRegionDecoder decoder;

    public RegionDecoderInfo(@NonNull String uri, @NonNull Point imageSize, @Nullable ImageType imageType,
                             int orientation, @NonNull BitmapRegionDecoder decoder) {
        this.uri = uri;
        this.imageSize = imageSize;
        this.imageType = imageType;
        this.orientation = orientation;
        this.decoder = decoder;
    }

    public static RegionDecoderInfo create(Context context, String uri, boolean pauseWhenScrolling) throws IOException {
        UriResolver uriModel = UriResolver.match(Sketch.a(context), uri);
        // Both an unmatched scheme and a failed data source surface as IllegalArgumentException
        // rather than IOException; the second keeps the original exception as its cause.
        if (uriModel == null) {
            throw new IllegalArgumentException(LogHelper.concatStrings("Unknown scheme uri. ", uri));
        }

        ImageDataSource dataSource;
        try {
            dataSource = uriModel.getDataSource(context, uri, null);
        } catch (GetDataSourceException e) {
            throw new IllegalArgumentException(LogHelper.concatStrings("Can not be generated DataSource.  ", uri), e);
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth, outHeight and outMimeType without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        DecodeUtils.decodeBitmap(dataSource, options);

        // 获取图片的真实尺寸
        Point imageSize = new Point(options.outWidth, options.outHeight);
        // 读取图片的方向
        ExifOrientationHelper bitmapDecodeHelper = Sketch.a(context).a.k;
        int exifOrientation;
        // When pauseWhenScrolling is true the EXIF read is skipped and the image is treated as
        // unrotated.
        if (!pauseWhenScrolling) {
            exifOrientation = bitmapDecodeHelper.readExifOrientation(dataSource);
        } else {
            exifOrientation = ExifInterface.ORIENTATION_UNDEFINED;
        }
        // 假如图片有旋转或翻转，则按方向换算imageSize的宽高
        if (exifOrientation != ExifInterface.ORIENTATION_UNDEFINED
                && exifOrientation != ExifInterface.ORIENTATION_NORMAL) {
            // The size becomes the bounds of the full rect after mapping through the matrix; if
            // the matrix rotates by 90 degrees, 4000x3000 becomes 3000x4000.
            Matrix matrix = new Matrix();
            bitmapDecodeHelper.applyOrientation(matrix, exifOrientation);
            RectF rectF = new RectF(0, 0, imageSize.x, imageSize.y);
            matrix.mapRect(rectF);
            imageSize.x = (int) rectF.width();
            imageSize.y = (int) rectF.height();
        }

        InputStream inputStream = null;
        BitmapRegionDecoder decoder;
        // The stream is closed in finally even if decoder creation throws, and the decoder is
        // created with isShareable false.
        try {
            inputStream = dataSource.getInputStream();
            decoder = BitmapRegionDecoder.newInstance(inputStream, false);
        } finally {
            Streams.closeQuietly(inputStream);
        }
        // The MIME type comes from the earlier bounds pass, so no second read is needed.
        ImageType imageType = ImageType.valueOfMimeType(options.outMimeType);

        return new RegionDecoderInfo(uri, imageSize, imageType, exifOrientation, decoder);
    }

    public final boolean isReady() {
        // A recycled decoder counts as not ready even while the field is still set.
        return decoder != null && !decoder.isRecycled();
    }

    public final void recycle() {
        // Nulling the field after recycling makes later calls do nothing.
        if (decoder != null && isReady()) {
            decoder.recycle();
            decoder = null;
        }
    }
}

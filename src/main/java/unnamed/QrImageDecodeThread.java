/*
 * Decodes a barcode or QR code from an image file on its own thread and reports the outcome to a
 * callback. run first reads only the image bounds and picks a power-of-two downsampling factor. It
 * then decodes the scaled bitmap and gives it to a ZXing MultiFormatReader limited to the linear,
 * QR and matrix formats from ScanFormats. A null result or any exception ends in onDecodeFailed,
 * while an empty path or a null callback ends the thread with no callback at all.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Hashtable;
import java.util.Vector;

public final class QrImageDecodeThread extends Thread {
    public final String imagePath;
    public final DecodeCallback callback;

    public QrImageDecodeThread(String str, DecodeCallback qrDecodeCallback) {
        this.imagePath = str;
        this.callback = qrDecodeCallback;
    }

    @Override
    public final void run() {
        super.run();
        if (!TextUtils.isEmpty(this.imagePath)) {
            DecodeCallback decodeCallback = this.callback;
            if (decodeCallback != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // This bounds-only pass fills outWidth and outHeight without allocating pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(this.imagePath, options);
                int height = options.outHeight;
                int width = options.outWidth;
                int halfWidth = width >> 1;
                int halfHeight = height >> 1;
                // For example, a 4000×3000 image starts with halves of 2000×1500. The loop then
                // gives 1000×750 with sample 2, then 500×375 with sample 4, where it stops, so the
                // bitmap decodes at about 1000×750; if either starting half is under 600, the
                // sample stays 1.
                int sampleSize = 1;
                // double the sample size while both halved sides stay at least 600 px
                while (halfWidth >= 600 && halfHeight >= 600) {
                    halfWidth >>= 1;
                    halfHeight >>= 1;
                    sampleSize <<= 1;
                }
                options.inSampleSize = sampleSize;
                // Turns bounds-only mode off, so the second decode loads pixels at the chosen
                // sample size.
                options.inJustDecodeBounds = false;
                Bitmap decodeFile = BitmapFactory.decodeFile(this.imagePath, options);
                MultiFormatReader reader = new MultiFormatReader();
                Hashtable hashtable = new Hashtable(2);
                Vector vector = new Vector();
                vector.addAll(ScanFormats.linearFormats);
                vector.addAll(ScanFormats.qrFormats);
                vector.addAll(ScanFormats.matrixFormats);
                // Only the POSSIBLE_FORMATS hint is set, which restricts the reader to the three
                // format groups gathered above.
                hashtable.put(DecodeHintType.POSSIBLE_FORMATS, vector);
                reader.setHints(hashtable);
                Result scanResult = null;
                try {
                    BinaryBitmap binaryImage = new BinaryBitmap(new HybridBinarizer(new BitmapLuminanceSource(decodeFile)));
                    // decodeWithState uses the hints set above and throws NotFoundException when
                    // no code is found, which the catch below handles.
                    scanResult = reader.decodeWithState(binaryImage);
                    Logger2.info("ScanQRCode", scanResult.getText());
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger2.info("ScanQRCode", "解析的图片结果失败:" + e);
                }
                // scanResult stays null whenever the try block failed, so exactly one of the two
                // callbacks runs, and it runs on this worker thread.
                if (scanResult != null) {
                    decodeCallback.onDecodeSucceeded(scanResult);
                } else {
                    decodeCallback.onDecodeFailed();
                }
            }
        }
    }
}

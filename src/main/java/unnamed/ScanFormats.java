/*
 * Groups ZXing barcode formats into fixed sets that callers pick by family. The linear set is
 * filled in the static block so that it holds the other one-dimensional codes plus every product
 * format.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import java.util.EnumSet;
import java.util.Set;

/** The barcode formats the scanner looks for, by family. */
public final class ScanFormats {
    public static final Set<BarcodeFormat> productFormats = EnumSet.of(
            BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.RSS_14,
            BarcodeFormat.RSS_EXPANDED);
    /**
     * Has no initialiser because the static block builds it from productFormats.
     */
    public static final Set<BarcodeFormat> linearFormats;
    public static final Set<BarcodeFormat> qrFormats = EnumSet.of(BarcodeFormat.QR_CODE);
    public static final Set<BarcodeFormat> matrixFormats = EnumSet.of(
            BarcodeFormat.DATA_MATRIX, BarcodeFormat.AZTEC, BarcodeFormat.PDF_417);

    static {
        linearFormats = EnumSet.of(BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128,
                BarcodeFormat.ITF, BarcodeFormat.CODABAR);
        // Static initialisers run in source order, so productFormats is already set here; moved
        // above it, addAll would get null.
        linearFormats.addAll(productFormats);
    }

    private ScanFormats() {
    }
}

/*
 * Groups single calls to Android platform APIs behind static methods, each passing its arguments
 * straight through to one call.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorSpace;
import android.graphics.Paint;
import android.hardware.HardwareBuffer;
import android.os.VibrationEffect;

public final class PlatformCompat {
    public static float getGreen(Color color) {
        float component;
        // Reads component index 1 of the color, whose meaning depends on the color's color model.
        component = color.getComponent(1);
        return component;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void setFontVariation(Paint paint, String settings) {
        paint.setFontVariationSettings(settings);
    }

    public static VibrationEffect vibrateWaveform(long[] timings) {
        // A repeat index of -1 plays the waveform once, without looping.
        return VibrationEffect.createWaveform(timings, -1);
    }

    public static void startForegroundCompat(Context context, Intent intent) {
        // The started service must then call startForeground, as Android requires for services
        // started this way.
        context.startForegroundService(intent);
    }

    public static HardwareBuffer createHardwareBuffer(int width, int height) {
        HardwareBuffer create;
        create = HardwareBuffer.create(width, height, 1, 1, 307L);
        return create;
    }
}

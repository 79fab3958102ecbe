package com.briberex.mimolite.zxing;

import android.os.Looper;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import unnamed.DecodeHandler;
import unnamed.ScanFormats;

/** The thread the preview frames are decoded on; [handler] is ready once [handlerInitLatch] opens. */
public final class DecodeThread extends Thread {
    private final CaptureActivity activity;
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    public final java.util.concurrent.CountDownLatch handlerInitLatch = new java.util.concurrent.CountDownLatch(1);
    public DecodeHandler handler;

    public DecodeThread(CaptureActivity activity, ResultPointCallback resultPointCallback) {
        this.activity = activity;
        EnumSet<com.google.zxing.BarcodeFormat> formats = EnumSet.noneOf(com.google.zxing.BarcodeFormat.class);
        formats.addAll(ScanFormats.linearFormats);
        formats.addAll(ScanFormats.qrFormats);
        formats.addAll(ScanFormats.matrixFormats);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new DecodeHandler(activity, hints);
        handlerInitLatch.countDown();
        Looper.loop();
    }
}

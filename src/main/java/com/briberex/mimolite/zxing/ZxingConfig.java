package com.briberex.mimolite.zxing;

import java.io.Serializable;
import social.cyberflow.zapry.R;

/**
 * What the scanner does and how it looks: beep and vibrate on a result, and the colour resources of the
 * frame corners, the frame line (-1: none) and the scan line. Passed to {@link CaptureActivity} as the
 * "zxingConfig" extra.
 */
public class ZxingConfig implements Serializable {

    private boolean isPlayBeep = true;
    private boolean isShake = true;
    private int reactColor = R.color.scan_react;
    private int frameLineColor = -1;
    private int scanLineColor = R.color.scan_line;

    public boolean isPlayBeep() {
        return isPlayBeep;
    }

    public void setPlayBeep(boolean playBeep) {
        isPlayBeep = playBeep;
    }

    public boolean isShake() {
        return isShake;
    }

    public void setShake(boolean shake) {
        isShake = shake;
    }

    public int getReactColor() {
        return reactColor;
    }

    public void setReactColor(int reactColor) {
        this.reactColor = reactColor;
    }

    public int getFrameLineColor() {
        return frameLineColor;
    }

    public void setFrameLineColor(int frameLineColor) {
        this.frameLineColor = frameLineColor;
    }

    public int getScanLineColor() {
        return scanLineColor;
    }

    public void setScanLineColor(int scanLineColor) {
        this.scanLineColor = scanLineColor;
    }
}

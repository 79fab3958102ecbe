/*
 * Draws a scanner overlay: a dimmed mask around the camera manager's framing rectangle, an
 * optional outline, four corner brackets sized from the frame width, and a scan-line bitmap moving
 * from the frame top towards its bottom. setZxingConfig has to run before the first draw once a
 * camera manager is set, because it creates the mask and corner paints and loads the bitmap that
 * onDraw uses without null checks. onDraw reads the framing rectangles on every pass, builds the
 * repeating animator on the first pass that has them, and calls invalidate so drawing keeps going.
 * Detaching drops the animator so a later draw rebuilds it.
 */
package com.briberex.mimolite.zxing.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.briberex.mimolite.zxing.ZxingConfig;

import java.util.ArrayList;

import social.cyberflow.zapry.R;

import unnamed.CameraManager;
import unnamed.ScanLineAnimatorListener;

/**
 * 绘制取景框，探矩形及四个顶点样式。扫描区，边框，四周阴影颜色可以自定义
 */
public final class ViewfinderView extends View {

    //相机实例
    public CameraManager cameraManager;
    /**
     * 四周阴影颜色
     */
    public final int maskColor = ContextCompat.getColor(getContext(), R.color.viewfinder_mask);
    /**
     * 探矩形，四个顶点颜色
     */
    public int reactColor;
    // 扫描框中的中间线的颜色
    public int scanLineColor;
    /**
     * 扫描框边框颜色
     */
    public int frameLineColor = -1;

    //可能的结果点
    public final ArrayList possibleResultPoints;
    // 扫描线
    public Bitmap scanLineBitmap;
    /**
     * Top edge in pixels of the scan-line bitmap; onDraw resets it to the frame top on each pass
     * and then clamps it so the bitmap ends no lower than the frame bottom.
     */
    public int scanLineY;
    // 绘制相关
    public Paint cornerPaint;
    public Paint framePaint;// 边框
    public Paint maskPaint;
    /**
     * Created on the first draw that has a framing rect and rebuilt only after a detach, so its
     * range keeps the frame top and bottom from that draw.
     */
    public ValueAnimator scanAnimator;

    //ZxingConfig实例
    public ZxingConfig zxingConfig;

    public Rect framingRect;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // 在 View 的构造函数中初始化资源
        ContextCompat.getColor(getContext(), R.color.result_view);
        ContextCompat.getColor(getContext(), R.color.possible_result_points);
        possibleResultPoints = new ArrayList<>(10);
    }


    // 在 onDraw() 中创建对象
    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        //判断是否设置相机
        if (cameraManager == null) return;

        framingRect = cameraManager.getFramingRect();
        // Both rectangles must be present; if either is null nothing is drawn on this pass and no
        // animator is created.
        @SuppressLint("DrawAllocation")
        Rect previewRect = cameraManager.getFramingRectInPreview();
        // 在 onDraw() 中创建动画
        if (framingRect == null || previewRect == null) return;

        // 初始化动画
        if (scanAnimator == null) {
            // The range is fixed from this draw's frame: with top 200 and bottom 800, the linear
            // animator gives 500 at 1500 ms.
            scanAnimator = ValueAnimator.ofInt(framingRect.top, framingRect.bottom);
            scanAnimator.setDuration(3000); // 设置动画持续时间
            scanAnimator.setInterpolator(new LinearInterpolator()); // 设置插值器为线性
            scanAnimator.setRepeatMode(ValueAnimator.RESTART); // 设置重复模式
            scanAnimator.setRepeatCount(ValueAnimator.INFINITE); // 设置重复次数
            scanAnimator.addUpdateListener(new ScanLineAnimatorListener(this)); // 监听动画进度变化
            scanAnimator.start(); // 开始动画
        }
        // 获取控件的宽和高
        int width = getWidth();
        int height = getHeight();

        //扫描框Rect
        Rect frame = framingRect;

        //非扫描框区域
        maskPaint.setColor(maskColor);
        //绘制遮罩层，分为四个区域绘制
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        // The side strips span frame.top to frame.bottom + 1, and the right strip starts at
        // frame.right + 1, so the unmasked area includes the frame's right column and bottom row;
        // the bottom strip starts below that row.
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, maskPaint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, maskPaint);
        canvas.drawRect(0, frame.bottom + 1, width, height, maskPaint);
        //扫描框边框
        if (frameLineColor != -1) {
            //扫描框区域
            canvas.drawRect(frame, framePaint);
        }
        // 四角粗细为四角长度的比例
        double CORNER_THICKNESS_PERCENTAGE = 0.2;

        // 动态计算扫描框的四角长度
        int CORNER_LENGTH_PERCENTAGE = (int) (frame.width() * 0.07); // 7%的扫描框宽度

        // 动态计算四角的粗细
        int CORNER_THICKNESS = Math.min((int) (CORNER_LENGTH_PERCENTAGE * CORNER_THICKNESS_PERCENTAGE), 15); // 设置边框粗细

        // 左上角
        canvas.drawRect(frame.left - CORNER_THICKNESS, frame.top, frame.left,
                frame.top + CORNER_LENGTH_PERCENTAGE, cornerPaint); // 竖边
        // With a frame 500 px wide the corner length is (int)(500*0.07)=35 and the thickness
        // min((int)(35*0.2), 15)=7; at 1200 px the length is 84, which gives 16, capped at 15.
        // Each horizontal piece also reaches one thickness outward past its vertical piece,
        // filling the outer corner square.
        canvas.drawRect(frame.left - CORNER_THICKNESS, frame.top - CORNER_THICKNESS,
                frame.left + CORNER_LENGTH_PERCENTAGE, frame.top, cornerPaint); // 横边

        // 右上角
        canvas.drawRect(frame.right, frame.top, frame.right + CORNER_THICKNESS,
                frame.top + CORNER_LENGTH_PERCENTAGE, cornerPaint); // 竖边
        canvas.drawRect(frame.right - CORNER_LENGTH_PERCENTAGE, frame.top - CORNER_THICKNESS,
                frame.right + CORNER_THICKNESS, frame.top, cornerPaint); // 横边

        // 左下角
        canvas.drawRect(frame.left - CORNER_THICKNESS, frame.bottom - CORNER_LENGTH_PERCENTAGE,
                frame.left, frame.bottom, cornerPaint); // 竖边
        canvas.drawRect(frame.left - CORNER_THICKNESS, frame.bottom, frame.left + CORNER_LENGTH_PERCENTAGE,
                frame.bottom + CORNER_THICKNESS, cornerPaint); // 横边

        // 右下角
        canvas.drawRect(frame.right, frame.bottom - CORNER_LENGTH_PERCENTAGE,
                frame.right + CORNER_THICKNESS, frame.bottom, cornerPaint); // 竖边
        canvas.drawRect(frame.right - CORNER_LENGTH_PERCENTAGE, frame.bottom,
                frame.right + CORNER_THICKNESS, frame.bottom + CORNER_THICKNESS, cornerPaint); // 横边


        // 绘制中间的线，位置由当前时间对应的动画进度决定
        long playTime = System.currentTimeMillis() % 3000L;
        scanLineY = frame.top;
        if (scanAnimator != null) {
            // Seeking the animator to the wall-clock time modulo 3000, which equals its duration,
            // ties the line position to the clock rather than to when the animator started.
            scanAnimator.setCurrentPlayTime(playTime);
            // Requesting another draw from inside onDraw keeps the overlay redrawing continuously
            // while the animator exists.
            invalidate();
        }
        int lineBottom = scanLineY + scanLineBitmap.getHeight();
        // Example: frame bottom 800 and a 20 px bitmap at scanLineY 790 give lineBottom 810, so
        // the line is moved up to span 780 to 800.
        if (lineBottom > frame.bottom) {
            // 如果绘制的矩形超出扫描框底部，调整位置
            scanLineY = frame.bottom - scanLineBitmap.getHeight();
            lineBottom = frame.bottom;
        }
        @SuppressLint("DrawAllocation")
        Rect lineRect = new Rect(frame.left, scanLineY, frame.right, lineBottom);
        // A null source rectangle draws the whole bitmap, scaled to the frame width and the
        // bitmap's own height.
        canvas.drawBitmap(scanLineBitmap, null, lineRect, maskPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Listeners are removed, the animator cancelled and the field cleared, so the animator no
        // longer references this view and the next draw after reattaching starts a new one.
        if (scanAnimator != null) {
            scanAnimator.removeAllUpdateListeners();
            scanAnimator.cancel();
            scanAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    //设置Camera
    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    //设置ZxingConfig
    public void setZxingConfig(ZxingConfig zxingConfig) {
        // Resolves colour resource ids from the config into colours and builds the paints;
        // frameLineColor stays -1 unless the config gives an id other than -1, and framePaint is
        // created under the same test, so onDraw strokes the outline only when framePaint exists.
        this.zxingConfig = zxingConfig;
        reactColor = ContextCompat.getColor(getContext(), zxingConfig.getReactColor());
        if (zxingConfig.getFrameLineColor() != -1) {
            frameLineColor = ContextCompat.getColor(getContext(),
                    zxingConfig.getFrameLineColor());
        }
        scanLineColor = ContextCompat.getColor(getContext(), zxingConfig.getScanLineColor());
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        cornerPaint.setColor(reactColor);
        cornerPaint.setStyle(Paint.Style.FILL);
        cornerPaint.setStrokeWidth(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                        getResources().getDisplayMetrics()));

        if (frameLineColor != -1) {
            framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            framePaint.setColor(ContextCompat.getColor(getContext(),
                    this.zxingConfig.getFrameLineColor()));
            framePaint.setStrokeWidth(
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                            getResources().getDisplayMetrics()));

            framePaint.setStyle(Paint.Style.STROKE);
        }
        //线
        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //线宽
        linePaint.setStrokeWidth(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                        getResources().getDisplayMetrics()));
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setDither(true);
        linePaint.setColor(scanLineColor);

        // 加载扫描线图片资源
        scanLineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_scan);
    }
}

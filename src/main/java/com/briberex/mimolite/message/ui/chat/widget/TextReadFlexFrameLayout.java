/*
 * Lays out a text view and one extra view inside its padding, the text at the top left and the
 * extra view at the bottom right. Both children are named by resource IDs from styleable
 * attributes and found on attach; if either is absent, measure and layout act as a plain
 * FrameLayout. onMeasure stores the extra view's size with margins in extraWidth and extraHeight,
 * and onLayout reuses them, so it depends on the latest measure.
 */
package com.briberex.mimolite.message.ui.chat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import social.cyberflow.zapry.R;

public class TextReadFlexFrameLayout extends FrameLayout {
    public int extraHeight;
    public View extraPart;
    public int extraWidth;
    public final TypedArray styledAttrs;
    public TextView textPart;
    private final int textPartId;
    private final int extraPartId;

    public TextReadFlexFrameLayout(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);

        this.styledAttrs = ctx.obtainStyledAttributes(attrs, R.styleable.TextReadFlexFrameLayout, 0, 0);
        // Index 0 holds the text part ID and index 1 the extra part ID, each -1 when unset;
        // findViewById(-1) returns null, leaving that part unset.
        this.textPartId = styledAttrs.getResourceId(0, -1);
        this.extraPartId = styledAttrs.getResourceId(1, -1);
        styledAttrs.recycle();
    }

    @Override
    public final void onAttachedToWindow() {
        TypedArray styledAttr = styledAttrs;
        super.onAttachedToWindow();
        try {
            textPart = findViewById(textPartId);
            extraPart = findViewById(extraPartId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.widget.FrameLayout, android.view.View
    public final void onLayout(boolean w, int l, int t, int r, int b) {
        super.onLayout(w, l, t, r, b);
        if (this.textPart != null && this.extraPart != null) {
            int left = getPaddingLeft();
            int top = getPaddingTop();
            int width = this.textPart.getWidth();
            this.textPart.layout(left, top, getPaddingLeft() + width, getPaddingTop() + this.textPart.getHeight());
            View view = this.extraPart;
            // The extra view gets a box of extraWidth by extraHeight, margins included, aligned to
            // the bottom-right inner corner.
            view.layout(((r - l) - this.extraWidth) - getPaddingRight(), ((b - t) - getPaddingBottom()) - this.extraHeight, (r - l) - getPaddingRight(), (b - t) - getPaddingBottom());
        }
    }

    @Override // android.widget.FrameLayout, android.view.View
    public final void onMeasure(int pWidthMeasureSpec, int pHeightMeasureSpec) {
        // This first pass measures the children, so the text's line count, layout and measured
        // sizes read below are current.
        super.onMeasure(pWidthMeasureSpec, pHeightMeasureSpec);
        int parentWidth = View.MeasureSpec.getSize(pWidthMeasureSpec);
        View.MeasureSpec.getSize(pHeightMeasureSpec);
        if (this.textPart == null || this.extraPart == null || parentWidth <= 0) {
            return;
        }
        int availableWidth = parentWidth - getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        FrameLayout.LayoutParams textPartParam = (FrameLayout.LayoutParams) this.textPart.getLayoutParams();
        FrameLayout.LayoutParams extraPartParam = (FrameLayout.LayoutParams) this.extraPart.getLayoutParams();
        // sumWidth is the parent width minus both horizontal paddings, the room the content may
        // fill.
        int sumWidth = availableWidth - paddingRight;
        int textPartMarginWidth = textPartParam.leftMargin + textPartParam.rightMargin;
        int textPartMarginHeight = textPartParam.topMargin + textPartParam.bottomMargin;
        // A gone extra part takes no space.
        if (this.extraPart.getVisibility() == View.GONE) {
            this.extraWidth = 0;
            this.extraHeight = 0;
        } else {
            int extraPartMarginWidth = extraPartParam.leftMargin + extraPartParam.rightMargin;
            this.extraWidth = this.extraPart.getMeasuredWidth() + extraPartMarginWidth;
            this.extraHeight = this.extraPart.getMeasuredHeight() + extraPartParam.topMargin + extraPartParam.bottomMargin;
        }

        Log.e("dq", "viewPartSlave.getMeasuredWidth() = " + this.extraPart.getMeasuredWidth() + "  availableWidth = " + sumWidth);
        int lineCount = this.textPart.getLineCount();
        float lastLineWidth = 0.0f;
        if (lineCount > 0) {
            int ind = lineCount - 1;
            lastLineWidth = this.textPart.getLayout().getLineWidth(ind);
        }
        int totalWidth = getPaddingLeft() + getPaddingRight();
        int totalHeight = getPaddingTop() + getPaddingBottom();
        // The extra part goes beside the last text line when it fits there, otherwise below the text
        if (lineCount > 1 && lastLineWidth + this.extraWidth < this.textPart.getMeasuredWidth()) {
            totalWidth += this.textPart.getMeasuredWidth() + textPartMarginWidth;
            totalHeight += this.textPart.getMeasuredHeight() + textPartMarginHeight;
        } else if (lineCount > 1 && this.extraWidth + lastLineWidth >= sumWidth) {
            totalWidth += this.textPart.getMeasuredWidth() + textPartMarginWidth;
            totalHeight += this.textPart.getMeasuredHeight() + textPartMarginHeight + this.extraHeight;
        } else if (lineCount != 1 || this.extraWidth + this.textPart.getMeasuredWidth() + textPartMarginWidth < sumWidth) {
            totalWidth += this.textPart.getMeasuredWidth() + textPartMarginWidth + this.extraWidth;
            totalHeight += this.textPart.getMeasuredHeight() + textPartMarginHeight;
        } else {
            totalWidth += this.textPart.getMeasuredWidth();
            totalHeight += this.textPart.getMeasuredHeight() + textPartMarginHeight + this.extraHeight;
        }
        setMeasuredDimension(totalWidth, totalHeight);
        // Measuring again with EXACTLY specs makes the children fit the computed size, which
        // FrameLayout then also takes as this view's size.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(totalWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(totalHeight, View.MeasureSpec.EXACTLY));
    }
}

/*
 * Load-more footer driven by a refresh layout. The constructor inflates the layout and reads
 * sizes, colors, drawables, finish duration and seven title strings from StyleableAttrs.footer,
 * each with a default. After that, the layout calls onStateChanged and onFinish, which set the
 * title and arrow for each state. setNoMoreData switches a mode that hides the arrow, blanks the
 * title and shows a view-more link. While that mode is on, onStateChanged and onFinish leave the
 * title untouched.
 */
package com.briberex.mimolite.community.ui.discover.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import social.cyberflow.zapry.R;

import unnamed.ArrowDrawable;
import unnamed.BaseRefreshFooter;
import unnamed.DensityUtils;
import unnamed.ProgressDrawable;
import unnamed.RefreshFooter;
import unnamed.RefreshLayout;
import unnamed.SpinnerStyle;
import unnamed.StyleableAttrs;
import unnamed.ViewMoreClickListener;

public class DiscoverPlazaFooter extends BaseRefreshFooter<DiscoverPlazaFooter> implements RefreshFooter {
    public static final int DEFAULT_STYLE;

    static {
        DEFAULT_STYLE = 0;
    }

    public final String mTextPulling;
    public final String mTextLoading;
    public final String mTextRelease;
    public final String mTextRefreshing;
    public final String mTextFinish;
    public final String mTextFailed;
    public final String mTextNothing;

    /**
     * Mirrors the last value passed to setNoMoreData; it starts false, so the footer starts in
     * pull mode.
     */
    public boolean mNoMoreData = false;

    public DiscoverPlazaFooter(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.layout_discover_smart_refresh_footer, this);
        ImageView imgArrow = findViewById(R.id.srl_classics_arrow);
        ImageView imgProgress = findViewById(R.id.srl_classics_progress);
        View viewMore = findViewById(R.id.tv_view_more);
        // The view-more link is made visible by setNoMoreData(true) and hidden by
        // setNoMoreData(false).
        viewMore.setOnClickListener(new ViewMoreClickListener());

        // Fills view fields not declared in this class, which onStateChanged, setNoMoreData and
        // onFinish read.
        arrowView = imgArrow;
        progressView = imgProgress;
        titleText = findViewById(R.id.srl_classics_title);

        // The numeric indices below are positions in StyleableAttrs.footer.
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.footer);

        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) imgArrow.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) imgProgress.getLayoutParams();
        // Both images share one right margin: attribute 4 if set, else 20dp.
        lpArrow.rightMargin = ta.getDimensionPixelSize(4, DensityUtils.dpToPx(20));
        lpProgress.rightMargin = lpArrow.rightMargin;

        // arrow size
        lpArrow.width = ta.getLayoutDimension(3, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(3, lpArrow.height);

        // progress size
        lpProgress.width = ta.getLayoutDimension(6, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(6, lpProgress.height);

        // size applied to both drawables
        lpArrow.width = ta.getLayoutDimension(7, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(7, lpArrow.height);

        lpProgress.width = ta.getLayoutDimension(7, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(7, lpProgress.height);

        // Keeps the inherited finishDuration unless attribute 8 is set; onFinish returns this
        // value.
        finishDuration = ta.getInt(8, finishDuration);
        // Attribute 1 indexes SpinnerStyle.h, and the current style's a value is the default
        // index.
        spinnerStyle = SpinnerStyle.h[ta.getInt(1, spinnerStyle.a)];

        // A drawable from attribute 2 wins. Otherwise a grey ArrowDrawable is made and stored in
        // arrowDrawable, but only when the layout gave the image no drawable.
        if (ta.hasValue(2)) {
            imgArrow.setImageDrawable(ta.getDrawable(2));
        } else if (imgArrow.getDrawable() == null) {
            ArrowDrawable arrowDrawable = new ArrowDrawable();
            arrowDrawable.a(0xff666666);
            this.arrowDrawable = arrowDrawable;
            imgArrow.setImageDrawable(this.arrowDrawable);
        }

        // Same rule as the arrow, using attribute 5 and a grey ProgressDrawable stored in
        // progressDrawable.
        if (ta.hasValue(5)) {
            imgProgress.setImageDrawable(ta.getDrawable(5));
        } else if (imgProgress.getDrawable() == null) {
            ProgressDrawable progressDrawable = new ProgressDrawable();
            progressDrawable.a(0xff666666);
            this.progressDrawable = progressDrawable;
            imgProgress.setImageDrawable(this.progressDrawable);
        }

        if (ta.hasValue(17)) {
            // getDimensionPixelSize yields pixels, so the size is applied in px units; the 16dp
            // default is never used here because hasValue(17) already holds.
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(17, DensityUtils.dpToPx(16)));
        }

        if (ta.hasValue(9)) {
            setPrimaryColor(ta.getColor(9, 0));
        }
        if (ta.hasValue(0)) {
            setAccentColor(ta.getColor(0, 0));
        }

        // Each title string falls back to a resource string; the fields are final, so every branch
        // must assign one.
        if (ta.hasValue(14)) {
            mTextPulling = ta.getString(14);
        } else {
            mTextPulling = context.getString(R.string.srl_footer_pulling);
        }
        if (ta.hasValue(16)) {
            mTextRelease = ta.getString(16);
        } else {
            mTextRelease = context.getString(R.string.srl_footer_release);
        }
        if (ta.hasValue(12)) {
            mTextLoading = ta.getString(12);
        } else {
            mTextLoading = context.getString(R.string.srl_footer_loading);
        }
        if (ta.hasValue(15)) {
            mTextRefreshing = ta.getString(15);
        } else {
            mTextRefreshing = context.getString(R.string.srl_footer_refreshing);
        }
        if (ta.hasValue(11)) {
            mTextFinish = ta.getString(11);
        } else {
            mTextFinish = context.getString(R.string.srl_footer_finish);
        }
        if (ta.hasValue(10)) {
            mTextFailed = ta.getString(10);
        } else {
            mTextFailed = context.getString(R.string.srl_footer_failed);
        }
        if (ta.hasValue(13)) {
            mTextNothing = ta.getString(13);
        } else {
            mTextNothing = context.getString(R.string.srl_footer_nothing);
        }
        // Recycled after the last attribute read; ta must not be used past this point.
        ta.recycle();

        imgProgress.animate().setInterpolator(null);
        // In edit mode the preview shows the loading look with the arrow hidden. At run time the
        // footer starts with pull text and the progress image hidden.
        titleText.setText(isInEditMode() ? mTextLoading : mTextPulling);
        if (isInEditMode()) {
            imgArrow.setVisibility(GONE);
        } else {
            imgProgress.setVisibility(GONE);
        }
    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {
        // Primary colors are applied only for SpinnerStyle.e; for any other style the call does
        // nothing.
        if (spinnerStyle == SpinnerStyle.e) {
            super.setPrimaryColors(colors);
        }
    }

    @Override
    public final boolean setNoMoreData(boolean noMoreData) {
        // Passing the current value changes nothing; the method returns true either way.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            View arrow = arrowView;
            if (mNoMoreData) {
                // The title is set to mTextNothing and then to an empty string, so it ends blank
                // while the view-more link shows.
                titleText.setText(mTextNothing);
                arrow.setVisibility(GONE);
                findViewById(R.id.tv_view_more).setVisibility(VISIBLE);
                titleText.setText("");
            } else {
                // Leaving no-more-data mode restores the pull text and the arrow and hides the
                // link.
                titleText.setText(mTextPulling);
                arrow.setVisibility(VISIBLE);
                findViewById(R.id.tv_view_more).setVisibility(GONE);
            }
        }
        return true;
    }

    @Override
    public final void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        View arrowView = this.arrowView;
        // In no-more-data mode every state change is ignored.
        if (!mNoMoreData) {
            switch (newState) {
                // None has no break, so after showing the arrow it also runs the PullUpToLoad
                // steps: pull text and a turn to 180 degrees.
                case None://完成刷新
                    arrowView.setVisibility(VISIBLE);
                case PullUpToLoad:
                    titleText.setText(mTextPulling);
                    // The arrow turns to 180 while pulling and back to 0 at ReleaseToLoad;
                    // animate() makes the turn gradual.
                    arrowView.animate().rotation(180);
                    break;
                // Both loading states hide the arrow and show the loading text.
                case Loading:
                case LoadReleased:
                    arrowView.setVisibility(GONE);
                    titleText.setText(mTextLoading);
                    break;
                case ReleaseToLoad:
                    titleText.setText(mTextRelease);
                    arrowView.animate().rotation(0);
                    break;
                // States without a case here leave the views as they are.
                case Refreshing:
                    titleText.setText(mTextRefreshing);
                    arrowView.setVisibility(GONE);
                    break;
            }
        }
    }

    @Override
    public final int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // The base onFinish runs in both modes, and its return value is discarded.
        super.onFinish(layout, success);
        if (!mNoMoreData) {
            titleText.setText(success ? mTextFinish : mTextFailed);
            // In normal mode the title shows the finish or failure text, and finishDuration is
            // returned.
            return finishDuration;
        }
        // In no-more-data mode the title keeps what setNoMoreData set, and the largest int is
        // returned instead of finishDuration.
        return Integer.MAX_VALUE;
    }

}

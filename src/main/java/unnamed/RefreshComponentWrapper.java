/*
 * Wraps another view as a pull-to-refresh header or footer inside a RelativeLayout. When the
 * wrapped view is itself a PullComponent it becomes the kernel, and callbacks are forwarded to it
 * unless the kernel is missing or is this wrapper. getView reports the wrapped view when there is
 * one, so layout and equality work on it. When a footer wraps a header or a header wraps a footer,
 * the wrapper mirrors a fixed-behind kernel vertically and translates refresh states to the
 * kernel's kind. The spinner style is resolved lazily and cached.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * 滚定组件接口调用包装层
 *
 */
public abstract class RefreshComponentWrapper extends RelativeLayout implements PullComponent {

    public SpinnerMode spinnerStyle;
    public View innerView;
    /**
     * Null when the wrapped view is not a PullComponent or when the wrapper is built from XML
     * attributes. The forwarding methods then do nothing or return defaults.
     */
    public PullComponent kernel;

    public RefreshComponentWrapper(Context context, AttributeSet attrs) {
        // Leaves innerView and kernel null, so this instance acts as its own view.
        super(context, attrs, 0);
    }

    public RefreshComponentWrapper(@NonNull View wrapperView) {
        super(wrapperView.getContext(), null, 0);
        PullComponent kernel = wrapperView instanceof PullComponent ? (PullComponent) wrapperView : null;
        this.innerView = wrapperView;
        this.kernel = kernel;
        // setScaleY(-1) flips the kernel's view upside down, so a header used at the bottom, or a
        // footer used at the top, faces the other way. This happens only for the fixed-behind
        // style.
        if (this instanceof PullFooter && this.kernel instanceof PullHeader && this.kernel.getSpinnerStyle() == SpinnerMode.FIXED_BEHIND) {
            //固定Header 和 Footer
            this.kernel.getView().setScaleY(-1);
        } else if (this instanceof PullHeader && this.kernel instanceof PullFooter && this.kernel.getSpinnerStyle() == SpinnerMode.FIXED_BEHIND) {
            //固定Header 和 Footer
            this.kernel.getView().setScaleY(-1);
        }
    }

    @SuppressLint("RestrictedApi")
    public boolean requestAutoOpen(boolean checkOpenBottomEdge) {
        // False unless the kernel is a footer.
        return kernel instanceof PullFooter && ((PullFooter)kernel).requestAutoOpen(checkOpenBottomEdge);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equals = super.equals(obj);
        if (!equals) {
            // Two components count as equal when they expose the same view object, for example
            // this wrapper and its own kernel.
            return obj instanceof PullComponent && getView() == ((PullComponent)obj).getView();
        }
        return true;
    }

    @Override
    public void onInitialized(@NonNull PullLayout refreshLayout, int height, int extendHeight) {
        if (kernel != null && kernel != this) {
            kernel.onInitialized(refreshLayout, height, extendHeight);
        }
    }

    @Override
    @NonNull
    public SpinnerMode getSpinnerStyle() {
        // Resolution order: the cached or set value, then the kernel's style, then the inner
        // view's layout params, then a full-screen style for zero or match-parent height, and
        // finally DEFAULT.
        if (spinnerStyle != null) {
            return spinnerStyle;
        }
        if (kernel != null && kernel != this) {
            // Returned without caching, so later changes to the kernel's style are picked up.
            return kernel.getSpinnerStyle();
        }

        if (innerView != null) {
            ViewGroup.LayoutParams lp = innerView.getLayoutParams();
            if (lp instanceof SmartRefreshLayout.g) {
                spinnerStyle = ((SmartRefreshLayout.g) lp).b;
                if (spinnerStyle != null) {
                    return spinnerStyle;
                }
            }
            if (lp != null) {
                // A height of 0 or MATCH_PARENT means the view fills the layout, so the first
                // full-screen style among the first five entries of VALUES is chosen. If none of
                // them is full-screen, the code falls through to DEFAULT.
                if (lp.height == 0 || lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    SpinnerMode[] styles = SpinnerMode.VALUES;
                    for (int i = 0; i < 5; i++) {
                        SpinnerMode style = styles[i];
                        if (style.fullScreen) {
                            spinnerStyle = style;
                            return spinnerStyle;
                        }
                    }
                }
            }
        }
        spinnerStyle = SpinnerMode.DEFAULT;
        return spinnerStyle;
    }

    @Override
    @NonNull
    public View getView() {
        // Falls back to this wrapper when nothing was wrapped.
        return innerView == null ? this : innerView;
    }


    @Override
    public void onStateChanged(@NonNull PullLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (kernel != null && kernel != this) {
            // A footer wrapping a header converts footer states to header ones, and a header
            // wrapping a footer does the reverse, so the kernel receives states for its own role.
            // States already of the kernel's kind pass through unchanged.
            if (this instanceof PullFooter && kernel instanceof PullHeader) {
                if (oldState.isFooter) {
                    oldState = oldState.toHeader();
                }
                if (newState.isFooter) {
                    newState = newState.toHeader();
                }
            } else if (this instanceof PullHeader && kernel instanceof PullFooter) {
                if (oldState.isHeader) {
                    oldState = oldState.toFooter();
                }
                if (newState.isHeader) {
                    newState = newState.toFooter();
                }
            }
            kernel.onStateChanged(refreshLayout, oldState, newState);
        }
    }

    @Override
    public void onMoved(@NonNull PullLayout layout, int offset, int boundaryOffset) {
        if (kernel != null && kernel != this) {
            kernel.onMoved(layout, offset, boundaryOffset);
        }
    }

    @Override
    public final void onMoving(float percent, int offset, int boundaryOffset) {
        if (kernel != null && kernel != this) {
            kernel.onMoving(percent, offset, boundaryOffset);
        }
    }

    @Override
    public final void onIdle() {

    }

    @Override
    public final boolean isSupportHorizontalDrag() {
        // False when there is no kernel to ask.
        return kernel != null && kernel != this && kernel.isSupportHorizontalDrag();
    }

    @Override
    public int onFinishRefresh(@NonNull PullLayout refreshLayout, boolean success) {
        if (kernel != null && kernel != RefreshComponentWrapper.this) {
            return kernel.onFinishRefresh(refreshLayout, success);
        }
        // Returns 0 when there is no kernel.
        return 0;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        if (kernel != null && kernel != this) {
            kernel.setPrimaryColors(colors);
        }
    }

    @Override
    public final void onReleased(                    boolean dragging, int offset, int height, int maxHeight, float percent) {
        if (kernel != null && kernel != this) {
            kernel.onReleased(dragging, offset, height, maxHeight, percent);
        }
    }

    @Override
    public void onInitializeLayout(@NonNull SmartRefreshLayout.h layout, int height, int extendHeight) {
        if (kernel != null && kernel != this) {
            kernel.onInitializeLayout(layout, height, extendHeight);
        } else if (innerView != null) {
            ViewGroup.LayoutParams lp = innerView.getLayoutParams();
            if (lp instanceof SmartRefreshLayout.g) {
                layout.c(this, ((SmartRefreshLayout.g) lp).a);
            }
        }
    }
}

/*
 * A ViewPager whose swiping can be switched off through the locked flag, and whose one-argument
 * setCurrentItem jumps to the page without animation.
 */
package com.briberex.mimolite.gallery.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    /**
     * Public and settable directly or through setLocked; it is read on every touch event.
     */
    public boolean locked;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (locked) {
            return false;
        } else {
            // An IllegalArgumentException from the base class is printed and treated as no
            // interception.
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // When locked, the base class never sees the event, and it is reported as unhandled.
        return !locked && super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }

    @Override
    public final void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}

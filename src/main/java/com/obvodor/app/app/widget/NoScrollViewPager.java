/*
 * Keeps a pager from moving under the finger by refusing touches at both the intercept and the
 * handling stage, and routes setCurrentItem(int) through one flag that decides slide or jump.
 */
package com.obvodor.app.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that does not page on swipes; pages change only from code (e.g. tabs).
 */
public class NoScrollViewPager extends ViewPager {
    private boolean hasScrollAnim = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // False leaves each touch to the child views, so a page's own buttons and lists still
        // work.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Whether a page change from code slides to the page (true) or shows it at once.
     */
    public void setHasScrollAnim(boolean hasScrollAnim) {
        this.hasScrollAnim = hasScrollAnim;
    }

    @Override
    public void setCurrentItem(int item) {
        // The two-argument setCurrentItem does not read this flag; its caller chooses for itself.
        super.setCurrentItem(item, hasScrollAnim);
    }
}

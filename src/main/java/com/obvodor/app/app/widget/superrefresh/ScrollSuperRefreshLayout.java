/*
 * Pull-to-refresh layout that steps aside while a separate scrollable ViewGroup is scrolled down,
 * and lets mostly horizontal drags reach its children. onTouchEvent disables refreshing once the
 * watched group's scrollY exceeds 1. The touch listener installed by setViewGroup re-enables it
 * when the group is back at 1 or less. Interception tracks each gesture from ACTION_DOWN and
 * latches mIsVpDragger once a horizontal drag is detected.
 */
package com.obvodor.app.app.widget.superrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class ScrollSuperRefreshLayout extends SuperSwipeRefreshLayout {

    private int mTouchSlop;
    private float startY;
    private float startX;
    /**
     * Latched for the rest of one gesture once it is judged horizontal, and cleared on down, up
     * and cancel.
     */
    private boolean mIsVpDragger;
    private ViewGroup viewGroup;

    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
        // The listener returns false, so the group still handles its own touches normally.
        this.viewGroup.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (ScrollSuperRefreshLayout.this.viewGroup.getScrollY() <= 1) {
                    setEnabled(true);
                }
                return false;
            }
        });
    }

    public ScrollSuperRefreshLayout(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    public ScrollSuperRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Disabling happens here, but re-enabling happens only in the group's touch listener, so
        // the layout stays off until the group is touched again near the top.
        if (viewGroup != null && viewGroup.getScrollY() > 1) {
            setEnabled(false);
            return super.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }


    // Lets horizontal drags pass through to children instead of starting a refresh
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                startY = ev.getY();
                startX = ev.getX();
                mIsVpDragger = false;
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                mIsVpDragger = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Once the gesture is latched as horizontal, no later move in it is intercepted.
                if (mIsVpDragger) {
                    return false;
                }

                float endY = ev.getY();
                float endX = ev.getX();
                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);
                // With a slop of 8, a move of dx 20 and dy 5 latches and passes through, while dx
                // 6 stays under the slop and falls to the superclass.
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsVpDragger = true;
                    return false;
                }
            }
        }

        return super.onInterceptTouchEvent(ev);
    }

}

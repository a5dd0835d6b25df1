/*
 * A SwipeRefreshLayout that stops intercepting a gesture once it turns horizontal, so children
 * such as horizontal pagers get those moves. The start point is stored on ACTION_DOWN, and each
 * ACTION_MOVE compares the horizontal travel with the touch slop and with the vertical travel.
 */
package com.vallato.frame.weight.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 只拦截竖直方向滑动的下拉刷新, 横向滑动交给子控件
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * The system's distance in pixels a finger must move before it counts as a drag.
     */
    private final int touchSlop;
    private float startX, startY;
    private boolean horizontal;

    /**
     * The (Context, AttributeSet) constructor, used when the layout is inflated from XML.
     */
    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Resets for each new gesture, so a horizontal decision does not carry over to the
                // next touch.
                horizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - startX);
                // Horizontal when x travel passes the slop and the y travel: with slop 24, dx 30
                // and dy 10 count; dx 30 and dy 40 do not. Once set it holds for the rest of the
                // gesture.
                if (horizontal || (dx > touchSlop && dx > Math.abs(ev.getY() - startY))) {
                    horizontal = true;
                    // False leaves the move events with the child.
                    return false;
                }
                break;
        }
        // Every other event gets SwipeRefreshLayout's own pull-to-refresh interception.
        return super.onInterceptTouchEvent(ev);
    }
}

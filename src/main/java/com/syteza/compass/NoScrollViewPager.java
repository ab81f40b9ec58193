/*
 * A ViewPager whose touch paging can be switched off. While noScroll is true, both touch hooks
 * return false without calling ViewPager, so swipes neither get intercepted nor consumed by the
 * pager.
 */
package com.syteza.compass;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {
    /**
     * Checked on each touch event, so a change applies from the next event. The flag starts false,
     * giving plain ViewPager behaviour.
     */
    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    private boolean noScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets child views keep receiving the gesture instead of the pager
        // claiming it for a drag.
        if (noScroll)
            return false;
        else
            return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (noScroll)
            return false;
        else
            return super.onTouchEvent(event);
    }

}

/*
 * Builds its dots in setViewPager and then keeps in step by registering itself as the pager's
 * OnPageChangeListener. A page selection redraws the dots, scrolling feeds an alpha to the
 * IndicatorListener, and each scroll-state change is passed on, with a start signal first when a
 * scroll leaves idle. Dot size, spacing, backgrounds and gravity are read once in the constructor.
 * The listener stored by setViewPager must be non-null, because all three callbacks call it
 * without a check.
 */
package com.syteza.compass.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.syteza.compass.AppResources;

/**
 * One dot per page of a ViewPager, the current page's dot drawn with ci_selected_background and
 * the others with ci_background. It also tells its listener when a page scroll starts, how far the
 * pager has left page 0 (as an alpha, 1 on page 0 and 0 from page 1 on) and each scroll state.
 */
public class CircleIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    public interface IndicatorListener {
        void onPageScrollStarted();

        void onAlphaChanged(float alpha);

        void onPageScrollStateChanged(int state);
    }

    private final int dotBackground;
    private final int selectedBackground;
    private final int dotMargin;
    private final int dotRadius;
    private IndicatorListener listener;
    /**
     * The last scroll state seen, so onPageScrollStateChanged can detect the move out of idle.
     */
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes the layout leaves out give 0 for resource ids and sizes and CENTER for
        // gravity; the TypedArray is recycled once read.
        TypedArray array = context.obtainStyledAttributes(attrs, AppResources.Styleables.CircleIndicator);
        dotBackground = array.getResourceId(AppResources.Styleables.CircleIndicator_ci_background, 0);
        selectedBackground = array.getResourceId(AppResources.Styleables.CircleIndicator_ci_selected_background, 0);
        dotMargin = array.getDimensionPixelSize(AppResources.Styleables.CircleIndicator_ci_margin, 0);
        dotRadius = array.getDimensionPixelSize(AppResources.Styleables.CircleIndicator_ci_radius, 0);
        setGravity(array.getInt(AppResources.Styleables.CircleIndicator_ci_gravity, Gravity.CENTER));
        array.recycle();
        setOrientation(HORIZONTAL);
    }

    /**
     * Makes one dot for each page the pager's adapter holds now and follows the pager from then on.
     */
    public void setViewPager(ViewPager pager, IndicatorListener indicatorListener) {
        listener = indicatorListener;
        // Clears the dots from an earlier call so that calling again does not stack a second row.
        removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // Each dot is a square with a side of twice the radius, for example 8 by 8 px for a 4
            // px radius, with the margin on its left and right.
            LayoutParams params = new LayoutParams(2 * dotRadius, 2 * dotRadius);
            params.setMargins(dotMargin, 0, dotMargin, 0);
            addView(new View(getContext()), params);
        }
        // Marks the pager's current page at once instead of waiting for the next selection event.
        markPage(pager.getCurrentItem());
        pager.addOnPageChangeListener(this);
    }

    private void markPage(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            dot.setSelected(i == position);
            dot.setBackgroundResource(i == position ? selectedBackground : dotBackground);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Alpha falls from 1 to 0 as page 0 is dragged toward page 1: position 0 with offset 0.25
        // gives 0.75, and any position past 0 gives 0.
        listener.onAlphaChanged(position == 0 ? 1 - positionOffset : 0);
    }

    @Override
    public void onPageSelected(int position) {
        markPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Only the step out of idle fires the start signal, so a gesture going from dragging to
        // settling signals once.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE && state != ViewPager.SCROLL_STATE_IDLE) {
            listener.onPageScrollStarted();
        }
        scrollState = state;
        // The new state reaches the listener after any start signal.
        listener.onPageScrollStateChanged(state);
    }
}

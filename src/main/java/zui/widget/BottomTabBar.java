/*
 * Lays out its visible children in equal-width horizontal slots and coordinates selection among
 * its BottomBarItem children. dispatchTouchEvent finds the slot under the finger in itemRects,
 * which holds one rectangle per child and is refilled in onLayout, cancels any press on a
 * previously touched item and hands the event to that item's handleTouch. Items report selection
 * through ItemSelectedHandler, which unfocuses the old item and records and publishes the new id.
 * Whenever the bar itself changes item focus it sets suppressSelection first, so the items'
 * callbacks do not re-enter the handler, and notifies the selection listener once afterwards. It
 * also draws an optional top divider and slides in or out when its visibility changes.
 */
package zui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import zui.resource.Resources2;

public class BottomTabBar extends LinearLayout {
    private ColorStateList itemTextColor;
    private BottomBarItem.OnSelectedListener itemSelectionListener;
    private int disabledTextColor;
    /**
     * View id of the selected item, or View.NO_ID (-1) when none is selected.
     */
    private int focusedId = View.NO_ID;
    /**
     * True while the bar itself changes item focus; ItemSelectedHandler ignores callbacks that
     * arrive meanwhile.
     */
    private boolean suppressSelection = false;
    /**
     * Extra horizontal space added beside the padding in onLayout; onMeasure resets both insets to
     * 0.
     */
    protected int leftInset;
    protected int rightInset;
    private int barHeight;
    /**
     * Width of the band along the left and right edges where a move counts as leaving the bar.
     */
    private int touchPadding;
    private HierarchyListener hierarchyListener;
    /**
     * Entry i is the touch rectangle of child i in the bar's coordinates; HierarchyListener keeps
     * one entry per child and onLayout fills them, leaving hidden children empty.
     */
    protected List<Rect> itemRects = new ArrayList<Rect>();
    /**
     * Child index of the item that took the previous touch event, or -1 before any.
     */
    private int lastTouchedIndex = -1;
    protected final Rect visibleRect = new Rect();
    private boolean animateVisibility = true;
    protected OnSelectionChangeListener tabSelectionListener;
    private Drawable topDivider;
    /**
     * Children are shifted down by this many pixels and the divider is drawn this tall.
     */
    protected int dividerHeight = 0;
    /**
     * Scratch rectangles reused by every layout pass.
     */
    protected final Rect childRect = new Rect();
    protected final Rect layoutRect = new Rect();

    public BottomTabBar(Context context, AttributeSet attrs) {
        this(context, attrs, Resources2.Attr.bottomTabBarStyle);
    }

    public BottomTabBar(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public BottomTabBar(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        TypedArray array = context.obtainStyledAttributes(attrs, Resources2.Styleable.BottomTabBar, defStyle, defStyleRes);
        // The background comes from the colorBackground attribute, else the bar's default colour
        // resource.
        int colorBackground = array.getColor(Resources2.Styleable.BottomTabBar_android_colorBackground, getResources().getColor(Resources2.Color.bottom_tabbar_background));
        setBackgroundColor(colorBackground);
        topDivider = array.getDrawable(Resources2.Styleable.BottomTabBar_android_divider);
        if (!"zui5".equals("zui5")) {
            if (topDivider == null) {
                topDivider = getResources().getDrawable(Resources2.Drawable.bottom_bar_divider);
            }
            dividerHeight = getResources().getDimensionPixelSize(Resources2.Dimen.bottom_bar_divider_height);
        }
        // Colour list handed to every item in onFinishInflate, overriding the items' own textColor
        // attributes.
        itemTextColor = array.getColorStateList(Resources2.Styleable.BottomTabBar_android_textColor);
        if (itemTextColor == null) {
            itemTextColor = getResources().getColorStateList(Resources2.Color.bottom_tabbar_text_color);
        }
        // Desired height used by onMeasure, from the height attribute or the default dimension.
        barHeight = array.getDimensionPixelSize(Resources2.Styleable.BottomTabBar_android_height, getResources().getDimensionPixelSize(Resources2.Dimen.bottom_bar_height));
        touchPadding = getResources().getDimensionPixelSize(Resources2.Dimen.bottom_bar_tab_bar_horizontal_touchPadding);
        array.recycle();

        disabledTextColor = getResources().getColor(Resources2.Color.bottom_tabbar_item_text_disabled);
        initTabBar();
    }

    /**
     * test the touch target is tab view
     *
     * @param x touch x
     * @param y touch y
     * @return the target index, -1 means no one
     */
    private int indexAt(float x, float y) {
        // The first rectangle containing the point wins; hidden children have empty rectangles and
        // never match.
        for (int i = 0; i < itemRects.size(); i++) {
            if (itemRects.get(i).contains((int) x, (int) y)) {
                return i;
            }
        }
        return -1;
    }

    private void initTabBar() {
        setOrientation(HORIZONTAL);
        hierarchyListener = new HierarchyListener();
        // Default item callback; setChildOnSelectedChangeListener can replace it, but only items
        // added after that receive the new one.
        itemSelectionListener = new ItemSelectedHandler();
        // Calls the superclass directly because this class's own setOnHierarchyChangeListener only
        // stores a delegate, so outside listeners are chained behind the internal one instead of
        // replacing it.
        super.setOnHierarchyChangeListener(hierarchyListener);
    }

    private void setItemFocused(int id, boolean focused) {
        // findViewById searches the whole subtree; ids that are missing or not items are ignored.
        // BottomBarItem.setFocused reports back through its listener, so callers wrap this in
        // suppressSelection.
        View component = findViewById(id);
        if (component instanceof BottomBarItem) {
            ((BottomBarItem) component).setFocused(focused);
        }
    }

    private void drawDivider(Canvas canvas) {
        if (topDivider != null) {
            topDivider.setBounds(0, 0, getWidth(), dividerHeight);
            topDivider.draw(canvas);
        }
    }

    private void animateSlide(boolean reveal) {
        // When animateVisibility is false no animation runs; otherwise any running animation is
        // cleared and the push-up or push-down animation runs for the platform's medium animation
        // time.
        if (!animateVisibility) {
            return;
        }
        clearAnimation();
        int resId;
        if (reveal) {
            resId = Resources2.Anim.push_up_in;
        } else {
            resId = Resources2.Anim.push_down_out;
        }
        Animation anim = AnimationUtils.loadAnimation(getContext(), resId);
        anim.setDuration(getContext().getResources().getInteger(
                android.R.integer.config_mediumAnimTime));
        startAnimation(anim);
    }

    /**
     * Called only from onFinishInflate, so items added later keep their own colours.
     */
    private void applyItemColors() {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof BottomBarItem) {
                BottomBarItem bbItem = (BottomBarItem) view;
                bbItem.setTextColor(itemTextColor);
                bbItem.setTextDisabledColor(disabledTextColor);
            }
        }
    }

    private void cancelItemPress() {
        // Only one item can be pressed at a time
        if (lastTouchedIndex != -1) {
            View view = getChildAt(lastTouchedIndex);
            if (view instanceof BottomBarItem) {
                BottomBarItem bbItem = (BottomBarItem) view;
                bbItem.cancelPress();
            }
        }
    }

    /**
     * Notifies even when the id is unchanged, and passes -1 through as is.
     */
    private void setFocusedId(int id) {
        focusedId = id;
        if (tabSelectionListener != null) {
            tabSelectionListener.onSelectionChanged(this, focusedId);
        }
    }

    /**
     * A move counts as outside when it leaves the local visible rectangle or falls within
     * touchPadding of its left or right edge: with a rectangle from 0 to 1080 and touchPadding 24,
     * x below 24 or above 1056 is outside. Cancel and outside actions always count; every other
     * action does not.
     */
    protected boolean isTouchOutside(MotionEvent evt) {
        boolean result = false;
        switch (evt.getAction()) {
            case MotionEvent.ACTION_MOVE:
                getLocalVisibleRect(visibleRect);
                int x = (int) evt.getX();
                int y = (int) evt.getY();
                if (visibleRect.contains(x, y)) {
                    result = x < visibleRect.left + touchPadding;
                    if (!result) {
                        result = x > visibleRect.right - touchPadding;
                    }
                } else {
                    result = true;
                }
                break;
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_CANCEL:
                result = true;
                break;
        }
        return result;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams lp) {
        // Selected here means the item's image view is in the selected state. The old selection is
        // unfocused under suppression so ItemSelectedHandler stays silent, then the new item's id
        // is recorded and published; the new item's own focused flag is not changed.
        if (child instanceof BottomBarItem) {
            BottomBarItem bbItem = (BottomBarItem) child;
            if (bbItem.isSelected()) {
                // If an item was attached in a selected state, re-route selection to it
                suppressSelection = true;
                if (focusedId != View.NO_ID) {
                    setItemFocused(focusedId, false);
                }
                suppressSelection = false;
                setFocusedId(bbItem.getId());
            }
        }
        super.addView(child, index, lp);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent evt) {
        // Once the gesture leaves the bar, the last touched item's press is cancelled and the
        // event is consumed, so no child sees it.
        if (isTouchOutside(evt)) {
            cancelItemPress();
            return true;
        }
        int targetIndex = indexAt(evt.getX(), evt.getY());
        View target = null;
        if (targetIndex != -1) {
            target = getChildAt(targetIndex);
        }
        // Touches outside every slot, or on children that are not items, take the normal ViewGroup
        // path.
        if (!(target instanceof BottomBarItem)) {
            return super.dispatchTouchEvent(evt);
        }

        // Sliding to another slot mid-gesture cancels the press on the one left, so only one item
        // reacts to the later up.
        if (targetIndex != lastTouchedIndex) {
            cancelItemPress();
        }
        BottomBarItem bbItem = (BottomBarItem) target;
        // The item gets its slot rectangle, in the same coordinates as evt, for its move test; its
        // result is ignored and the event is always consumed.
        bbItem.handleTouch(target, evt, itemRects.get(targetIndex));
        lastTouchedIndex = targetIndex;
        return true;
    }

    /**
     * Get the currently selected item's ID.
     */
    public int getSelectedItemId() {
        return focusedId;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Paints the divider across the full width at the top, dividerHeight pixels tall.
        drawDivider(canvas);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        applyItemColors();
        // An id recorded during inflation, by addView or HierarchyListener, gets its item focused
        // under suppression, and the listener is then notified once.
        if (focusedId != View.NO_ID) {
            suppressSelection = true;
            setItemFocused(focusedId, true);
            suppressSelection = false;
            setFocusedId(focusedId);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        final int count = getChildCount();
        final int contentLeft = getPaddingLeft() + leftInset;
        final int contentRight = (right - left) - getPaddingRight() - rightInset;
        int visibleCount = 0;
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                visibleCount += 1;
            }
        }

        // Example: width 1080, no padding or insets and four visible children give tabWidth and
        // touchWidth 270; the child at visible index 2 is centred in 540 to 810 and touches from
        // 540 to 810 reach it. Integer division drops the remainder: 1000 pixels over three
        // children give 333 each. Content slots respect padding and insets while touch slots span
        // the whole width.
        final int tabWidth = visibleCount > 0 ? (contentRight - contentLeft) / visibleCount : 0;
        final int touchWidth = visibleCount > 0 ? (right - left) / visibleCount : 0;
        int height = bottom - top;
        int childTop = getPaddingTop() + dividerHeight;
        int childBottom = height - getPaddingBottom() + dividerHeight;
        // Counts visible children only, so hidden ones leave no gap between slots.
        int index = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            Rect touchRect = itemRects.get(i);
            // Cleared first so a hidden child keeps an empty rectangle that indexAt never matches;
            // itemRects must hold an entry for every child.
            touchRect.set(0, 0, 0, 0);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            LinearLayout.LayoutParams params =
                    (LinearLayout.LayoutParams) child.getLayoutParams();

            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();

            childRect.left = contentLeft + tabWidth * index + params.leftMargin;
            childRect.right = contentLeft + tabWidth * (index + 1) - params.rightMargin;
            childRect.top = childTop + params.topMargin;
            childRect.bottom = childBottom - params.bottomMargin;
            touchRect.set(index * touchWidth, 0, touchWidth * (index + 1), height);
            Gravity.apply(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, childWidth,
                    childHeight, childRect, layoutRect);
            child.layout(layoutRect.left, layoutRect.top,
                    layoutRect.right, layoutRect.bottom);
            index++;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the widest visible child plus its margins, at least the suggested minimum;
        // height always asks for barHeight. childState carries the children's too-small flags into
        // both results.
        int count = getChildCount();
        leftInset = 0;
        rightInset = 0;
        int maxChildWidth = 0;
        int childState = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            maxChildWidth = Math.max(maxChildWidth, child.getMeasuredWidth() +
                    params.leftMargin + params.rightMargin);
            childState = combineMeasuredStates(childState, child.getMeasuredState());
        }
        int widthSize = maxChildWidth + leftInset + rightInset;
        widthSize = Math.max(widthSize, getSuggestedMinimumWidth());
        widthSize = resolveSizeAndState(widthSize, widthMeasureSpec, childState);
        int heightSize = resolveSizeAndState(barHeight, heightMeasureSpec,
                childState << MEASURED_HEIGHT_STATE_SHIFT);
        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * Affects only items added later, since HierarchyListener assigns the listener when a child is
     * added.
     */
    protected void setChildOnSelectedChangeListener(BottomBarItem.OnSelectedListener listener) {
        itemSelectionListener = listener;
    }

    @Override
    public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener listener) {
        // Stores the listener as the internal listener's delegate, which calls it after its own
        // handling.
        hierarchyListener.delegate = listener;
    }

    /**
     * Register a callback to be invoked when an item in this TabBar has been selected.
     *
     * @param listener The callback that will run
     */
    public void setOnSelectoinChangeListener(OnSelectionChangeListener listener) {
        tabSelectionListener = listener;
    }

    /**
     * Set the selected tab control.
     *
     * @param id The id of selected ID
     */
    public void setSelection(int id) {
        // Reselecting the current id does nothing, and -1 clears the selection but still notifies
        // with -1. An item that is disabled or not focusable ignores the focus change, yet
        // focusedId is still updated. The items change focus under suppression, so the listener
        // hears the new id once.
        if (id != View.NO_ID && id == focusedId) {
            return;
        }
        suppressSelection = true;
        if (focusedId != View.NO_ID) {
            setItemFocused(focusedId, false);
        }
        if (id != View.NO_ID) {
            setItemFocused(id, true);
        }
        suppressSelection = false;
        setFocusedId(id);
    }

    public void setTopDivider(Drawable topDivider) {
        this.topDivider = topDivider;
        // getIntrinsicHeight is -1 for drawables without an intrinsic size, such as a colour; they
        // take the bar's divider height.
        dividerHeight = topDivider != null ? topDivider.getIntrinsicHeight() : 0;
        if (dividerHeight < 0) {
            dividerHeight = getResources().getDimensionPixelSize(Resources2.Dimen.bottom_bar_divider_height);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        if (getVisibility() != visibility) {
            // The animation starts before the change takes effect; INVISIBLE and GONE both slide
            // out, and setting the current value again does nothing.
            animateSlide(visibility == View.VISIBLE);
            super.setVisibility(visibility);
        }
    }

    /**
     * Tracks children: it gives items ids and the selection callback, and keeps itemRects the same
     * length as the child list.
     */
    private class HierarchyListener implements ViewGroup.OnHierarchyChangeListener {
        private ViewGroup.OnHierarchyChangeListener delegate;

        @Override
        public void onChildViewAdded(View parent, View child) {
            if (parent == BottomTabBar.this) {
                // When implicit adding occurs, generate an ID dynamically
                if (child instanceof BottomBarItem) {
                    int id = child.getId();
                    if (id == View.NO_ID) {
                        // Items need an id because the selection is stored and looked up by id.
                        id = View.generateViewId();
                        child.setId(id);
                    }
                    BottomBarItem childItem = (BottomBarItem) child;
                    childItem.setOnSelectedListener(itemSelectionListener);
                    // isFocused is the item's selection flag, such as from its state_focused
                    // attribute; the id is recorded and published without unfocusing other items.
                    if (child.isFocused()) {
                        setFocusedId(id);
                    }
                }
            }

            if (delegate != null) {
                delegate.onChildViewAdded(parent, child);
            }

            // Added for every child, item or not, so indices in itemRects match child indices.
            Rect touchRect = new Rect();
            itemRects.add(touchRect);
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            if (parent == BottomTabBar.this) {
                if (child instanceof BottomBarItem) {
                    BottomBarItem childItem = (BottomBarItem) child;
                    // Detached so a removed item can no longer move the bar's selection.
                    childItem.setOnSelectedListener(null);
                }
            }

            if (delegate != null) {
                delegate.onChildViewRemoved(parent, child);
            }

            if (itemRects.size() > 0) {
                // Only the count matters here, as onLayout rewrites every rectangle by child
                // index.
                itemRects.remove(itemRects.size() - 1);
            }
        }
    }


    /**
     * Interface definition for a callback to be invoked when an item in this BottomTabBar has been selected.
     */
    public interface OnSelectionChangeListener {
        /**
         * tabControlId is the selected item's view id, or -1 after setSelection(-1).
         */
        public void onSelectionChanged(BottomTabBar bar, int tabControlId);
    }

    /**
     * Runs when an item reports a change of its selection flag, and ignores callbacks caused by
     * the bar's own focus changes. The previously selected item is unfocused under suppression; a
     * report of true then records and publishes the item's id, while a report of false leaves
     * focusedId unchanged and notifies no one.
     */
    private class ItemSelectedHandler implements BottomBarItem.OnSelectedListener {
        @Override
        public void onSelected(BottomBarItem item, boolean isFocused) {
            if (suppressSelection) {
                return;
            }
            suppressSelection = true;
            if (focusedId != View.NO_ID) {
                setItemFocused(focusedId, false);
            }
            suppressSelection = false;
            int id = item.getId();
            if (isFocused) {
                setFocusedId(id);
            }
        }
    }
}

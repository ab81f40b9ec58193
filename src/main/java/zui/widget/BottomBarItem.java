/*
 * Implements one tab of a bottom bar: it inflates an image-plus-text layout, fills it from the
 * src, text, textColor, textSize and state_focused attributes, and hides whichever part has no
 * content. The focused flag is the item's selection state, kept apart from View focus. The parent
 * bar feeds each gesture to handleTouch, which tracks press and cancel flags and, on a completed
 * tap inside the item, calls setFocusState to play a scale animation and notify the
 * OnSelectedListener. updateDrawableState draws the pressed or resting look by pushing a state set
 * into the drawable and picking the text colour through resolveTextColor.
 */
package zui.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import zui.resource.Resources2;

public class BottomBarItem extends LinearLayout implements View.OnTouchListener {
    /**
     * Set on a down and cleared on up, cancel or a move out; an up selects the item only while it
     * is still set.
     */
    private boolean pressed;
    private boolean focused;
    /**
     * When false, updateDrawableState and setFocusState do nothing, and handleTouch marks each
     * press as skipped so its up never selects.
     */
    private boolean focusable = true;
    /**
     * Set when the finger leaves the item or the bar calls cancelPress, and reset on the next
     * down; while set, an up does not select.
     */
    private boolean touchCancelled;
    /**
     * Snapshot of !focusable taken at each down, so the whole gesture is judged by the value it
     * started with.
     */
    private boolean focusSkipped;

    private LinearLayout container;
    private Drawable imageDrawable;
    private String text;
    private ColorStateList textColor;
    private TextView textView;
    private ImageView imageView;

    private Context context;

    private OnSelectedListener selectedListener;
    /**
     * Reused on every move event that arrives without a touch rectangle, so no Rect is allocated
     * per event.
     */
    private final Rect globalRect = new Rect();

    /**
     * Colour for disabled text in resolveTextColor; the bar overwrites it through
     * setTextDisabledColor.
     */
    private int textDisabledColor;

    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBarItem(final Context context, AttributeSet attrs, int defStyle) {
        // The three-argument form falls back to the Theme_Zui style resource for attribute
        // defaults.
        this(context, attrs, defStyle, Resources2.Style.Theme_Zui);
    }

    public BottomBarItem(final Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);

        this.context = context;

        TypedArray array = context.obtainStyledAttributes(attrs, Resources2.Styleable.BottomBarItem, defStyle, defStyleRes);

        imageDrawable = array.getDrawable(Resources2.Styleable.BottomBarItem_android_src);
        text = array.getString(Resources2.Styleable.BottomBarItem_android_text);
        textColor = array.getColorStateList(Resources2.Styleable.BottomBarItem_android_textColor);
        int textSize = array.getDimensionPixelSize(Resources2.Styleable.BottomBarItem_android_textSize, 0);
        // The starting selection state comes from the state_focused attribute; initViews applies
        // its look at once.
        focused = array.getBoolean(Resources2.Styleable.BottomBarItem_android_state_focused, false);
        array.recycle();

        // Must run before applyTextSize and setText, since both use textView, which only exists
        // after inflation.
        initViews(context);

        applyTextSize(textSize);

        if (text != null) {
            setText(text);
        }
        if (imageDrawable != null) {
            imageView.setImageDrawable(imageDrawable);
        }
        // Hides the text view for null or empty text and the image view when there is no drawable.
        updateVisibility();
    }

    /**
     * Applies the given size, or when none was given (0) a default: an item without an image gets
     * the large size and one with an image the regular size, so this runs after imageDrawable is
     * read.
     */
    private void applyTextSize(int textSize) {
        if (0 == textSize) {
            if (imageDrawable == null) {
                textSize = getResources().getDimensionPixelSize(Resources2.Dimen.bottom_bar_item_text_size_large);
            } else {
                textSize = getResources().getDimensionPixelSize(Resources2.Dimen.bottom_bar_item_text_size);
            }
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    private void initViews(Context context) {
        // Inflates into this view and attaches the result, so the ids below are found among its
        // own children.
        LayoutInflater.from(context).inflate(Resources2.Layout.bottom_bar_item, this, true);
        imageView = (ImageView) findViewById(Resources2.Id.bottombar_item_image);
        textView = (TextView) findViewById(Resources2.Id.bottombar_item_text);
        // Without a textColor attribute the inflated text view's colours become the list, so
        // resolveTextColor normally has one to read.
        if (textColor == null) {
            textColor = textView.getTextColors();
        }
        textDisabledColor = getResources().getColor(Resources2.Color.bottom_tabbar_item_text_disabled);
        container = (LinearLayout) findViewById(Resources2.Id.bottombar_item_container);
        // onTouch returns false, so this listener consumes nothing; touches are handled through
        // handleTouch, which the bar calls.
        container.setOnTouchListener(this);
        updateDrawableState(focused);
    }

    /**
     * True paints the pressed look and false the resting one; a state-list drawable then yields
     * the matching child through getCurrent. After a tap selects the item the pressed look from
     * its down stays, because the cancel paths only reset items that are not focused.
     */
    private void updateDrawableState(boolean focused) {
        if (isEnabled() && focusable) {
            if (imageDrawable != null) {
                if (focused) {
                    imageDrawable.setState(new int[]{android.R.attr.state_pressed});
                } else {
                    imageDrawable.setState(new int[]{android.R.attr.state_enabled});
                }
                imageView.setImageDrawable(imageDrawable.getCurrent());
            }
            if (text != null) {
                textView.setTextColor(resolveTextColor(focused, true));
            }
            invalidate();
        }
    }

    /**
     * Grows the image from 80% to full size on both axes over 300 ms; the overshoot interpolator
     * carries it briefly past full size before it settles.
     */
    private void animateScale() {
        AnimatorSet scaleUp = new AnimatorSet();

        ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(imageView, View.SCALE_X, 0.8f, 1f);
        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(imageView, View.SCALE_Y, 0.8f, 1f);
        scaleUp.setDuration(300);
        scaleUp.setInterpolator(new OvershootInterpolator());
        scaleUp.play(scaleUpX).with(scaleUpY);
        scaleUp.start();
    }

    private void updateVisibility() {
        if (text == null || text.length() == 0) {
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
        }
        if (imageDrawable == null) {
            imageView.setVisibility(GONE);
        } else {
            imageView.setVisibility(VISIBLE);
        }
    }

    /**
     * Stores the flag, animates and notifies even when the new value is false; the bar's listener
     * uses the callback to unfocus the previously selected item.
     */
    private void setFocusState(boolean focused) {
        if (isEnabled() && focusable) {
            this.focused = focused;
            animateScale();
            if (selectedListener != null) {
                selectedListener.onSelected(this, this.focused);
            }
        }
    }

    /**
     * Called by the bar when a gesture moves to another item or outside the bar, so this item's
     * pending up will not select it; its look resets unless it is the selected item.
     */
    void cancelPress() {
        touchCancelled = true;
        if (!focused) {
            updateDrawableState(false);
        }
    }

    /**
     * visibleRect is this item's touch rectangle in the bar's coordinates, matched against the
     * event's own x and y, which the bar passes unchanged. With a null rectangle the item's global
     * visible rect is tested against raw screen coordinates instead. Every handled action returns
     * true; any other returns false.
     */
    boolean handleTouch(View v, MotionEvent evt, Rect visibleRect) {
        boolean consumed;
        // Masking drops the pointer index so pointer-down and pointer-up match the cases below.
        final int action = evt.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_DOWN:
                // UI feedback; not a click yet
                touchCancelled = false;
                pressed = true;
                focusSkipped = !focusable;
                updateDrawableState(true);
                v.playSoundEffect(SoundEffectConstants.CLICK);
                consumed = true;
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                // Selects only when the gesture was pressed, not cancelled and not skipped, and
                // the item is not already selected, so tapping the selected item sends no
                // callback.
                if (!touchCancelled && !focused && pressed && !focusSkipped) {
                    setFocusState(true);
                }
                pressed = false;
                consumed = true;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                pressed = false;
                // A selected item keeps its pressed look when a gesture on it is cancelled.
                if (!focused && !focusSkipped) {
                    updateDrawableState(false);
                }
                consumed = true;
                break;
            case MotionEvent.ACTION_MOVE:
                final boolean contains;
                if (visibleRect == null) {
                    getGlobalVisibleRect(globalRect);
                    contains = globalRect.contains((int) evt.getRawX(), (int) evt.getRawY());
                } else {
                    contains = visibleRect.contains((int) evt.getX(), (int) evt.getY());
                }
                if (contains) {
                    consumed = true;
                } else {
                    // Leaving the item ends the gesture: a later up will not select, even if the
                    // finger comes back inside.
                    touchCancelled = true;
                    pressed = false;
                    if (focused || focusSkipped) {
                        consumed = true;
                    } else {
                        updateDrawableState(false);
                        consumed = true;
                    }
                }
                break;
            default:
                consumed = false;
                break;
        }
        return consumed;
    }

    /**
     * When focused, this uses the list's colour for an enabled, focused item (0 only if no entry
     * matches), otherwise its default colour. Disabled always uses textDisabledColor, and a null list falls
     * back to white.
     */
    private int resolveTextColor(boolean focused, boolean enabled) {
        int result;
        if (!enabled) {
            result = this.textDisabledColor;
        } else {
            if (textColor != null) {
                if (focused) {
                    result = textColor.getColorForState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused}, 0);
                } else {
                    result = textColor.getDefaultColor();
                }
            } else {
                Log.e("BottomBarItem", "mTextColor is null!");
                result = context.getResources().getColor(android.R.color.white);
            }
        }
        return result;
    }


    public Drawable getImageResource() {
        return imageDrawable;
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public ColorStateList getTextColor() {
        return textColor;
    }

    /**
     * Returns the selection flag rather than View focus; the bar reads it when an item is added.
     */
    @Override
    public boolean isFocused() {
        return focused;
    }

    /**
     * This is the image view's selected state, independent of the focused flag; the bar's addView
     * reads it.
     */
    @Override
    public boolean isSelected() {
        if (imageView != null) {
            return imageView.isSelected();
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    /**
     * The image view's new drawable state, with or without the enabled state, is copied into the
     * drawable so a state list shows its matching child. Disabled text takes textDisabledColor.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (imageView != null) {
            imageView.setEnabled(enabled);
            if (imageDrawable != null) {
                imageDrawable.setState(imageView.getDrawableState());
                imageView.setImageDrawable(imageDrawable.getCurrent());
            }
        }
        if (textView != null) {
            textView.setTextColor(resolveTextColor(focused, enabled));
            textView.setEnabled(enabled);
        }
        invalidate();
    }

    /**
     * The look is updated first so it changes even when setFocusState ignores the call;
     * setFocusState then records the flag and notifies the listener, which the bar uses to move
     * selection.
     */
    public void setFocused(boolean focused) {
        updateDrawableState(focused);
        setFocusState(focused);
    }

    /**
     * A null drawable hides the image view but leaves imageDrawable as it was.
     */
    public void setImageResource(Drawable drawable) {
        if (null != drawable) {
            this.imageDrawable = drawable;
            imageView.setImageDrawable(drawable);
            imageView.setVisibility(VISIBLE);
        } else {
            imageView.setVisibility(GONE);
        }
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        selectedListener = listener;
    }

    @Override
    public void setSelected(boolean selected) {
        if (imageView != null) {
            imageView.setSelected(selected);
            invalidate();
        }
    }

    /**
     * Resource id 0 hides the text view and leaves the stored text unchanged; otherwise the
     * resolved string is stored so updateDrawableState sees non-null text.
     */
    public void setText(int resId) {
        if (0 != resId) {
            this.textView.setText(resId);
            this.text = textView.getText().toString();
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Only null hides the text view; an empty string keeps it visible.
     */
    public void setText(String text) {
        this.text = text;
        if (null != text) {
            this.textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public void setTextColor(ColorStateList color) {
        this.textColor = color;
        // The colour is picked with the current selection flag and the text view's enabled state,
        // so a disabled item keeps its disabled colour.
        textView.setTextColor(resolveTextColor(focused, textView.isEnabled()));
    }

    public void setTextDisabledColor(int color) {
        this.textDisabledColor = color;
    }

    public interface OnSelectedListener {
        /**
         * isFocused is the item's new selection flag.
         */
        void onSelected(BottomBarItem item, boolean isFocused);
    }

}

/*
 * Robolectric tests of BottomTabBar and BottomBarItem under the zui theme. They cover touch
 * selection and its listener, the slide started when the bar is hidden, the size and place of the
 * top divider, the selected label's colour, and an item's image and styled text size. Most tests
 * first lay out three items in a 300 by 100 bar, so touches and bounds can be checked in pixels.
 */
package zui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zui.resource.Resources2;

@RunWith(RobolectricTestRunner.class)
public class BottomTabBarTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), Resources2.Style.Theme_Zui);
    private final BottomTabBar bar = new BottomTabBar(context, null);
    private final BottomBarItem[] items = new BottomBarItem[3];

    /**
     * Item ids run from 1 to 3, one above their index, so the ids the listener reports can be told
     * apart from child positions.
     */
    private void layOut() {
        for (int i = 0; i < items.length; i++) {
            items[i] = new BottomBarItem(context);
            items[i].setId(i + 1);
            items[i].setText("Tab " + i);
            bar.addView(items[i]);
        }
        bar.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 300, 100);
    }

    private void touch(int action, float x) {
        // y is always 50, halfway down the 100-pixel bar, so only x chooses the item.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 50, 0));
    }

    @Test
    public void touchingTheSecondItemNotifiesItsIdAndUnfocusesTheFirst() {
        layOut();
        List<Integer> heard = new ArrayList<>();
        bar.setOnSelectoinChangeListener((b, id) -> heard.add(id));
        // Selecting id 1 is expected to notify as well, which is why the heard list starts with 1.
        bar.setSelection(1);

        // x 150 lies in the middle third of the 300-pixel bar, which holds the item with id 2.
        touch(MotionEvent.ACTION_DOWN, 150);
        touch(MotionEvent.ACTION_UP, 150);

        assertEquals(List.of(1, 2), heard);
        assertEquals(2, bar.getSelectedItemId());
        assertTrue(items[1].isFocused());
        assertFalse(items[0].isFocused());
    }

    @Test
    public void hidingTheBarStartsItsSlideDown() {
        layOut();
        bar.setVisibility(View.GONE);

        Animation slide = bar.getAnimation();
        slide.initialize(300, 100, 300, 100);
        Transformation t = new Transformation();
        // The first sample, at time 0, fixes the animation's start, so the sample at its duration
        // reads the last frame. That frame is expected to be shifted down by the bar's full height
        // of 100.
        slide.getTransformation(0, t);
        slide.getTransformation(slide.getDuration(), t);
        float[] values = new float[9];
        t.getMatrix().getValues(values);
        assertEquals(100f, values[Matrix.MTRANS_Y], 0.5f);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void aBarLaidOutRightOfItsParentsEdgeSelectsTheTouchedTabAndDrawsItsDividerOverItself() {
        layOut();
        // Its intrinsic height of 2 is expected to be used as the divider's height. A
        // ColorDrawable, as in the next test, has no intrinsic height and reports -1.
        ShapeDrawable divider = new ShapeDrawable();
        divider.setIntrinsicHeight(2);
        bar.setTopDivider(divider);
        // Only the bar moves, to left 100 in its parent. Touch x 120 is read in the bar's own
        // coordinates and lands in the second item; subtracting that left would give 20, which is
        // in the first item.
        bar.layout(100, 0, 400, 100);
        bar.draw(new Canvas(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888)));

        touch(MotionEvent.ACTION_DOWN, 120);
        touch(MotionEvent.ACTION_UP, 120);

        assertEquals(2, bar.getSelectedItemId());
        assertEquals(new Rect(0, 0, 300, 2), divider.getBounds());
    }

    @Test
    public void aDividerWithoutAnIntrinsicHeightIsDrawnAtTheBarsDividerHeight() {
        layOut();
        ColorDrawable divider = new ColorDrawable(Color.GRAY);
        bar.setTopDivider(divider);
        bar.draw(new Canvas(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888)));

        // With no intrinsic height, the divider is expected to take this dimension. Checking that
        // it is positive keeps the test from accepting a zero-height divider.
        int height = context.getResources().getDimensionPixelSize(Resources2.Dimen.bottom_bar_divider_height);
        assertTrue(height > 0);
        assertEquals(new Rect(0, 0, 300, height), divider.getBounds());
    }

    @Test
    public void theSelectedTabsLabelTakesTheFocusedColour() {
        layOut();
        // Id 2 is items[1], since ids start at 1.
        bar.setSelection(2);

        TextView label = items[1].findViewById(Resources2.Id.bottombar_item_text);
        assertEquals(0xFF1E88E5, label.getCurrentTextColor());
    }

    @Test
    public void anItemShowsAnImageGivenLater() {
        BottomBarItem item = new BottomBarItem(context);
        ColorDrawable image = new ColorDrawable(Color.RED);
        item.setImageResource(image);

        ImageView view = item.findViewById(Resources2.Id.bottombar_item_image);
        assertSame(image, view.getDrawable());
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    @Test
    public void anItemsStyledTextSizeSizesItsLabel() {
        // A px size is not scaled by density, so the label is expected at exactly 30.
        BottomBarItem item = new BottomBarItem(context, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textSize, "30px").build());

        TextView label = item.findViewById(Resources2.Id.bottombar_item_text);
        assertEquals(30f, label.getTextSize(), 0f);
    }
}

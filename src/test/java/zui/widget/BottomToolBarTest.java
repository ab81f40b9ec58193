/*
 * Robolectric tests of a BottomToolBar with four columns. Items that do not fit go into a More
 * slot whose dialog lists them. Touches are matched to items even when the bar is laid out away
 * from its parent's left edge. heard collects the ids reported to the selection listener.
 */
package zui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import zui.resource.Resources2;

@RunWith(RobolectricTestRunner.class)
public class BottomToolBarTest {

    private final List<Integer> heard = new ArrayList<>();

    /** A tool bar of four columns holding the given number of items, laid out from left to right. */
    private BottomToolBar layOut(int count, int left, int right) {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), Resources2.Style.Theme_Zui);
        BottomToolBar bar = new BottomToolBar(context, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.columnCount, "4").build());
        for (int i = 1; i <= count; i++) {
            BottomBarItem item = new BottomBarItem(context);
            item.setId(i);
            item.setText("Item " + i);
            bar.addView(item);
        }
        // Called by hand, since items added in code are never inflated; the More slot is expected
        // to exist once this has run.
        bar.onFinishInflate();
        bar.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        bar.layout(left, 0, right, 100);
        // Set last, so nothing reported while the bar is being built is heard.
        bar.setOnSelectoinChangeListener((b, id) -> heard.add(id));
        return bar;
    }

    @Test
    public void itemsPastTheColumnsGoToMoreAndChoosingOneReportsItsId() {
        // Seven items in four columns: the dialog is expected to list three rows, items 5, 6 and
        // 7. So items 1 to 4 fill slots 0 to 3, and More takes slot 4.
        BottomToolBar bar = layOut(7, 0, 500);

        BottomBarItem more = (BottomBarItem) bar.getChildAt(4);
        assertEquals("More", more.getText().toString());
        // All five slots, four columns plus More, must end inside the 500-pixel width.
        for (int i = 0; i < 5; i++) {
            assertTrue("slot " + i + " inside the bar", bar.getChildAt(i).getRight() <= 500);
        }
        float x = (more.getLeft() + more.getRight()) / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 50, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 50, 0));
        // Runs the main looper's pending work, so the dialog is checked only after the click has
        // been handled.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView list = findList(dialog.getWindow().getDecorView());
        assertEquals(3, list.getAdapter().getCount());
        // Item 5 is disabled after the list was built, so a row is expected to follow its item's
        // enabled state at the moment it is clicked.
        bar.findViewById(5).setEnabled(false);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));
        assertTrue("a disabled row does nothing", heard.isEmpty() && dialog.isShowing());
        // Row 1 is item 6: choosing it should report 6 and close the dialog once the looper idles.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, list.getAdapter().getItemId(1));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(6), heard);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aToolBarLaidOutRightOfItsParentsEdgeReportsTheTouchedItem() {
        BottomToolBar bar = layOut(3, 100, 400);
        View second = bar.getChildAt(1);
        // The child's left and right are relative to the bar, so the event x is in the bar's
        // coordinates. It is not in the parent's, where the bar starts at 100.
        float x = (second.getLeft() + second.getRight()) / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 50, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 50, 0));

        assertEquals(List.of(2), heard);
    }

    /**
     * Depth-first search of the view tree for the first ListView; returns null when there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

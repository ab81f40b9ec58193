/*
 * Drives the zui widgets with touch and click events on a paused main looper. It idles the looper
 * after each step, so layout, dialogs and listeners finish before the next step reads them. The
 * toolbar tap opens an overflow dialog whose second row is chosen. A separately built ActionDialog
 * then has its first row chosen, and the window is saved last.
 */
package zui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.syteza.compass.CompassScreen;
import com.syteza.compass.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import zui.dialog.ActionDialog;
import zui.resource.Resources2;
import zui.widget.BottomToolBar;

/**
 * The zui library's example, used as another program would: a BottomToolBar with six items in
 * three columns (so "More" shows), then an ActionDialog menu. It prints both choices and writes a
 * PNG of the window (shot). The name keeps it out of the default test run; README.md gives the
 * command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryStart {

    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start and resume, giving it a window to show
        // content and dialogs.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Inflating through the Theme_Zui wrapper gives the toolbar's layout the zui style
        // attributes.
        ContextThemeWrapper context = new ContextThemeWrapper(activity, Resources2.Style.Theme_Zui);
        FrameLayout content = new FrameLayout(activity);
        // Passing the parent with attachToRoot false gives the bar FrameLayout layout params
        // without adding it yet.
        BottomToolBar bar = (BottomToolBar) LayoutInflater.from(context).inflate(R.layout.bottom_toolbar_example, content, false);
        content.addView(bar);
        // The listener receives the chosen item's resource id and prints it with its entry name.
        bar.setOnSelectoinChangeListener((b, id) -> System.out.println("Tool bar chose id " + id + " ("
                + activity.getResources().getResourceEntryName(id) + ")"));
        activity.setContentView(content);
        shadowOf(Looper.getMainLooper()).idle();

        // Child 3 is taken as the More slot; tapping it opens the overflow dialog.
        View more = bar.getChildAt(3);
        // Touch coordinates are relative to the bar, so the child's centre is its left-right
        // midpoint at half its height.
        float x = (more.getLeft() + more.getRight()) / 2f;
        float y = more.getHeight() / 2f;
        // A down then an up at one point makes a tap through the bar's own touch handling, rather
        // than a performClick.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The overflow items are listed in the last child of the dialog's contentPanel.
        ViewGroup panel = ShadowDialog.getLatestDialog().findViewById(R.id.contentPanel);
        ListView list = (ListView) panel.getChildAt(panel.getChildCount() - 1);
        // getView builds a row for position 1, so performItemClick has a view when choosing the
        // second overflow item.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, list.getAdapter().getItemId(1));
        shadowOf(Looper.getMainLooper()).idle();

        ActionDialog dialog = new ActionDialog.Builder(activity).setMenuActionListener(new ActionDialog.MenuActionListener() {
            @Override
            public void onMenuItemSelected(MenuItem item) {
                System.out.println("Menu chose " + item.getItemId() + " \"" + item.getTitle() + "\"");
            }

            @Override
            public void onMenuPrepared(Menu menu, View view) {
                menu.add(0, 1, 0, "Share");
                menu.add(0, 2, 1, "Delete");
            }
        }).create();
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = dialog.getListView();
        // Taps the first row, Share with id 1, which the listener prints.
        menu.performItemClick(menu.getChildAt(0), 0, menu.getAdapter().getItemId(0));
        shadowOf(Looper.getMainLooper()).idle();

        // Renders the activity's decor view into target/library.png.
        CompassScreen.shot(activity.getWindow().getDecorView(), "target/library.png");
    }
}

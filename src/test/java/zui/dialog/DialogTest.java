package zui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import com.syteza.compass.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogTest {
    private Activity activity;
    private boolean noWarnLater;
    private Boolean confirmedWith;
    private boolean cancelled;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Built as CompassActivity.showNetworkDialog() builds it, with framework strings. */
    private MessageDialog showNetworkDialog() {
        noWarnLater = true;
        MessageDialog dialog = new MessageDialog.Builder(activity).setTitle(android.R.string.dialog_alert_title).setMode(0)
                .setCheckbox(android.R.string.yes, true)
                .setItems(new String[]{"Network"}, new String[]{"Needs the network"}, 1)
                .setPositiveButton(android.R.string.ok, (d, which) -> confirmedWith = noWarnLater)
                .setNegativeButton(android.R.string.cancel, (d, which) -> cancelled = true)
                .setCheckedListener((button, checked) -> noWarnLater = checked)
                .setCancelable(false)
                .create();
        dialog.setAutoDismiss(false);
        dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        dialog.show();
        return dialog;
    }

    private static void click(MessageDialog dialog, int buttonId) {
        dialog.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void networkDialogShowsTitlePairedItemCheckedBoxAndTwoButtons() {
        MessageDialog dialog = showNetworkDialog();
        assertEquals("Attention", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        ViewGroup items = dialog.findViewById(R.id.scrollView).findViewById(R.id.contentPanel);
        assertEquals(1, items.getChildCount());
        assertEquals("Network", ((TextView) items.getChildAt(0).findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("Needs the network", ((TextView) items.getChildAt(0).findViewById(R.id.message)).getText().toString());
        CheckBox box = dialog.findViewById(android.R.id.checkbox);
        assertTrue(box.isShown() && box.isChecked());
        assertEquals("OK", ((TextView) dialog.findViewById(android.R.id.button1)).getText().toString());
        assertEquals("Cancel", ((TextView) dialog.findViewById(android.R.id.button2)).getText().toString());
        assertTrue(dialog.findViewById(android.R.id.button1).isShown() && dialog.findViewById(android.R.id.button2).isShown());
        assertFalse(dialog.findViewById(android.R.id.button3).isShown());
    }

    @Test
    public void uncheckThenOkConfirmsWithTheNewStateAndCloses() {
        MessageDialog dialog = showNetworkDialog();
        dialog.findViewById(android.R.id.checkbox).performClick();
        click(dialog, android.R.id.button1);
        assertEquals(Boolean.FALSE, confirmedWith);
        assertFalse(cancelled);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelRunsItsListenerAndBackIsSwallowed() {
        MessageDialog dialog = showNetworkDialog();
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0, 0, 0, 0, KeyEvent.FLAG_TRACKING));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertFalse(cancelled);
        click(dialog, android.R.id.button2);
        assertTrue(cancelled);
        assertNull(confirmedWith);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void detailedInformationListsEachTitleAndSubtitleOnItsOwnLine() {
        MessageDialog dialog = new MessageDialog.Builder(activity).setMode(1)
                .setItems(new String[]{"A", "B"}, new String[]{"1", "2"}, 0).create();
        dialog.show();
        String separator = activity.getString(R.string.message_dialog_paired_message_separator);
        TextView info = dialog.findViewById(R.id.contentPanel).findViewById(4097);
        assertEquals("A" + separator + " 1\nB" + separator + " 2", info.getText().toString());
        assertTrue(info.isShown());
    }

    @Test
    public void actionDialogShowsItsViewAndButton() {
        TextView custom = new TextView(activity);
        custom.setText("more");
        ActionDialog dialog = new ActionDialog.Builder(activity)
                .setButton(android.R.string.cancel, (d, which) -> cancelled = true)
                .setCustomView(custom).create();
        dialog.show();
        assertTrue(custom.isShown());
        View button = dialog.findViewById(android.R.id.button2);
        assertEquals("Cancel", ((TextView) button).getText().toString());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled);
        assertFalse(dialog.isShowing());
    }
}

/*
 * Builds MessageDialog and ActionDialog on a Robolectric activity and checks what they show and
 * how their buttons, list items, adapters and text watchers respond. Listener lambdas write into
 * the test's fields, so each assertion reads what a click did. The main looper is idled after
 * clicks, so posted dismissals run first. Two tests reach the wrapped
 * com.syteza.dialog.message.MessageDialog through delegate for the adapter and watcher calls.
 */
package zui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.DataSetObserver;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.syteza.compass.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import zui.widget.ItemProvider;

@RunWith(RobolectricTestRunner.class)
public class DialogTest {
    private Activity activity;
    /**
     * Mirrors the checkbox through the checked listener; the positive button copies it into
     * confirmedWith.
     */
    private boolean noWarnLater;
    /**
     * Boxed, so null can mean the positive button never ran, as distinct from a confirmed false.
     */
    private Boolean confirmedWith;
    private boolean cancelled;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Built as CompassActivity.showNetworkDialog() builds it, with framework strings. */
    private MessageDialog showNetworkDialog() {
        // Starts true to match the checked state passed to setCheckbox below.
        noWarnLater = true;
        // Each button and checkbox listener writes into a field of the test, so the assertions can
        // tell which one ran.
        MessageDialog dialog = new MessageDialog.Builder(activity).setTitle(android.R.string.dialog_alert_title).setMode(0)
                .setCheckbox(android.R.string.yes, true)
                .setItems(new String[]{"Network"}, new String[]{"Needs the network"}, 1)
                .setPositiveButton(android.R.string.ok, (d, which) -> confirmedWith = noWarnLater)
                .setNegativeButton(android.R.string.cancel, (d, which) -> cancelled = true)
                .setCheckedListener((button, checked) -> noWarnLater = checked)
                .setCancelable(false)
                .create();
        dialog.setAutoDismiss(false);
        // Returning true consumes the back key, so back is handled by this listener instead of the
        // dialog.
        dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        dialog.show();
        return dialog;
    }

    private static void click(MessageDialog dialog, int buttonId) {
        dialog.findViewById(buttonId).performClick();
        // Idling runs whatever the click posted, such as the dismissal, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** CompassActivity's Cancel exits the process, so the negative button is tried here. */
    @Test
    public void cancelRunsItsListenerAndCloses() {
        MessageDialog dialog = showNetworkDialog();
        // button2 is the framework's negative-button id, here Cancel.
        click(dialog, android.R.id.button2);
        assertTrue(cancelled);
        // Still null, so the positive listener never ran.
        assertNull(confirmedWith);
        // The dialog closes even though auto-dismiss was turned off when it was built.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void detailedInformationListsEachTitleAndSubtitleOnItsOwnLine() {
        MessageDialog dialog = new MessageDialog.Builder(activity).setMode(1)
                .setItems(new String[]{"A", "B"}, new String[]{"1", "2"}, 0).create();
        dialog.show();
        String separator = activity.getString(R.string.message_dialog_paired_message_separator);
        // The info text view is looked up by its numeric id inside contentPanel.
        TextView info = dialog.findViewById(R.id.contentPanel).findViewById(4097);
        // Each line is a title, the separator string, a space and the subtitle, joined by newlines
        // with none at the end. For the first item that gives A, then the separator, then " 1".
        assertEquals("A" + separator + " 1\nB" + separator + " 2", info.getText().toString());
        assertTrue(info.isShown());
    }

    @Test
    public void actionDialogShowsItsViewAndButton() {
        TextView custom = new TextView(activity);
        custom.setText("more");
        // setButton fills button2, the slot the test finds below.
        ActionDialog dialog = new ActionDialog.Builder(activity)
                .setButton(android.R.string.cancel, (d, which) -> cancelled = true)
                .setCustomView(custom).create();
        dialog.show();
        assertTrue(custom.isShown());
        View button = dialog.findViewById(android.R.id.button2);
        // The label comes from android.R.string.cancel, which resolves to the English Cancel here.
        assertEquals("Cancel", ((TextView) button).getText().toString());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void actionDialogMenuListsItsItemsAndHandsOnTheTappedOne() {
        MenuItem[] selected = new MenuItem[1];
        // onMenuPrepared fills the menu, and the list shows the items in their order values, 0 and
        // then 1.
        ActionDialog dialog = new ActionDialog.Builder(activity).setMenuActionListener(new ActionDialog.MenuActionListener() {
            @Override
            public void onMenuItemSelected(MenuItem item) {
                selected[0] = item;
            }

            @Override
            public void onMenuPrepared(Menu menu, View view) {
                menu.add(0, 7, 0, "Share");
                menu.add(0, 8, 1, "Delete");
            }
        }).create();
        dialog.show();
        // Idling runs the list's layout, so its child rows exist to count.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = dialog.getListView();
        assertEquals(2, list.getChildCount());
        assertEquals("Share", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("Delete", ((TextView) list.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());
        // Position 1 with id 8 taps Delete. The listener receives the MenuItem itself, and the
        // dialog then closes.
        list.performItemClick(list.getChildAt(1), 1, 8);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, selected[0].getItemId());
        assertEquals("Delete", selected[0].getTitle().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void warningMessageStaysWhenItsAdapterReportsAChange() {
        DataSetObserver[] observer = new DataSetObserver[1];
        // A one-item provider that keeps the observer the dialog registers, so the test can fire a
        // change later.
        ItemProvider provider = new ItemProvider() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public CharSequence getItemTitle(int position) {
                return "Network";
            }

            @Override
            public void registerObserver(DataSetObserver dataSetObserver) {
                observer[0] = dataSetObserver;
            }
        };
        // A message plus, through the delegate, an adapter. The change fired below must not
        // replace the message.
        MessageDialog dialog = new MessageDialog.Builder(activity).setMode(0).setMessage(android.R.string.ok).create();
        ((com.syteza.dialog.message.MessageDialog) dialog.delegate).setAdapter(provider, 1);
        dialog.show();
        // Firing the change after show; the panel must still hold only the message view, showing
        // OK.
        observer[0].onChanged();
        ViewGroup panel = dialog.findViewById(R.id.scrollView).findViewById(R.id.contentPanel);
        assertEquals(1, panel.getChildCount());
        TextView message = panel.findViewById(R.id.message);
        assertEquals("OK", message.getText().toString());
        assertTrue(message.isShown());
    }

    @Test
    public void editorTakesTextAfterItsWatcherIsCleared() {
        // Mode 2 provides an editor under the framework id android.R.id.edit.
        MessageDialog dialog = new MessageDialog.Builder(activity).setMode(2).create();
        dialog.show();
        com.syteza.dialog.message.MessageDialog delegate = (com.syteza.dialog.message.MessageDialog) dialog.delegate;
        delegate.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Setting a watcher and then clearing it with null must leave the editor working, so text
        // set afterwards reads back unchanged.
        delegate.setTextWatcher(null);
        EditText edit = dialog.findViewById(android.R.id.edit);
        edit.setText("Home");
        assertEquals("Home", edit.getText().toString());
    }
}

/*
 * Keeps a dialog's texts, listeners and views apart from the Dialog object, which calls in at each
 * stage. BaseBuilder.apply copies the caller's choices in, setupDialog installs layoutRes,
 * bindViews finds the title, divider and content views, and setupViews fills title, content and
 * buttons. onDialogShow and onDialogStop then run on each show and stop. A button click never
 * calls its listener directly: it posts the listener and then a dismiss to messageHandler on the
 * main looper, so the listener always runs before the dialog closes. layoutRes and
 * listItemLayoutRes are not set here and must hold layouts before setupDialog and apply read them.
 */
package com.syteza.dialog.message;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import zui.resource.Resources2;

/**
 * Controller behind zui.dialog.BaseDialog: inflates layoutRes into the window, fills the title,
 * content and button panels, and passes each button click to its listener through messageHandler
 * before the dialog closes.
 */
public class BaseDialog {
    /**
     * Kept apart from the button codes: BUTTON_POSITIVE, BUTTON_NEGATIVE and BUTTON_NEUTRAL are
     * -1, -2 and -3, so the value 1 never clashes with a click message.
     */
    private static final int MSG_DISMISS = 1;

    protected final Context context;
    /**
     * The Dialog this controller serves; list clicks and the handler report to it and dismiss it.
     */
    protected final DialogInterface dialogInterface;
    protected final Window window;
    protected final LayoutInflater inflater;
    /**
     * Set by setupDialog and read by bindViews and setupViews, so it is null until setupDialog has
     * run.
     */
    protected View decorView;
    /**
     * The whole window content; it must contain the Resources2 ids that bindViews and setupViews
     * look up.
     */
    protected int layoutRes;
    /**
     * Row layout for itemList entries; apply hands it to an ArrayAdapter with android.R.id.text1
     * as the text view, so it must contain that id and be set before apply.
     */
    protected int listItemLayoutRes;
    /**
     * Set only on the legacy (non-compact) look; the zui look centres its texts.
     */
    protected boolean isLegacy;

    protected CharSequence title;
    protected CharSequence message;
    /**
     * 0 keeps the layout's own text style, because setTextWithAppearance applies only non-zero
     * values.
     */
    protected int titleAppearance;
    protected int messageAppearance;
    protected TextView titleView;
    protected TextView messageView;
    protected View titleDivider;
    /**
     * Found by bindViews; populateContent adds the list and the custom view to it, after the
     * message.
     */
    protected ViewGroup contentPanel;

    /**
     * Created by BaseBuilder.apply only when there is an adapter or an itemList; null means no
     * list is shown.
     */
    protected ListView listView;
    protected ListAdapter listAdapter;
    protected Drawable listDivider;
    protected boolean showListDivider;

    /**
     * A ready-made view takes priority; viewLayoutResId is inflated only when view is null.
     */
    protected View view;
    protected int viewLayoutResId;

    /**
     * Drawn between the buttons when set.
     */
    protected Drawable dividerDrawable;
    /**
     * The number of visible buttons after populateButtons, from 0 to 3.
     */
    protected int buttonCount;
    protected CharSequence positiveButtonText;
    protected CharSequence negativeButtonText;
    protected CharSequence neutralButtonText;
    /**
     * Reached only through messageHandler when its button is clicked; when null, a click just
     * closes the dialog.
     */
    protected DialogInterface.OnClickListener positiveMessage;
    protected DialogInterface.OnClickListener negativeMessage;
    protected DialogInterface.OnClickListener neutralMessage;

    /**
     * what is the button (DialogInterface.BUTTON_*) with its listener as obj, or MSG_DISMISS.
     */
    protected final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Both kinds of message run on the main looper, so listeners and dismissal happen on
            // the UI thread whichever thread posted them.
            if (msg.what == MSG_DISMISS) {
                dialogInterface.dismiss();
            } else {
                ((DialogInterface.OnClickListener) msg.obj).onClick(dialogInterface, msg.what);
            }
        }
    };

    private final View.OnClickListener buttonClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // setupButton attaches this listener only to button1, button2 and button3, so the last
            // branch stands for button3, the neutral button.
            int which = v.getId() == android.R.id.button1 ? DialogInterface.BUTTON_POSITIVE
                    : v.getId() == android.R.id.button2 ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_NEUTRAL;
            DialogInterface.OnClickListener listener = which == DialogInterface.BUTTON_POSITIVE ? positiveMessage
                    : which == DialogInterface.BUTTON_NEGATIVE ? negativeMessage : neutralMessage;
            if (listener != null) {
                // The button code and the listener travel in the message, so a positive click
                // becomes onClick(dialog, -1) in handleMessage.
                messageHandler.obtainMessage(which, listener).sendToTarget();
            }
            // Sent after the click message to the same handler, so the dialog closes only once the
            // listener has run; a button with no listener still closes it.
            messageHandler.obtainMessage(MSG_DISMISS).sendToTarget();
        }
    };

    /**
     * A plain holder that callers fill and apply copies into a BaseDialog; it does nothing until
     * apply is called.
     */
    public static class BaseBuilder {
        public final Context context;
        public final LayoutInflater inflater;
        public CharSequence title;
        public CharSequence message;
        public CharSequence positiveButtonText;
        public DialogInterface.OnClickListener positiveButtonListener;
        public CharSequence negativeButtonText;
        public DialogInterface.OnClickListener negativeButtonListener;
        public CharSequence neutralButtonText;
        public DialogInterface.OnClickListener neutralButtonListener;
        /**
         * The single button of an action dialog, shown in the negative slot.
         */
        public CharSequence buttonText;
        public DialogInterface.OnClickListener buttonListener;
        /**
         * Used as it is; when null, viewLayoutResId is inflated into the content panel instead.
         */
        public View view;
        public int viewLayoutResId;
        /**
         * Used only when adapter is null; each entry then becomes a row through an ArrayAdapter.
         */
        public CharSequence[] itemList;
        public ListAdapter adapter;
        /**
         * Receives list clicks as (dialog, position).
         */
        public DialogInterface.OnClickListener controller;
        public boolean cancelable = true;
        public DialogInterface.OnCancelListener cancelListener;
        public DialogInterface.OnDismissListener dismissListener;
        public DialogInterface.OnKeyListener keyListener;
        public boolean showDivider;

        public BaseBuilder(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * Must run before setupDialog and bindViews, which read what it copies in.
         */
        public void apply(final BaseDialog dialog) {
            dialog.title = title;
            dialog.message = message;
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveButtonText, positiveButtonListener);
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeButtonText, negativeButtonListener);
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, neutralButtonText, neutralButtonListener);
            // Applied after the three slots, so it replaces any negative button:
            // negativeButtonText "Cancel" together with buttonText "OK" shows only "OK" in the
            // negative slot.
            if (buttonText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, buttonText, buttonListener);
            }
            dialog.view = view;
            dialog.viewLayoutResId = viewLayoutResId;
            dialog.showListDivider = showDivider;
            ListAdapter listAdapter = adapter;
            // An explicit adapter takes priority; the ArrayAdapter uses whatever listItemLayoutRes
            // the dialog holds at this moment.
            if (listAdapter == null && itemList != null) {
                listAdapter = new ArrayAdapter<>(context, dialog.listItemLayoutRes, android.R.id.text1, itemList);
            }
            if (listAdapter != null) {
                dialog.listView = new ListView(context);
                dialog.listAdapter = listAdapter;
                // Without a controller the list still shows, but its clicks do nothing.
                if (controller != null) {
                    dialog.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                            // Called directly, unlike the button listeners, and before the dialog
                            // is dismissed.
                            controller.onClick(dialog.dialogInterface, position);
                            dialog.dialogInterface.dismiss();
                        }
                    });
                }
            }
        }
    }

    /**
     * Keeps the Dialog's interface and window; no views exist until setupDialog runs.
     */
    public BaseDialog(Context context, DialogInterface dialogInterface, Window window) {
        this.context = context;
        this.dialogInterface = dialogInterface;
        this.window = window;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Any value of which other than positive or negative fills the neutral slot. The change shows
     * only at the next populateButtons, not on buttons already on screen.
     */
    public void setButton(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            positiveButtonText = text;
            positiveMessage = listener;
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            negativeButtonText = text;
            negativeMessage = listener;
        } else {
            neutralButtonText = text;
            neutralMessage = listener;
        }
    }

    /**
     * Runs in Dialog.onCreate, before bindViews.
     */
    public void setupDialog() {
        // The feature must be requested before setContentView, or the window throws; the layout
        // supplies its own title view.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setContentView(layoutRes);
        decorView = window.getDecorView();
    }

    public void bindViews() {
        // Lookups may return null if layoutRes lacks an id; updateTitle checks titleView for that.
        titleView = decorView.findViewById(Resources2.Id.alertTitle);
        titleDivider = decorView.findViewById(Resources2.Id.titleDivider);
        contentPanel = decorView.findViewById(Resources2.Id.contentPanel);
        setupViews();
    }

    public void setupViews() {
        // Title, then content, then buttons, each reading the fields that apply copied in.
        updateTitle(title);
        populateContent(contentPanel);
        populateButtons((ViewGroup) decorView.findViewById(Resources2.Id.buttonPanel));
    }

    protected void setupMessageView(ViewGroup contentPanel) {
        // A content panel without the message id skips the message entirely.
        messageView = contentPanel.findViewById(Resources2.Id.message);
        if (messageView == null) {
            return;
        }
        // A null and an empty message both hide the view.
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            setTextWithAppearance(messageView, message, messageAppearance);
            applyDefaultStyle(messageView);
        }
    }

    /**
     * Message first, then the list, then the custom view.
     */
    protected void populateContent(ViewGroup contentPanel) {
        setupMessageView(contentPanel);
        if (listView != null) {
            listView.setAdapter(listAdapter);
            contentPanel.addView(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        View custom = view;
        if (custom == null && viewLayoutResId != 0) {
            // Inflated with the panel as parent to get its layout params but not attached; the
            // addView below attaches it.
            custom = inflater.inflate(viewLayoutResId, contentPanel, false);
        }
        if (custom != null) {
            contentPanel.addView(custom);
        }
    }

    /**
     * Shows a button for each text set and counts them; with none the panel is hidden.
     */
    protected void populateButtons(ViewGroup buttonPanel) {
        // Reset to 0 so that a repeated call counts afresh.
        buttonCount = 0;
        // setupButton returns 1 for each button it shows, so positive and negative texts without a
        // neutral one give 2.
        buttonCount += setupButton(buttonPanel, android.R.id.button1, positiveButtonText);
        buttonCount += setupButton(buttonPanel, android.R.id.button2, negativeButtonText);
        buttonCount += setupButton(buttonPanel, android.R.id.button3, neutralButtonText);
        // With buttons present, dividers go only between them, and only when the panel is a
        // LinearLayout and dividerDrawable is set.
        if (buttonCount == 0) {
            buttonPanel.setVisibility(View.GONE);
        } else if (dividerDrawable != null && buttonPanel instanceof LinearLayout) {
            ((LinearLayout) buttonPanel).setDividerDrawable(dividerDrawable);
            ((LinearLayout) buttonPanel).setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        }
    }

    private int setupButton(ViewGroup buttonPanel, int id, CharSequence text) {
        Button button = buttonPanel.findViewById(id);
        // A layout without this button id counts as no button.
        if (button == null) {
            return 0;
        }
        // An empty text hides the button even when a listener is set.
        if (TextUtils.isEmpty(text)) {
            button.setVisibility(View.GONE);
            return 0;
        }
        button.setText(text);
        // All three buttons share buttonClick, which tells them apart by view id.
        button.setOnClickListener(buttonClick);
        button.setVisibility(View.VISIBLE);
        return 1;
    }

    protected void setTextWithAppearance(TextView textView, CharSequence text, int appearance) {
        if (appearance != 0) {
            // The appearance is applied before the text is set.
            textView.setTextAppearance(appearance);
        }
        textView.setText(text);
    }

    protected void applyDefaultStyle(TextView textView) {
        // Only the non-legacy look centres the title and message; the legacy look keeps the
        // layout's gravity.
        if (!isLegacy) {
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
    }

    public void updateTitle(CharSequence title) {
        // Stored even while the views don't exist, so a later setupViews shows it.
        this.title = title;
        if (titleView != null) {
            if (TextUtils.isEmpty(title)) {
                // An empty title hides the view, so a dialog without a title has no title row.
                titleView.setVisibility(View.GONE);
            } else {
                setTextWithAppearance(titleView, title, titleAppearance);
                applyDefaultStyle(titleView);
                titleView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A reused dialog opens with its list at the top.
     */
    public void onDialogShow() {
        if (listView != null) {
            listView.setSelection(0);
        }
    }

    /**
     * Drops the height clamp, so that the next show measures its content afresh.
     */
    public void onDialogStop() {
        // Only the height changes; the other window attributes are written back as they were read.
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attrs);
    }

    public int getMaxHeight() {
        // Read from resources on each call, in pixels.
        return context.getResources().getDimensionPixelSize(Resources2.Dimen.alert_dialog_max_height_zui);
    }

    public ListView getListView() {
        return listView;
    }

    public void setCompact(boolean compact) {
        // compact true selects the centred, non-legacy look.
        isLegacy = !compact;
    }
}

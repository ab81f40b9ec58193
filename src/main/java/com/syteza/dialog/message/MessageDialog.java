/*
 * Builds the content area of a dialog in one of three modes: a warning view showing a message,
 * paired title and subtitle rows, or an icon, plus an optional checkbox (mode 0); a single text
 * block joining items and subtitles (mode 1); or a text editor with hint and error lines (mode 2).
 * The Builder copies its public fields into the dialog through setters, and the populateContent
 * and populateButtons overrides then read those fields to inflate layouts chosen from style
 * attributes. Setters store values and also update views that already exist, so they work before
 * or after the content is built. Layout-change listeners cap the scroll and window heights using
 * the measured title and button panel heights. An observer on the item provider rebuilds the items
 * when its data changes; registerObserver and unregisterObserver bracket that observer, and
 * unregisterObserver also cancels any pending error clear.
 */
package com.syteza.dialog.message;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import zui.resource.Resources2;
import zui.widget.ItemProvider;

/**
 *
 * 通用文本提示对话框
 *
 */
public class MessageDialog extends BaseDialog {
    /**
     * Put between a title and its subtitle in info mode, followed by a space, so title "A" and
     * subtitle "B" become "A" + separator + " B".
     */
    private final String pairedSeparator;
    private static final String TAG = "c";

    /**
     * Applied by setScrollMargins as the scroll view's top margin when hasCheckBox is true, and as
     * its bottom margin when hasIcon is true.
     */
    final private int textVerticalMargin;
    /**
     * Read from the style with a default of 1080 pixels, and only exposed through getDialogWidth.
     */
    private int dialogWidth;
    /**
     * Caps the window height and the scroll height in the layout listeners. setCenterDialog(true)
     * replaces it with centerDialogMaxHeight.
     */
    private int alertMaxHeight;
    private int centerDialogMaxHeight;
    private int checkBoxHeight;
    private int bottomDividerHeight;
    private int extraSpace;
    /**
     * Computed in the populateButtons layout listener from alertMaxHeight, less extraSpace, the
     * title height and, when there are buttons, the divider and button panel heights.
     */
    private int listMaxHeight;
    /**
     * Zero until the warning-view layout listener first computes it. While it stays zero, the
     * scroll view is never resized.
     */
    private int scrollMaxHeight;
    /**
     * titleHeight and buttonPanelHeight cache the last measured sizes, refreshed on each layout
     * change before the height limits are computed.
     */
    private int buttonPanelHeight;
    private int titleHeight;
    private int buttonBarHeight;
    /**
     * 对话框模式：0 文本警告，1 详细信息，2 输入框
     */
    private int mode;

    /**
     * Each layout ID comes from the style with a library default. The editor, info and warning
     * views are built only when their ID is above zero, and a paired layout is used only when its
     * ID is above zero.
     */
    private int editorLayoutRes;
    private int infoLayoutRes;
    private int warningLayoutRes;
    private int pairedTitleLayoutRes;
    private int pairedMessageLayoutRes;
    private int iconViewLayoutRes;

    /**
     * Indexed in parallel with itemSubtitles. Without an adapter, each items index i also reads
     * itemSubtitles[i], so the subtitle array must be at least as long as items.
     */
    private CharSequence[] items;
    private CharSequence[] itemSubtitles;

    /**
     * When set, the adapter takes precedence over items and itemSubtitles in every method that
     * builds rows or text.
     */
    private ItemProvider adapter;
    /**
     * 1 selects the highlighted-title row layout and 2 the highlighted-message row layout. Any
     * other value makes addPairedItems add nothing.
     */
    private int itemsMode;
    /**
     * Created by setAdapter and set to null by unregisterObserver, so a later registerObserver
     * passes null.
     */
    private AdapterObserver adapterObserver;

    /**
     * The editor views are bound only by createEditorView and stay null in the other modes, which
     * is why the setters check them before use.
     */
    private EditText editText;
    private TextView hintView;
    private TextView errorView;
    private View emptyView;
    private CharSequence inputText;
    private CharSequence inputHint;
    private CharSequence hintText;
    private CharSequence errorText;
    private TextWatcher textWatcher;

    private ScrollView scrollView;
    private CheckBox checkBox;
    private CharSequence checkBoxText;
    private boolean checkBoxChecked;
    private CompoundButton.OnCheckedChangeListener checkBoxListener;

    private ImageView iconView;
    private TextView iconMessageView;
    private TextView iconHintView;
    private Drawable iconDrawable;
    private int iconResId;
    private CharSequence iconMessage;
    private CharSequence iconHintText;

    private Drawable editBackground;
    private Drawable editErrorBackground;

    /**
     * When true and populateContent finds no content, the empty spacer in the parent panel is
     * shown.
     */
    private boolean showDivider = true;

    /**
     * Posted by updateErrorView. Going through setErrorText(null) also refreshes the empty view's
     * visibility.
     */
    private final Runnable clearErrorRunnable = new Runnable() {
        @Override
        public void run() {
            setErrorText(null);
        }
    };

    /**
     * Holds plain public fields that apply copies into a dialog. A field left at its default still
     * calls its setter, with null, zero or false.
     */
    public static class Builder extends BaseBuilder {
        /**
         * 对话框模式：0 文本警告，1 详细信息，2 输入框
         */
        public int mode;

        /**
         * 用于文本警告和详细信息模式
         */
        public CharSequence[] items;

        /**
         * 用于文本警告和详细信息模式
         */
        public CharSequence[] itemSubtitles;

        /**
         * 用于文本警告和详细信息模式
         */
        public ItemProvider adapter;

        /**
         * item list的mode
         */
        public int itemsMode;

        /**
         * 用于输入框模式
         */
        public CharSequence inputText;
        /**
         * 用于输入框模式
         */
        public CharSequence inputHint;
        /**
         * 用于输入框模式
         */
        public CharSequence hintText;
        /**
         * 用于输入框模式
         */
        public CharSequence errorText;
        /**
         * 用于输入框模式
         */
        public TextWatcher textWatcher;

        public CharSequence checkBoxText;
        public boolean checkBoxChecked;
        public boolean centerDialog;
        public CompoundButton.OnCheckedChangeListener checkBoxListener;

        public Drawable icon;
        public int iconResId;
        public CharSequence iconMessage;
        public CharSequence iconHintText;

        public Builder(Context context) {
            super(context);
        }

        /**
         * Sets the mode first. An adapter wins over items, and a nonzero iconResId wins over the
         * icon drawable. setCheckBox runs even with null text, which hides an existing checkbox.
         */
        public void apply(MessageDialog dialog) {
            super.apply(dialog);
            dialog.setMode(mode);
            if (adapter != null) {
                dialog.setAdapter(adapter, itemsMode);
            } else {
                dialog.setItems(items, itemSubtitles, itemsMode);
            }

            dialog.setInputText(inputText);
            dialog.setInputHint(inputHint);
            dialog.setHintText(hintText);
            dialog.setErrorText(errorText);
            dialog.setTextWatcher(textWatcher);

            dialog.setCheckBox(checkBoxText, checkBoxChecked);
            dialog.setCheckBoxListener(checkBoxListener);

            dialog.setCenterDialog(centerDialog);
            if (iconResId != 0) {
                dialog.setIconResId(iconResId);
            } else if (icon != null) {
                // The hint variant is chosen only when iconHintText is not null. setIcon otherwise
                // keeps whatever hint the dialog already had.
                if (iconHintText != null) {
                    dialog.setIconWithHint(icon, iconMessage, iconHintText);
                } else {
                    dialog.setIcon(icon, iconMessage);
                }
            }
        }
    }

    /**
     * Reacts only while registered through registerObserver. onInvalidated does nothing.
     */
    private class AdapterObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            // The content is rebuilt in place when the adapter reports a change. Mode 1 replaces
            // the info view found by its fixed ID. Mode 0 without a message clears the paired items
            // inside the scroll view and adds them again; a message keeps its place, as in
            // createWarningView. Mode 2 is not rebuilt.
            if (adapter != null && window != null) {
                ViewGroup contentPanel = window.findViewById(Resources2.Id.contentPanel);
                if (contentPanel != null) {
                    // 详细信息模式
                    if (mode == 1) {
                        // Finds the view by the fixed ID that createInfoView gives it, so the old
                        // block is removed before the rebuilt one is added.
                        View customView = contentPanel.findViewById(4097);
                        if (customView != null) {
                            contentPanel.removeView(customView);
                        }

                        customView = createInfoView(contentPanel);
                        contentPanel.addView(customView);
                        contentPanel.setVisibility(View.VISIBLE);
                    } else if (mode == 0) {
                        // 文本警告模式
                        View scrollView = contentPanel.findViewById(Resources2.Id.scrollView);
                        ViewGroup scrollContent = scrollView.findViewById(Resources2.Id.contentPanel);
                        if (scrollContent != null && (message == null || message.length() == 0)) {
                            scrollContent.removeAllViews();
                            addPairedItems(scrollContent);
                        }
                    }
                }
            }
        }

        @Override
        public void onInvalidated() {

        }
    }

    /**
     * Every style value is read before a.recycle(). Values missing from the style fall back to
     * library layouts, dimensions and drawables.
     */
    public MessageDialog(Context context, DialogInterface dialogInterface, Window window) {
        super(context, dialogInterface, window);

        final Resources res = context.getResources();
        pairedSeparator = res.getString(Resources2.String.message_dialog_paired_message_separator);
        final TypedArray a = context.obtainStyledAttributes(null,
                Resources2.Styleable.MessageDialog,
                Resources2.Attr.messageDialogStyle, 0);
        // layoutRes and dividerDrawable are fields of the base dialog, and are filled here from
        // the same style.
        layoutRes = a.getResourceId(Resources2.Styleable.MessageDialog_android_layout, Resources2.Layout.message_dialog);
        infoLayoutRes = a.getResourceId(Resources2.Styleable.MessageDialog_infoLayout, Resources2.Layout.message_dialog_detailed_information);
        editorLayoutRes = a.getResourceId(Resources2.Styleable.MessageDialog_editorLayout, Resources2.Layout.message_dialog_editor);
        warningLayoutRes = a.getResourceId(Resources2.Styleable.MessageDialog_warningLayout, Resources2.Layout.message_dialog_warning);

        pairedTitleLayoutRes = a.getResourceId(Resources2.Styleable.MessageDialog_pairedItemHighlightTitleLayout, Resources2.Layout.message_dialog_warning_item_highlight_title);
        pairedMessageLayoutRes = a.getResourceId(Resources2.Styleable.MessageDialog_pairedItemHighlightMessageLayout, Resources2.Layout.message_dialog_warning_item_highlight_message);
        iconViewLayoutRes = a.getResourceId(Resources2.Styleable.MessageDialog_iconViewLayout, Resources2.Layout.message_dialog_warning_icon_view);

        // Without a style value, the vertical margin falls back to a dimension resource.
        // checkBoxHeight and the other heights below come only from resources.
        textVerticalMargin = a.getDimensionPixelSize(Resources2.Styleable.MessageDialog_textViewVerticalMargin, res.getDimensionPixelSize(Resources2.Dimen.message_dialog_text_vertical_margin_zui));
        dialogWidth = a.getDimensionPixelSize(Resources2.Styleable.MessageDialog_dialogWidth, 1080);
        checkBoxHeight = res.getDimensionPixelSize(Resources2.Dimen.message_dialog_check_box_height_zui);

        dividerDrawable = a.getDrawable(Resources2.Styleable.MessageDialog_buttonDivider);
        alertMaxHeight = res.getDimensionPixelSize(Resources2.Dimen.alert_dialog_max_height_zui);
        centerDialogMaxHeight = res.getDimensionPixelSize(Resources2.Dimen.center_dialog_max_height_zui);
        buttonBarHeight = res.getDimensionPixelSize(Resources2.Dimen.alert_dialog_button_bar_height_zui);
        bottomDividerHeight = res.getDimensionPixelSize(Resources2.Dimen.bottom_bar_divider_height);
        extraSpace = res.getDimensionPixelSize(Resources2.Dimen.message_dialog_extra_space);
        // Both the divider and the two edit backgrounds fall back to library drawables, so
        // updateEditBackground always has a drawable to apply.
        if (dividerDrawable == null) {
            dividerDrawable = res.getDrawable(Resources2.Drawable.dialog_list_divider_zui);
        }
        editBackground = a.getDrawable(Resources2.Styleable.MessageDialog_android_editTextBackground);
        if (editBackground == null) {
            editBackground = res.getDrawable(Resources2.Drawable.edit_text_zui);
        }
        editErrorBackground = a.getDrawable(Resources2.Styleable.MessageDialog_editTextErrorBackground);
        if (editErrorBackground == null) {
            editErrorBackground = res.getDrawable(Resources2.Drawable.edit_text_error_bg_zui);
        }
        a.recycle();
    }

    /**
     * Inflates without attaching, so the shared layoutParams given to addView take effect. The row
     * is inserted at index position, so rows keep their order.
     */
    private void addPairedItem(ViewGroup itemsParent, int pairedItemLayoutRes, LinearLayout.LayoutParams layoutParams,
                               CharSequence title, CharSequence message, int position, int count) {
        final View pairedItem = inflater.inflate(pairedItemLayoutRes, itemsParent, false);
        TextView titleView = pairedItem.findViewById(Resources2.Id.alertTitle);
        titleView.setText(title);
        TextView messageView = pairedItem.findViewById(Resources2.Id.message);
        messageView.setText(message);
        // With count 3, only the row at position 2 has its padding cleared, so no spacing is left
        // below the last row.
        if (position == count - 1) {
            // 最后一项处理
            pairedItem.setPadding(0, 0, 0, 0);
        }
        itemsParent.addView(pairedItem, position, layoutParams);
    }

    /**
     * Left and right margins are always zero. The callers pass (true, false) when the checkbox is
     * shown, (true, true) when it is hidden and no icon is shown, and (false, false) for the icon
     * view.
     */
    private void setScrollMargins(boolean hasCheckBox, boolean hasIcon) {
        if (scrollView != null) {
            LinearLayout.LayoutParams scrollLayoutParams = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
            scrollLayoutParams.setMargins(0, hasCheckBox ? textVerticalMargin : 0, 0, hasIcon ? textVerticalMargin : 0);
            scrollView.setLayoutParams(scrollLayoutParams);
        }
    }

    /**
     * Returns null when there are no items, no subtitles and no adapter, or when the info layout
     * ID is not positive. Otherwise it joins one line per row, with no trailing newline.
     */
    private View createInfoView(ViewGroup contentPanel) {
        boolean hasItems = items != null && items.length > 0;
        boolean hasSubtitles = itemSubtitles != null && itemSubtitles.length > 0;
        // An empty array counts as absent, so items {} with subtitles {"x"} takes the
        // subtitles-only branch below.
        if ((!hasItems && !hasSubtitles && adapter == null) || infoLayoutRes <= 0) {
            return null;
        }
        final View customView = inflater.inflate(infoLayoutRes, contentPanel, false);
        final TextView infoMessageView = customView.findViewById(Resources2.Id.message);
        StringBuilder sb = new StringBuilder();
        if (adapter != null) {
            int length = adapter.getCount();
            for (int i = 0; i < length; i++) {
                sb.append(adapter.getItemTitle(i));
                // A row whose subtitle is null shows only its title, with no separator.
                if (adapter.getItemSubtitle(i) != null) {
                    sb.append(pairedSeparator).append(" ").append(adapter.getItemSubtitle(i));
                }
                if (i != length - 1) {
                    sb.append("\n");
                }
            }
        } else if (hasItems) {
            // Items {"A","B"} with subtitles {"1","2"} give "A" + separator + " 1", a newline,
            // then "B" + separator + " 2". Without subtitles, each line is just the title.
            for (int i = 0; i < items.length; i++) {
                sb.append(items[i]);
                if (hasSubtitles) {
                    sb.append(pairedSeparator).append(" ").append(itemSubtitles[i]);
                }
                if (i != items.length - 1) {
                    sb.append("\n");
                }
            }
        } else {
            for (int i = 0; i < itemSubtitles.length; i++) {
                sb.append(itemSubtitles[i]);
                if (i != itemSubtitles.length - 1) {
                    sb.append("\n");
                }
            }
        }
        infoMessageView.setText(sb.toString());
        // 固定ID，数据变化时据此查找并替换该视图
        customView.setId(4097);
        return customView;
    }

    /**
     * The error background is shown while an error is visible, and the normal one otherwise.
     * Before the editor exists, this does nothing.
     */
    private void updateEditBackground(boolean hasError) {
        if (editText != null) {
            editText.setBackground(hasError ? editErrorBackground : editBackground);
        }
    }

    /**
     * Returns null when the editor layout ID is not positive, which leaves the content panel to
     * populateContent's empty handling.
     */
    private View createEditorView(ViewGroup contentPanel) {
        if (editorLayoutRes > 0) {
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog window use the soft keyboard for the
            // editor.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

            final View customView = inflater.inflate(editorLayoutRes, contentPanel, false);

            // The editor layout must contain views with these IDs. errorView and editText are then
            // used by updateErrorView without null checks.
            editText = customView.findViewById(android.R.id.edit);
            hintView = customView.findViewById(android.R.id.hint);
            errorView = customView.findViewById(android.R.id.message);
            emptyView = customView.findViewById(android.R.id.empty);

            if (inputText != null) {
                editText.setText(inputText);
            }
            if (inputHint != null) {
                editText.setHint(inputHint);
            }
            // The watcher is added after the initial text is set, so it does not see that first
            // setText.
            if (textWatcher != null) {
                editText.addTextChangedListener(textWatcher);
            }

            if (hintText != null && hintText.length() > 0) {
                hintView.setText(hintText);
                hintView.setVisibility(View.VISIBLE);
            } else {
                hintView.setVisibility(View.GONE);
            }

            // Applies any error text stored before the view existed, including the error
            // background and its timed clear.
            updateErrorView();
            return customView;
        }
        return null;
    }

    /**
     * Content takes precedence in this order: message, then paired rows, then icon. The checkbox
     * is independent of them. Returns null when none of these is shown.
     */
    private View createWarningView(ViewGroup contentPanel) {
        if (warningLayoutRes > 0) {
            View customView = inflater.inflate(warningLayoutRes, contentPanel, false);
            boolean hasTip = false;
            boolean hasIcon = false;
            scrollView = customView.findViewById(Resources2.Id.scrollView);
            // scrollView and the base class's messageView are reassigned from each inflated
            // warning layout.
            messageView = customView.findViewById(Resources2.Id.message);
            if (message != null && message.length() > 0) {
                messageView.setText(message);
                setTextWithAppearance(messageView, message, messageAppearance);
                messageView.setVisibility(View.VISIBLE);

                applyDefaultStyle(messageView);
                hasTip = true;
            } else {
                messageView.setVisibility(View.GONE);
                ViewGroup scrollContent = customView.findViewById(Resources2.Id.contentPanel);
                // The message view is taken out of the scroll content, so the paired rows or the
                // icon view fill it alone.
                scrollContent.removeView(messageView);
                // && binds tighter than ||, so the condition holds when both arrays are non-empty,
                // or whenever an adapter is set.
                if (items != null && items.length > 0 && itemSubtitles != null && itemSubtitles.length > 0 || adapter != null) {
                    addPairedItems(scrollContent);
                    hasTip = true;
                } else if (iconDrawable != null || iconResId != 0) {
                    addIconView(scrollContent);
                    setScrollMargins(false, false);
                    hasTip = true;
                    hasIcon = true;
                }
            }

            checkBox = customView.findViewById(android.R.id.checkbox);
            if (checkBoxText != null && checkBoxText.length() > 0) {
                checkBox.setText(checkBoxText);
                checkBox.setChecked(checkBoxChecked);
                if (checkBoxListener != null) {
                    checkBox.setOnCheckedChangeListener(checkBoxListener);
                }
                checkBox.setVisibility(View.VISIBLE);
                // With a checkbox, the scroll view gets only a top margin. Without one, it gets
                // both margins unless the icon view already set both to zero.
                setScrollMargins(true, false);
                hasTip = true;
            } else {
                checkBox.setVisibility(View.GONE);
                if (!hasIcon) {
                    setScrollMargins(true, true);
                }
            }

            if (!hasTip) {
                customView = null;
            }

            // The height cap is installed only when a checkbox is shown, since checkBoxHeight is
            // subtracted in its calculation.
            if (customView != null && scrollView != null && checkBoxText != null && checkBoxText.length() > 0) {

                final ViewGroup buttonPanel = window.findViewById(Resources2.Id.buttonPanel);
                final ViewGroup.LayoutParams lp = scrollView.getLayoutParams();
                customView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        if (titleView != null) {
                            titleHeight = titleView.getMeasuredHeight();
                        }
                        if (buttonPanel != null) {
                            buttonPanelHeight = buttonPanel.getMeasuredHeight();
                        }


                        // With alertMaxHeight 1000, extraSpace 40, checkBoxHeight 100, title 80,
                        // divider 2, button panel 120 and at least one button, the cap is
                        // 1000-40-100-80-122 = 658. If the decor height equals alertMaxHeight
                        // exactly, the previous value is kept.
                        if (window.getDecorView().getHeight() > alertMaxHeight) {
                            scrollMaxHeight = alertMaxHeight - extraSpace - checkBoxHeight - (titleView != null ? titleHeight : 0) - (buttonCount == 0 ? 0 : bottomDividerHeight + buttonPanelHeight);
                        } else if (window.getDecorView().getHeight() < alertMaxHeight) {
                            scrollMaxHeight = window.getDecorView().getHeight() - extraSpace - (titleView != null ? titleHeight : 0) - checkBoxHeight - (buttonCount == 0 ? 0 : bottomDividerHeight + buttonPanelHeight);
                        }

                        if (scrollMaxHeight != 0) {
                            // The scroll view only ever shrinks: its height is set when the first
                            // child is taller than the cap, and it is never restored here.
                            if (lp.height != scrollMaxHeight && scrollView.getChildAt(0).getHeight() > scrollMaxHeight) {
                                lp.height = scrollMaxHeight;
                                scrollView.setLayoutParams(lp);
                            }
                        }
                    }
                });
            }
            return customView;
        }
        return null;
    }

    /**
     * Rows come from the adapter when one is set, otherwise from items. The items path needs items
     * to be non-null and subtitles at least as long.
     */
    private void addPairedItems(ViewGroup contentPanel) {
        int pairedItemLayoutRes = -1;
        if (itemsMode == 1) {
            pairedItemLayoutRes = pairedTitleLayoutRes;
        } else if (itemsMode == 2) {
            pairedItemLayoutRes = pairedMessageLayoutRes;
        }
        if (pairedItemLayoutRes > 0) {
            // One LayoutParams instance is shared by every row: full width, height from content.
            LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (adapter != null) {
                int length = adapter.getCount();
                for (int i = 0; i < length; i++) {
                    addPairedItem(contentPanel, pairedItemLayoutRes, itemLayoutParams, adapter.getItemTitle(i), adapter.getItemSubtitle(i), i, length);
                }
            } else {
                int length = items.length;
                for (int i = 0; i < length; i++) {
                    addPairedItem(contentPanel, pairedItemLayoutRes, itemLayoutParams, items[i], itemSubtitles[i], i, length);
                }
            }
        }
    }

    /**
     * A nonzero resource ID wins over the drawable. With neither, the icon is hidden and its
     * padding is moved onto the message text. The view is inserted at index 0 of the scroll
     * content.
     */
    private void addIconView(ViewGroup contentPanel) {
        final View customView = inflater.inflate(iconViewLayoutRes, contentPanel, false);
        iconView = customView.findViewById(Resources2.Id.icon);
        iconMessageView = customView.findViewById(Resources2.Id.message);
        iconHintView = customView.findViewById(Resources2.Id.iconHint);
        if (iconResId != 0) {
            iconView.setImageResource(iconResId);
        } else if (iconDrawable != null) {
            iconView.setImageDrawable(iconDrawable);
        } else {
            iconMessageView.setPadding(iconView.getPaddingLeft(), iconView.getPaddingTop(), iconView.getPaddingRight(), iconView.getPaddingBottom());
            iconView.setVisibility(View.GONE);
        }
        if (iconMessage != null && iconMessage.length() > 0) {
            iconMessageView.setText(iconMessage);
            iconMessageView.setVisibility(View.VISIBLE);
        } else {
            iconMessageView.setVisibility(View.GONE);
        }

        if (iconHintText != null && iconHintText.length() > 0) {
            iconHintView.setText(iconHintText);
            iconHintView.setVisibility(View.VISIBLE);
        } else {
            iconHintView.setVisibility(View.GONE);
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentPanel.addView(customView, 0, layoutParams);
    }

    /**
     * The text is set even when null. The view and background change with it, and a non-empty
     * error is visible for 2000 ms.
     */
    private void updateErrorView() {
        errorView.setText(errorText);
        if (errorText != null && errorText.length() > 0) {
            errorView.setVisibility(View.VISIBLE);
            updateEditBackground(true);
            // Each error shown schedules clearErrorRunnable to clear it after 2000 ms, in place of
            // an earlier pending clear. Clearing goes through setErrorText(null), which restores
            // the normal background.
            editText.removeCallbacks(clearErrorRunnable);
            editText.postDelayed(clearErrorRunnable, 2000);
        } else {
            errorView.setVisibility(View.GONE);
            updateEditBackground(false);
        }
    }

    /**
     * The empty view is shown only when both the hint and the error are null or empty.
     */
    private void updateHintVisibility() {
        if (emptyView != null) {
            emptyView.setVisibility((hintText != null && hintText.length() != 0) || (errorText != null && errorText.length() != 0) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 显示Icon
     * @param icon Drawable
     * @param message 消息文本
     */
    public void setIcon(Drawable icon, CharSequence message) {
        // Clears iconResId so the drawable wins in addIconView. The stored hint text is kept and
        // applied again. A null drawable leaves the icon view's current visibility unchanged.
        iconDrawable = icon;
        iconResId = 0;
        iconMessage = message;
        if (iconView != null) {
            iconView.setImageDrawable(iconDrawable);
            if (iconDrawable != null) {
                iconView.setVisibility(View.VISIBLE);
            }
            if (iconMessage != null && iconMessage.length() > 0) {
                iconMessageView.setText(iconMessage);
                iconMessageView.setVisibility(View.VISIBLE);
            } else {
                iconMessageView.setVisibility(View.GONE);
            }
            if (iconHintText != null && iconHintText.length() > 0) {
                iconHintView.setText(iconHintText);
                iconHintView.setVisibility(View.VISIBLE);
            } else {
                iconHintView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 显示Icon
     * @param icon Drawable
     * @param message 消息
     * @param hint 提示
     */
    public void setIconWithHint(Drawable icon, CharSequence message, CharSequence hint) {
        // Like setIcon, but also replaces the hint. A null or empty hint hides the hint view.
        iconDrawable = icon;
        iconResId = 0;
        iconMessage = message;
        iconHintText = hint;
        if (iconView != null) {
            iconView.setImageDrawable(iconDrawable);
            if (iconDrawable != null) {
                iconView.setVisibility(View.VISIBLE);
            }
            if (iconMessage != null && iconMessage.length() > 0) {
                iconMessageView.setText(iconMessage);
                iconMessageView.setVisibility(View.VISIBLE);
            } else {
                iconMessageView.setVisibility(View.GONE);
            }
            if (iconHintText != null && iconHintText.length() > 0) {
                iconHintView.setText(iconHintText);
                iconHintView.setVisibility(View.VISIBLE);
            } else {
                iconHintView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置输入框文本变化监听器
     * @param watcher TextWatcher
     */
    public void setTextWatcher(TextWatcher watcher) {
        // Compares by identity. The old watcher is removed before the new one is added, so at most
        // one watcher from this setter is attached. Before the editor exists, the value is only
        // stored and createEditorView attaches it.
        if (textWatcher == watcher) {
            return;
        }
        if (editText != null) {
            editText.removeTextChangedListener(textWatcher);
        }
        textWatcher = watcher;
        if (editText != null && textWatcher != null) {
            editText.addTextChangedListener(textWatcher);
        }
    }

    /**
     * 设置勾选框勾选状态变化监听器
     * @param listener OnCheckedChangeListener
     */
    public void setCheckBoxListener(CompoundButton.OnCheckedChangeListener listener) {
        // A listener set before the checkbox exists is attached later by createWarningView when
        // the checkbox is shown.
        if (checkBoxListener != listener) {
            checkBoxListener = listener;
            if (checkBox != null) {
                checkBox.setOnCheckedChangeListener(checkBoxListener);
            }
        }
    }

    /**
     * 设置勾选框文本和勾选状态
     * @param text CharSequence
     * @param checked boolean
     */
    public void setCheckBox(CharSequence text, boolean checked) {
        // The checked state is stored only when the text is non-empty. Empty or null text hides an
        // existing checkbox and keeps the previous checked value.
        checkBoxText = text;
        if (checkBoxText != null && checkBoxText.length() > 0) {
            checkBoxChecked = checked;
            if (checkBox != null) {
                checkBox.setText(checkBoxText);
                if (checkBox.isChecked() != checkBoxChecked) {
                    checkBox.setChecked(checkBoxChecked);
                }
                checkBox.setVisibility(View.VISIBLE);
                setScrollMargins(true, false);
            }
        } else if (checkBox != null) {
            checkBox.setVisibility(View.GONE);
            setScrollMargins(true, true);
        }
    }

    /**
     * 设置提供标题和副标题的Adapter
     * @param adapter ItemProvider
     * @param itemsMode int
     */
    public void setAdapter(ItemProvider adapter, int itemsMode) {
        // A new observer is created on each call, but nothing is registered here: registerObserver
        // must be called afterwards for data changes to rebuild the content.
        this.adapter = adapter;
        this.adapterObserver = new AdapterObserver();
        this.itemsMode = itemsMode;
    }

    /**
     * 设置标题和副标题的Items
     * @param items CharSequence[]
     * @param itemSubtitles CharSequence[]
     * @param itemsMode int
     */
    public void setItems(CharSequence[] items, CharSequence[] itemSubtitles, int itemsMode) {
        // Only stores the values. They take effect the next time populateContent builds the
        // content.
        this.items = items;
        this.itemSubtitles = itemSubtitles;
        this.itemsMode = itemsMode;
    }

    /**
     * 创建Content Panel视图
     * @param contentPanel ViewGroup
     */
    @Override
    protected void populateContent(ViewGroup contentPanel) {
        // Runs after the base class has filled the panel. A non-null mode view replaces all of the
        // panel's children, and an unknown mode produces no view.
        super.populateContent(contentPanel);
        View parentPanel = window.findViewById(Resources2.Id.parentPanel);
        View emptySpacer = parentPanel.findViewById(android.R.id.empty);
        View customView = null;
        boolean contentEmpty = false;

        switch (mode) {
            case 0:
                // 文本警告模式
                customView = createWarningView(contentPanel);
                break;
            case 1:
                // 详细信息模式
                customView = createInfoView(contentPanel);
                break;
            case 2:
                // 输入框模式
                customView = createEditorView(contentPanel);
                break;
            default:
                break;
        }

        if (customView != null) {
            contentPanel.removeAllViews();
            contentPanel.addView(customView);
            contentPanel.setVisibility(View.VISIBLE);
        } else {
            // The panel is hidden and counted as empty only when there is neither a mode view nor
            // a list view.
            if (listView == null) {
                // 没有任何内容时隐藏Content Panel
                contentPanel.setVisibility(View.GONE);
                contentEmpty = true;
            }
        }

        // The spacer is shown only when the content is empty and showDivider is true, and hidden
        // otherwise.
        if (contentEmpty && showDivider) {
            emptySpacer.setVisibility(View.VISIBLE);
        } else {
            emptySpacer.setVisibility(View.GONE);
        }
    }

    public int getCenterMaxHeight() {
        return centerDialogMaxHeight;
    }

    /**
     * 创建按钮视图
     * @param buttonPanel ViewGroup
     */
    @Override
    protected void populateButtons(ViewGroup buttonPanel) {
        // The window-height listener is installed only when there is no message, which covers the
        // list, paired-row, icon and editor layouts.
        super.populateButtons(buttonPanel);

        if (contentPanel != null && message == null) {
            final WindowManager.LayoutParams windowParams = window.getAttributes();
            View parent = window.findViewById(Resources2.Id.parentPanel);
            final View buttonPanelLayout = parent.findViewById(Resources2.Id.buttonPanel);
            contentPanel.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (titleView != null) {
                        titleHeight = titleView.getMeasuredHeight();
                    }
                    if (buttonPanelLayout != null) {
                        buttonPanelHeight = buttonPanelLayout.getMeasuredHeight();
                    }
                    // With alertMaxHeight 1000, extraSpace 40, title 80, divider 2, button panel
                    // 120 and at least one button, listMaxHeight = 1000-40-80-122 = 758.
                    listMaxHeight = alertMaxHeight - extraSpace - (titleView != null ? titleHeight : 0) - (buttonCount == 0 ? 0 : bottomDividerHeight + buttonPanelHeight);
                    // A decor taller than the cap fixes the window at alertMaxHeight. Otherwise
                    // content at least listMaxHeight tall keeps the current window height, and
                    // shorter content switches the window back to wrap content.
                    if (window.getDecorView().getHeight() > alertMaxHeight) {
                        windowParams.height = alertMaxHeight;
                    } else {
                        if (contentPanel.getMeasuredHeight() >= listMaxHeight) {
                            return;
                        }
                        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    }
                    window.setAttributes(windowParams);
                }
            });
        }
    }

    /**
     * 设置输入框文本
     * @param inputText CharSequence
     */
    public void setInputText(CharSequence inputText) {
        // Changes only when the value differs by equals: null to null does nothing, and a non-null
        // value replaces a null one. The editor text is set only once the editor exists.
        if (inputText == null && this.inputText != null ||
                (inputText != null && !inputText.equals(this.inputText))) {
            this.inputText = inputText;
            if (editText != null) {
                editText.setText(inputText);
            }
        }
    }

    public void setCenterDialog(boolean centerDialog) {
        // Passing false leaves the current cap in place and does not restore the alert height.
        if (centerDialog) {
            alertMaxHeight = centerDialogMaxHeight;
        }
    }

    /**
     * 设置模式
     * @param mode int
     */
    public void setMode(int mode) {
        // Read by populateContent when the content is built, and by AdapterObserver when data
        // changes.
        this.mode = mode;
    }

    /**
     * 设置输入框提示文本
     * @param inputHint CharSequence
     */
    public void setInputHint(CharSequence inputHint) {
        if (inputHint == null && this.inputHint != null ||
                (inputHint != null && !inputHint.equals(this.inputHint))) {
            this.inputHint = inputHint;
            if (editText != null) {
                editText.setHint(inputHint);
            }
        }
    }

    /**
     * 显示Icon
     * @param iconId int
     */
    public void setIconResId(int iconId) {
        // Clears the drawable so the resource ID wins. An ID of 0 hides the icon view. The message
        // and hint are not changed.
        iconDrawable = null;
        iconResId = iconId;
        if (iconView != null) {
            if (iconId != 0) {
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(iconId);
            } else {
                iconView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置提示TextView文本
     * @param hintText CharSequence
     */
    public void setHintText(CharSequence hintText) {
        // Uses the same change test as setInputText. The empty view is refreshed even when the
        // hint view does not exist yet.
        if (hintText == null && this.hintText != null ||
                (hintText != null && !hintText.equals(this.hintText))) {
            this.hintText = hintText;
            if (hintView != null) {
                hintView.setText(this.hintText);
                hintView.setVisibility(this.hintText == null || this.hintText.length() <= 0 ? View.GONE : View.VISIBLE);
            }
            updateHintVisibility();
        }
    }

    /**
     * 设置错误提示TextView文本
     * @param errorText CharSequence
     */
    public void setErrorText(CharSequence errorText) {
        // Uses the same change test as setInputText. A change shows or hides the error and its
        // background once the editor exists; clearErrorRunnable calls this with null.
        if (errorText == null && this.errorText != null ||
                (errorText != null && !errorText.equals(this.errorText))) {
            this.errorText = errorText;
            if (errorView != null) {
                updateErrorView();
            }
            updateHintVisibility();
        }
    }

    /**
     * 注册AdapterObserver
     */
    public void registerObserver() {
        // Uses the observer created by setAdapter. After unregisterObserver that observer is null,
        // so registering again needs a new setAdapter call.
        if (adapter != null) {
            adapter.registerObserver(adapterObserver);
        }
    }

    /**
     * 反注册AdapterObserver
     */
    public void unregisterObserver() {
        // Cancels any pending timed error clear, so clearErrorRunnable does not run after the
        // dialog is torn down.
        if (editText != null) {
            editText.removeCallbacks(clearErrorRunnable);
        }
        if (adapter != null && adapterObserver != null) {
            adapter.unregisterObserver(adapterObserver);
            adapterObserver = null;
        }
    }

    /**
     * 若设置了否定按钮文本，则发送否定按钮消息
     * @return 是否设置了否定按钮文本
     */
    public boolean triggerNegativeMessage() {
        // Returns true whenever negative button text is set, even if no message is sent because
        // negativeMessage or messageHandler is null. The message goes out with what set to
        // BUTTON_NEGATIVE and negativeMessage as its object.
        if (!TextUtils.isEmpty(negativeButtonText)) {
            if (negativeMessage != null && messageHandler != null) {
                Message msg = messageHandler.obtainMessage(DialogInterface.BUTTON_NEGATIVE, negativeMessage);
                msg.sendToTarget();
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the width read from the style in the constructor; nothing in this class changes it
     * afterwards.
     */
    public int getDialogWidth() {
        return dialogWidth;
    }
}

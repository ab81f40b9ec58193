/*
 * Builds and lays out an action-style dialog on top of BaseDialog; its body is either a menu
 * filled by a MenuActionListener or a plain list of text items. ActionDialogBuilder.apply copies
 * builder settings into the controller and picks one of the two list sources before delegating to
 * BaseBuilder.apply. The constructor reads layout resources and sizes from the ActionDialog style.
 * setupViews and setupMessageView then show or remove the title and size the message, and onClick
 * maps a selected position back to a menu item for the listener. ChoiceAdapter exposes the
 * controller's mAdapter to the list, so both read the same menu.
 */
package com.syteza.dialog.message;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.syteza.dialog.menu.MenuAdapter;
import zui.dialog.ActionDialog;
import zui.resource.Resources2;

public class ActionDialogController extends BaseDialog implements DialogInterface.OnClickListener {
    /**
     * This is a static field, so every constructor call overwrites the value for all instances;
     * getMaxHeight returns it.
     */
    private static int sListMaxHeight;
    /**
     * Width in pixels used to measure how many lines the message wraps to; it is also static and
     * reset by every constructor.
     */
    private static int sMessageTitleWidth;
    private MenuAdapter mAdapter;
    public boolean mIsListShown;
    public boolean mIsMessageLong;
    private ActionDialog.MenuActionListener mMenuActionListener;
    protected int mOptionItemLayout;
    protected int mOptionLayout;
    private int mMessageTitleAppearance;
    /**
     * Minimum width in pixels that applies only when the style does not set dialogMinWidthMajor.
     */
    private int mMinWidth = 1080;
    /**
     * Created with the controller, but it reads mAdapter, which is set only on the menu path in
     * apply; that is also the only path that installs this adapter.
     */
    private ChoiceAdapter mChoiceAdapter = new ChoiceAdapter();

    public static class ActionDialogBuilder extends BaseDialog.BaseBuilder {
        public ActionDialogController mDialog;
        public ActionDialog.MenuActionListener mMenuActionListener;
        public View mView;
        public CharSequence[] mItems = null;
        public boolean mIsMessageLong = false;

        public ActionDialogBuilder(Context context) {
            super(context);
            this.showDivider = true;
        }

        /**
         * Chooses the list source first and calls the base apply last, so the base sees the
         * adapter and controller set here.
         */
        public void apply(ActionDialogController dialog) {
            dialog.mIsMessageLong = this.mIsMessageLong;
            dialog.mMenuActionListener = this.mMenuActionListener;
            // The menu path runs only when the caller supplied neither an item list nor an adapter
            // and a listener exists. The listener fills a new MenuAdapter and receives mView, and
            // the controller becomes the click handler, so onClick can map positions back to menu
            // items.
            if (this.itemList == null && this.adapter == null && this.mMenuActionListener != null) {
                dialog.mAdapter = new MenuAdapter(this.context);
                dialog.mMenuActionListener.onMenuPrepared(dialog.mAdapter, this.mView);
                this.adapter = dialog.mChoiceAdapter;
                this.controller = dialog;
            }
            // Because the menu path sets adapter, mItems are ignored whenever that path ran.
            if (this.mItems != null && this.adapter == null && "zui5".equals("zui5")) {
                // The items are shown in a ListView inflated from the option layout, with each row
                // built from the option item layout and its text placed in android.R.id.text1.
                ListView listView = (ListView) this.inflater.inflate(dialog.mOptionLayout, null);
                dialog.listView = listView;
                dialog.listAdapter = new ArrayAdapter<>(this.context, dialog.mOptionItemLayout, android.R.id.text1, this.mItems);
                dialog.mIsListShown = true;
                this.mDialog = dialog;
                // This click listener is attached only when a controller was set; with items
                // alone, no listener is added here.
                if (this.controller != null) {
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The position is passed as which and the dialog is then dismissed, so
                            // one click both notifies the controller and closes the dialog.
                            ActionDialogBuilder.this.controller.onClick(ActionDialogBuilder.this.mDialog.dialogInterface, position);
                            ActionDialogBuilder.this.mDialog.dialogInterface.dismiss();
                        }
                    });
                }
            }
            super.apply(dialog);
        }
    }

    /**
     * topListMenu chooses between the top-button layout and the regular layout; each resource read
     * from the style falls back to a built-in default when the style does not set it.
     */
    public ActionDialogController(Context context, DialogInterface dialog, Window window, boolean topListMenu) {
        super(context, dialog, window);
        TypedArray a = context.obtainStyledAttributes(null, Resources2.Styleable.ActionDialog, Resources2.Attr.actionDialogStyle, 0);
        this.layoutRes = topListMenu ? a.getResourceId(Resources2.Styleable.ActionDialog_topButtonLayout, Resources2.Layout.action_dialog_top_button) : a.getResourceId(Resources2.Styleable.ActionDialog_android_layout, Resources2.Layout.action_dialog);
        this.listItemLayoutRes = a.getResourceId(Resources2.Styleable.ActionDialog_listItemLayoutX, Resources2.Layout.select_dialog_item_center_alignment);
        this.listDivider = a.getDrawable(Resources2.Styleable.ActionDialog_android_listDivider);
        this.mMinWidth = a.getDimensionPixelSize(Resources2.Styleable.ActionDialog_dialogMinWidthMajor, this.mMinWidth);
        this.mMessageTitleAppearance = a.getResourceId(Resources2.Styleable.ActionDialog_messageTitleTextAppearance, Resources2.Style.TextAppearance_Zui_ActionDialogMessageTitle);
        // The fallback comes from a dimension resource rather than a literal, and the result is
        // stored in the shared static field.
        sMessageTitleWidth = a.getDimensionPixelSize(Resources2.Styleable.ActionDialog_messageTitleWidth, context.getResources().getDimensionPixelSize(Resources2.Dimen.action_dialog_message_title_width_zui));
        this.mOptionLayout = Resources2.Layout.select_dialog_option_zui;
        this.mOptionItemLayout = Resources2.Layout.select_dialog_item_option_zui;
        // The TypedArray is recycled after its last read, so any new attribute read must come
        // before this line.
        a.recycle();
        this.isLegacy = !"zui5".equals("zui5");
        sListMaxHeight = context.getResources().getDimensionPixelSize(Resources2.Dimen.action_dialog_max_height_zui);
    }

    @Override
    public void setupViews() {
        // Everything below adjusts views after the base setup has run.
        super.setupViews();
        ViewGroup parentPanel = this.decorView.findViewById(Resources2.Id.parentPanel);
        View emptyPanel = ((ViewGroup) parentPanel.findViewById(Resources2.Id.contentPanel)).findViewById(android.R.id.empty);
        // A non-empty title is shown; with no message it gets a minimum height, and with a message
        // the empty placeholder in the content panel becomes visible. A null or empty title is
        // removed from the parent panel entirely, not just hidden.
        if (this.title != null && this.title.length() > 0) {
            this.titleView.setText(this.title);
            setTextWithAppearance(this.titleView, this.title, this.titleAppearance);
            this.titleView.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(this.message)) {
                this.titleView.setMinHeight(this.context.getResources().getDimensionPixelSize(Resources2.Dimen.action_dialog_title_min_height_zui));
            } else {
                emptyPanel.setVisibility(View.VISIBLE);
            }
            applyDefaultStyle(this.titleView);
        } else {
            this.titleView.setVisibility(View.GONE);
            parentPanel.removeView(this.titleView);
        }
        if (this.showListDivider && this.listDivider != null) {
            ListView list = getListView();
            if (list != null) {
                if (!"zui5".equals("zui5")) {
                    list.setDivider(this.listDivider);
                }
            }
        }
    }

    @Override
    protected void setupMessageView(ViewGroup contentPanel) {
        super.setupMessageView(contentPanel);
        // Nothing here runs unless there is both a message and a message view.
        if (!TextUtils.isEmpty(this.message) && this.messageView != null) {
            // A long message loses its top and bottom padding and takes the default style; a short
            // one is capped at the title line limit.
            if (this.mIsMessageLong) {
                if (!"zui5".equals("zui5")) {
                    this.messageView.setTextAppearance(this.context, this.mMessageTitleAppearance);
                    this.messageView.setMaxLines(this.context.getResources().getInteger(Resources2.Integer.action_dialog_message_title_max_lines));
                }
                applyDefaultStyle(this.messageView);
                this.messageView.setPadding(this.messageView.getPaddingLeft(), 0, this.messageView.getPaddingRight(), 0);
            } else {
                this.messageView.setMaxLines(this.context.getResources().getInteger(Resources2.Integer.action_dialog_title_max_lines));
            }
            // Lays out the message at sMessageTitleWidth with the view's own paint to count
            // wrapped lines. Text that wraps once gives a line count of 2 and gets the taller
            // max-height dimension as its minimum; a single line gets the shorter minimum.
            StaticLayout staticLayout = new StaticLayout(this.message, this.messageView.getPaint(), sMessageTitleWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
            if (staticLayout.getLineCount() > 1) {
                this.messageView.setMinHeight(this.context.getResources().getDimensionPixelSize(Resources2.Dimen.action_dialog_title_max_height_zui));
            } else {
                this.messageView.setMinHeight(this.context.getResources().getDimensionPixelSize(Resources2.Dimen.action_dialog_title_min_height_zui));
            }
            // The title divider is shown only when the item list was built, meaning the mItems
            // path ran in apply.
            if ("zui5".equals("zui5") && this.mIsListShown && this.titleDivider != null) {
                this.titleDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getMaxHeight() {
        return sListMaxHeight;
    }

    public int getMinWidth() {
        return this.mMinWidth;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Ignores positions at or beyond mAdapter.size(), and ignores every call when apply did
        // not take the menu path. For example, with a three-item menu, which = 3 does nothing.
        if (this.mMenuActionListener != null && this.mAdapter != null && which < this.mAdapter.size()) {
            this.mMenuActionListener.onMenuItemSelected(this.mAdapter.getItem(which));
        }
    }

    /**
     * Adapts mAdapter into a BaseAdapter for the list; each method reads mAdapter at call time
     * rather than a copy.
     */
    private class ChoiceAdapter extends BaseAdapter {
        private ChoiceAdapter() {
        }

        @Override
        public int getCount() {
            return ActionDialogController.this.mAdapter.size();
        }

        @Override
        public Object getItem(int position) {
            return ActionDialogController.this.mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            // The id comes from the menu item itself, not from its position.
            return ActionDialogController.this.mAdapter.getItem(position).getItemId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled. Only when convertView is null is a new row inflated from
            // listItemLayoutRes and its text view cached in a ViewHolder tag; otherwise the cached
            // holder is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(ActionDialogController.this.context).inflate(ActionDialogController.this.listItemLayoutRes, parent, false);
                holder = new ViewHolder();
                holder.mTitleView = convertView.findViewById(android.R.id.text1);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.mTitleView.setText(ActionDialogController.this.mAdapter.getItem(position).getTitle());
            return convertView;
        }

        private class ViewHolder {
            public TextView mTitleView;

            private ViewHolder() {
            }
        }
    }
}

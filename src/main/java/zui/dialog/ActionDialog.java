/*
 * Shows a menu dialog anchored at the bottom of the screen, with its views and size limits coming
 * from an ActionDialogController delegate and its setup done through the nested Builder. The
 * Builder resolves a theme once, collects settings in its P object and, in create(), builds the
 * dialog and applies P to the delegate. When the dialog is created, the window animation is chosen
 * from the list's item count. Each time the window gains focus, its width and height are fitted to
 * the display and to the delegate's limits. Losing focus dismisses it.
 */
package zui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import com.syteza.dialog.message.ActionDialogController;
import zui.resource.Resources2;

public class ActionDialog extends BaseDialog{

    private WindowManager mWindowManager;
    private final int menuLimit = 9;
    /**
     * Reused on every focus gain to read the display size without allocating new metrics.
     */
    private DisplayMetrics mTempMetrics = new DisplayMetrics();

    ActionDialog(Context context, int themeResId, boolean compact, boolean topListMenu) {
        super(context, themeResId, Resources2.Attr.actionDialogTheme, Resources2.Style.Theme_Zui_ActionDialog, compact);
        // Replaces the delegate set by BaseDialog, so the casts to ActionDialogController in
        // onWindowFocusChanged and Builder.create hold.
        delegate = new ActionDialogController(getContext(), this, getWindow(), topListMenu);
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ListView lv = getListView();
        if (lv != null) {
            ListAdapter adapter = lv.getAdapter();
            if (adapter != null) {
                int count = adapter.getCount();
                // Counts of 1 to 2 get the short animation and 3 to 5 the medium one. Anything
                // else, 0 included, falls to the long one. For example, 4 items pick
                // ActionBarMediumMenu.
                if (count > 0 && count < 3) {
                    getWindow().setWindowAnimations(Resources2.Style.ActionBarShortMenu);
                } else if (count >= 3 && count < 6) {
                    getWindow().setWindowAnimations(Resources2.Style.ActionBarMediumMenu);
                } else {
                    getWindow().setWindowAnimations(Resources2.Style.ActionBarLongMenu);
                }
            }
        }
    }


    /**
     * Overrides BaseDialog's handler without calling it, so the height cap is repeated below next
     * to a width rule.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            int maxH = delegate.getMaxHeight();
            mWindowManager.getDefaultDisplay().getMetrics(mTempMetrics);
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            boolean needUpdateAttr = false;

            View decorView = getWindow().getDecorView();

            // Width changes only when the decor view is narrower than the display. In landscape
            // (rotation 90 or 270) it becomes the smaller of the delegate's min width and the
            // display width, for example 1200 on a 2400-pixel display. Otherwise it fills the
            // display width.
            if (decorView != null && decorView.getWidth() < mTempMetrics.widthPixels) {
                int rotation = mWindowManager.getDefaultDisplay().getRotation();
                if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
                    int maxW =((ActionDialogController)delegate).getMinWidth();
                    if (maxW < mTempMetrics.widthPixels) {
                        attrs.width = maxW;
                    } else {
                        attrs.width = mTempMetrics.widthPixels;
                    }
                } else {
                    attrs.width = mTempMetrics.widthPixels;
                }
                needUpdateAttr = true;
            }


            // As in BaseDialog, a maxH of 0 or less sets no limit.
            if (maxH > 0 && decorView != null && decorView.getHeight() > maxH) {
                needUpdateAttr = true;
                attrs.height = maxH;
            }

            if (needUpdateAttr) {
                getWindow().setAttributes(attrs);
            }
        } else {
            // Any loss of window focus dismisses the dialog.
            dismiss();
        }
    }

    @Override
    public void show() {
        // Gravity is set before super.show(), which then shows the window and notifies the
        // delegate.
        getWindow().setGravity(Gravity.BOTTOM);
        super.show();
    }

    public interface MenuActionListener {
        void onMenuItemSelected(MenuItem item);

        void onMenuPrepared(Menu menu, View view);
    }

    public static class Builder {
        /**
         * Holds the settings that create() applies to the new dialog's delegate; its context is
         * wrapped in the resolved theme.
         */
        private final ActionDialogController.ActionDialogBuilder P;
        private int themeId;
        private boolean topListMenu;

        public Builder(Context context) {
            this(context,
                    BaseDialog.resolveThemeId(context, 0, Resources2.Attr.actionDialogTheme, Resources2.Style.Theme_Zui_ActionDialog));
        }

        public Builder(Context context, int themeResId) {
            // The same resolved id themes both the builder's context and the dialog built in
            // create().
            themeId = BaseDialog.resolveThemeId(context, themeResId, Resources2.Attr.actionDialogTheme, Resources2.Style.Theme_Zui_ActionDialog);
            P = new ActionDialogController.ActionDialogBuilder(new ContextThemeWrapper(context, themeId));
        }

        public ActionDialog.Builder setButton(int textResId, DialogInterface.OnClickListener listener) {
            P.buttonText = P.context.getText(textResId);
            P.buttonListener = listener;
            return this;
        }

        public ActionDialog.Builder setMenuActionListener(ActionDialog.MenuActionListener listener) {
            P.mMenuActionListener = listener;
            return this;
        }

        public ActionDialog.Builder setCustomView(View view) {
            P.view = view;
            P.viewLayoutResId = 0;
            return this;
        }


        public ActionDialog create() {
            // topListMenu is never assigned in this builder, so create() always passes false.
            // Compact is always true, so BaseDialog resolves the theme.
            final ActionDialog dialog = new ActionDialog(P.context, themeId, true, topListMenu);
            P.apply((ActionDialogController) dialog.delegate);
            dialog.setCancelable(P.cancelable);
            if (P.cancelable) {
                // Only a cancelable dialog is switched to cancel on a touch outside.
                dialog.setCanceledOnTouchOutside(true);
            }
            dialog.setOnCancelListener(P.cancelListener);
            dialog.setOnDismissListener(P.dismissListener);
            return dialog;
        }
    }
}

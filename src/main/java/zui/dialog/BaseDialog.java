/*
 * Base for the package's dialogs. It resolves the theme, hooks the window through reflection, and
 * forwards lifecycle events, title changes and list access to a delegate that subclasses replace
 * with their own type. The order is fixed: onCreate sets up the delegate and then binds its views,
 * show and onStop notify it after the platform call, and each focus gain caps the window height at
 * the delegate's maximum.
 */
package zui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources.Theme;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import zui.reflect.Reflector;

class BaseDialog extends Dialog {

    private static final String TAG = "c";
    protected Window window = getWindow();
    protected com.syteza.dialog.message.BaseDialog delegate;


    BaseDialog(Context context, int themeResId, int themeAttr, int defStyleRes, boolean compact) {
        // With compact false the id passed on is 0, which lets the platform Dialog choose its
        // default dialog theme.
        super(context, compact ? resolveThemeId(context, themeResId, themeAttr, defStyleRes) : 0);
        // Loads the window class by name, points the shared hook at this dialog's window and
        // invokes the method by reflection.
        PhoneWindowHook phoneWindowHook = new PhoneWindowHook();
        phoneWindowHook.setTarget(window);
        phoneWindowHook.enableCloseOnTouchAttr();
        delegate = new com.syteza.dialog.message.BaseDialog(getContext(), this, getWindow());
    }

    static int resolveThemeId(Context context, int themeId,
                              int themeAttr, int defStyleRes) {
        // Ids at or above 0x01000000 carry a package part and are used as given. Smaller values
        // such as 0 fall back to themeAttr in the context theme and then to defStyleRes; for
        // example, 0 with the attribute unset returns defStyleRes.
        if (themeId >= 0x01000000) {
            return themeId;
        } else { // get theme id from context
            TypedValue outValue = new TypedValue();
            Theme theme = context.getTheme();
            theme.resolveAttribute(themeAttr, outValue, true);
            if (outValue.resourceId == 0) {
                return defStyleRes;
            } else {
                return outValue.resourceId;
            }
        }
    }

    public ListView getListView() {
        return delegate.getListView();
    }

    public void setCompact(boolean compact) {
        delegate.setCompact(compact);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate.setupDialog();
        delegate.bindViews();
    }

    @Override
    protected void onStop() {
        super.onStop();
        delegate.onDialogStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        int maxH = delegate.getMaxHeight();
        // A maxH of 0 or less sets no limit, and the height is only ever lowered, never raised.
        if (hasFocus && maxH > 0) {
            View decorView = window.getDecorView();
            if (decorView != null && decorView.getHeight() > maxH) {
                WindowManager.LayoutParams attrs = window.getAttributes();
                attrs.height = maxH;
                window.setAttributes(attrs);
            }
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        delegate.updateTitle(title);
    }

    @Override
    public void show() {
        super.show();
        delegate.onDialogShow();
    }

    private static class PhoneWindowHook extends Reflector {
        /**
         * setTarget and enableCloseOnTouchAttr both act on this shared static instance, so
         * whichever target was set last is the one invoked. The call releases the target, so the
         * instance keeps no dialog's window.
         */
        private static PhoneWindowHook INSTANCE = new PhoneWindowHook();

        public PhoneWindowHook() {
            super("com.android.internal.policy.PhoneWindow");
        }

        public void enableCloseOnTouchAttr() {
            // The result type is null, so the call's return value is ignored.
            INSTANCE.invokeMethod("alwaysReadCloseOnTouchAttr", new Class<?>[]{}, null);
            INSTANCE.target = null;
        }

        @Override
        public void setTarget(Object target) {
            INSTANCE.target = target;
        }
    }
}

/*
 * Shows a message dialog whose content and buttons come from a message delegate and are configured
 * through the nested Builder. In the default mode the window sits at the bottom with its own
 * background and is fitted to the display width. In sheet mode it keeps its themed placement and
 * only its height is capped, using the delegate's center height limit. show() registers the
 * delegate's observer and dismiss() unregisters it, so the two stay paired. Back presses go
 * through the delegate's negative action, and on API 26 and lower the Dialog's mCancelable field
 * is also read by reflection.
 */
package zui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import zui.reflect.Reflector;
import zui.resource.Resources2;

public class MessageDialog extends BaseDialog{

    private WindowManager mWindowManager;
    private Reflector reflector;
    private DisplayMetrics mTempMetrics = new DisplayMetrics();
    /**
     * When true, gravity, background and width are left alone and the height limit comes from
     * getCenterMaxHeight.
     */
    private boolean sheetMode;
    private int lastHeight;

    MessageDialog(Context context, int themeResId, boolean compact) {
        super(context, themeResId, Resources2.Attr.messageDialogTheme, Resources2.Style.Theme_Zui_MessageDialog, compact);
        // Replaces the generic delegate from BaseDialog, so the casts below to
        // com.syteza.dialog.message.MessageDialog hold.
        delegate = new com.syteza.dialog.message.MessageDialog(getContext(), this, getWindow());
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The reflector exists only on these versions, and onBackPressed reads it only under the
        // same check.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            reflector = new Reflector("android.app.Dialog");
            reflector.setTarget(this);
        }
    }

    @Override
    public void setCompact(boolean compact) {
        super.setCompact(compact);
    }

    /**
     * Called by Builder.create with the builder's centerDialog value, and the same flag is passed
     * on to the delegate.
     */
    public void setSheetMode(boolean sheetMode) {
        this.sheetMode = sheetMode;
        ((com.syteza.dialog.message.MessageDialog)delegate).setCenterDialog(sheetMode);
    }

    /**
     * Whether a touch outside the window closes the dialog. The buttons close it either way.
     */
    public void setAutoDismiss(boolean autoDismiss) {
        setCanceledOnTouchOutside(autoDismiss);
    }

    @Override
    public void dismiss() {
        ((com.syteza.dialog.message.MessageDialog)delegate).unregisterObserver();
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        boolean cancelable = true;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            // If the field cannot be reached, cancelable stays true, so back always cancels.
            if (reflector.makeFieldAccessible("mCancelable")) {
                cancelable = reflector.getStaticBoolean("mCancelable");
            }
            // triggerNegativeMessage is evaluated first, so it runs whatever cancelable holds.
            // Back cancels if either one is true.
            if (((com.syteza.dialog.message.MessageDialog)delegate).triggerNegativeMessage() || cancelable) {
                cancel();
            }
        } else {
            // On newer versions only the delegate's result decides, and the dialog's cancelable
            // flag is not consulted here.
            if (((com.syteza.dialog.message.MessageDialog)delegate).triggerNegativeMessage()) {
                cancel();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // super applies BaseDialog's cap using getMaxHeight before the rules below run.
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && "zui5".equals("zui5")) {
            if (sheetMode) {
                lastHeight = ((com.syteza.dialog.message.MessageDialog)delegate).getCenterMaxHeight();
            }
            mWindowManager.getDefaultDisplay().getMetrics(mTempMetrics);
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            boolean needUpdateAttr = false;

            View decorView = getWindow().getDecorView();

            // Width is fitted only outside sheet mode, and only when the decor view is narrower
            // than the display. In landscape (rotation 90 or 270) it becomes the smaller of the
            // delegate's dialog width and the display width; otherwise it takes the full width.
            // For example, a dialog width of 900 on a 2000-pixel landscape display gives 900.
            if (!sheetMode) {
                lastHeight = delegate.getMaxHeight();
                if (decorView != null && decorView.getWidth() < mTempMetrics.widthPixels) {
                    int rotation = mWindowManager.getDefaultDisplay().getRotation();
                    if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
                        int maxW = ((com.syteza.dialog.message.MessageDialog)delegate).getDialogWidth();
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
            }

            // lastHeight is kept in a field, so it holds the limit from the most recent focus
            // gain. As in BaseDialog, 0 or less sets no limit.
            if (lastHeight > 0 && decorView != null && decorView.getHeight() > lastHeight) {
                needUpdateAttr = true;
                attrs.height = lastHeight;
            }

            if (needUpdateAttr) {

                getWindow().setAttributes(attrs);
            }
        }
    }

    @Override
    public void show() {
        super.show();
        // Outside sheet mode the window is pinned to the bottom and given the bundled background
        // drawable, after the platform has shown it.
        if (!sheetMode) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setBackgroundDrawableResource(Resources2.Drawable.dialog_background_radius_zui);
        }
        ((com.syteza.dialog.message.MessageDialog)delegate).registerObserver();
    }

    public static class Builder {
        /**
         * Holds the settings that create() applies to the new dialog's delegate.
         */
        private final com.syteza.dialog.message.MessageDialog.Builder P;
        private int themeId;

        public Builder(Context context) {
            this(context, BaseDialog.resolveThemeId(context, 0, Resources2.Attr.messageDialogTheme, Resources2.Style.Theme_Zui_MessageDialog));
        }

        public Builder(Context context, int themeResId) {
            themeId = BaseDialog.resolveThemeId(context, themeResId, Resources2.Attr.messageDialogTheme, Resources2.Style.Theme_Zui_MessageDialog);
            P = new com.syteza.dialog.message.MessageDialog.Builder(new ContextThemeWrapper(context, themeId));
        }

        public MessageDialog.Builder setMode(int mode) {
            // Only modes 0 to 2 are accepted. Any other value, such as 5, is ignored and the
            // previous mode is kept.
            if (mode >= 0 && mode <= 2) {
                P.mode = mode;
            }
            return this;
        }

        public MessageDialog.Builder setTitle(int titleId) {
            // Resource texts, here and in the other setters, are read through the themed context.
            P.title = P.context.getText(titleId);
            return this;
        }

        public MessageDialog.Builder setMessage(int messageId) {
            P.message = P.context.getText(messageId);
            return this;
        }

        public MessageDialog.Builder setItems(CharSequence[] items, CharSequence[] subtitles, int itemsMode) {
            P.items = items;
            P.itemSubtitles = subtitles;
            // The items mode (1 highlighted title, 2 highlighted message), stored as given.
            P.itemsMode = itemsMode;
            return this;
        }

        public MessageDialog.Builder setNeutralButton(int textId, DialogInterface.OnClickListener onClickListener) {
            P.neutralButtonText = P.context.getText(textId);
            P.neutralButtonListener = onClickListener;
            return this;
        }

        public MessageDialog.Builder setPositiveButton(int textId, DialogInterface.OnClickListener onClickListener) {
            P.positiveButtonText = P.context.getText(textId);
            P.positiveButtonListener = onClickListener;
            return this;
        }

        public MessageDialog.Builder setNegativeButton(int textId, DialogInterface.OnClickListener onClickListener) {
            P.negativeButtonText = P.context.getText(textId);
            P.negativeButtonListener = onClickListener;
            return this;
        }

        public MessageDialog.Builder setCheckbox(int textId, boolean isChecked) {
            P.checkBoxText = P.context.getText(textId);
            P.checkBoxChecked = isChecked;
            return this;
        }

        public MessageDialog.Builder setCheckedListener(CompoundButton.OnCheckedChangeListener listener) {
            P.checkBoxListener = listener;
            return this;
        }

        public MessageDialog.Builder setCancelable(boolean cancelable) {
            // Only stored here. create() applies it, and true also turns on cancel by an outside
            // touch.
            P.cancelable = cancelable;
            return this;
        }

        public MessageDialog create() {
            // Compact is always true, so BaseDialog resolves the theme id again.
            final MessageDialog dialog = new MessageDialog(P.context, themeId, true);
            P.apply((com.syteza.dialog.message.MessageDialog) dialog.delegate);
            dialog.setCancelable(P.cancelable);
            if (P.cancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            dialog.setOnCancelListener(P.cancelListener);
            dialog.setOnDismissListener(P.dismissListener);
            // The key listener is set only when one was given, otherwise the dialog's default is
            // left in place.
            if (P.keyListener != null) {
                dialog.setOnKeyListener(P.keyListener);
            }
            // Sheet mode is set after the delegate has been filled from P.
            dialog.setSheetMode(P.centerDialog);

            return dialog;
        }
    }
}

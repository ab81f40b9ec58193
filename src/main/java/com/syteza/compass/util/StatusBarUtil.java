/*
 * Applies status and navigation bar looks to an activity's window. makeStatusBarTransparent lays
 * content under a transparent status bar. setLightStatusBar switches the status icon shade using
 * the platform flag from API 23, and a reflective Window call below that. setWindowUiFlag does the
 * same for navigation icons. Both reflective paths first ask StatusBarSupport and log exceptions
 * instead of throwing them.
 */
package com.syteza.compass.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * STATUS BAR TINT UTIL
 */
public final class StatusBarUtil {

    public static void makeStatusBarTransparent(Activity activity) {
        // A window feature can only be requested before content is added, so this method must run
        // before setContentView. The request is made even when the rest is skipped as unsupported.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        StatusBarSupport support = StatusBarSupport.getInstance();
        Log.e("lvming", "util.isSupport()=" + support.isSupported());
        if (!support.isSupported()) {
            return;
        }
        int deprecatedFlag;
        int newFlag;
        Window window = activity.getWindow();
        try {
            Class attrsCls = Class.forName("android.view.WindowManager$LayoutParams");
            // Constants are read by name at run time. The translucent flag is cleared first
            // because while it is set, the status bar color given below has no effect.
            deprecatedFlag = attrsCls.getDeclaredField("FLAG_TRANSLUCENT_STATUS").getInt(null);
            window.clearFlags(deprecatedFlag);

            Class viewCls = Class.forName("android.view.View");
            newFlag = viewCls.getDeclaredField("SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN").getInt(null);
            deprecatedFlag = viewCls.getDeclaredField("SYSTEM_UI_FLAG_LAYOUT_STABLE").getInt(null);
            window.getDecorView().setSystemUiVisibility(newFlag | deprecatedFlag);

            // setStatusBarColor only takes effect while the window draws system bar backgrounds.
            // On API 19 and 20 this field and that method do not exist, so the lookup throws and
            // is logged after the earlier flags were already applied.
            newFlag = attrsCls.getDeclaredField("FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS").getInt(null);
            window.addFlags(newFlag);

            Class windowCls = Class.forName("android.view.Window");
            Method setStatusBarColor = windowCls.getDeclaredMethod("setStatusBarColor", Integer.TYPE);
            setStatusBarColor.invoke(window, Color.TRANSPARENT);
        } catch (Exception e) {
            Log.e("ActivityUtil", e.getMessage(), e);
        }
    }

    public static void setNavigationBarColor(Activity activity, int color) {
        activity.getWindow().setNavigationBarColor(color);
    }

    /**
     * 设置状态栏图标是否为深色
     *
     * @param act
     * @param isBlack 是否开启黑色
     */
    private static void applyDarkStatusIcon(Activity act, Boolean isBlack) {
        StatusBarSupport support = StatusBarSupport.getInstance();
        if (!support.isSupported()) {
            return;
        }
        try {
            Class cls = Window.class;
            String methodName = "setDarkStatusIcon";
            // Where Window declares no such boolean method, the lookup throws
            // NoSuchMethodException, which is logged, and the icons stay unchanged.
            Method method = cls.getDeclaredMethod(methodName, Boolean.TYPE);
            method.invoke(act.getWindow(), isBlack);
        } catch (Exception e) {
            Log.e("ActivityUtil", e.getMessage(), e);
        }
    }

    public static void setLightStatusBar(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = activity.getWindow().getDecorView();
            if (decorView != null) {
                // Only the light-status-bar bit changes, so flags set earlier, such as the
                // fullscreen layout, survive. Passing dark as true sets the bit, which gives dark
                // icons.
                int uiOptions = decorView.getSystemUiVisibility();
                if (dark) {
                    uiOptions |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    uiOptions &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(uiOptions);
            }
        } else {
            applyDarkStatusIcon(activity, dark);
        }
    }

    public static void setWindowUiFlag(Activity activity, boolean light) {
        // Same read-modify-write on the light-navigation-bar bit, keeping every other visibility
        // flag.
        int uiflags = activity.getWindow().getDecorView().getSystemUiVisibility();
        //填充图标变为黑色，默认是白色
        if (light) {
            uiflags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        } else {
            uiflags &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }

        activity.getWindow().getDecorView().setSystemUiVisibility(uiflags);
    }

}

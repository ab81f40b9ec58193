/*
 * Reads string and boolean resources by name from the platform's system resources in the android
 * package. The given default is returned when the name is null or not found.
 */
package zui.reflect;

import android.content.res.Resources;

public class ResourceUtils {

    public static String getStringResource(String name, String defaultValue) {
        String result;
        if (name == null) {
            result = defaultValue;
        } else {
            Resources res = Resources.getSystem();
            int id = res.getIdentifier(name, "string", "android");
            // getIdentifier returns 0 for an unknown name, which selects the default.
            if (id != 0) {
                result = res.getString(id);
            } else {
                result = defaultValue;
            }
        }
        return result;
    }

    public static boolean getBooleanResource(String name, boolean defaultValue) {
        boolean result;
        if (name == null) {
            result = defaultValue;
        } else {
            Resources res = Resources.getSystem();
            int id = res.getIdentifier(name, "bool", "android");
            if (id != 0) {
                result = res.getBoolean(id);
            } else {
                result = defaultValue;
            }
        }

        return result;
    }
}

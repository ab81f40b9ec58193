/*
 * Loads a class by name and gives reflective access to its declared methods and boolean fields,
 * acting on a target object set beforehand. invokeMethod looks a method up, attaches the arguments
 * and calls it on the target through ReflectedMethod. Field reads go through the same target.
 */
package zui.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class Reflector {
    private String className;
    private Class<?> clazz;
    private Map<String, Method> methodCache;
    /**
     * The object that invokeMethod and getStaticBoolean act on, set through setTarget.
     */
    protected Object target;

    public Reflector(String className) {
        this.className = className;
        try {
            // A failed load is logged and leaves clazz null, which isClassLoaded reports and which
            // the field methods check first.
            clazz = Class.forName(this.className);
        } catch (Exception e) {
            e.printStackTrace();
        }
        methodCache = new HashMap<>();
    }

    protected <T> T invokeMethod(String methodName, Class<?>[] types, Class<T> resultType, Object... args) {
        ReflectedMethod method = findMethod(methodName, types);
        // A method that is not found gives null and nothing is invoked.
        if (method == null) {
            return null;
        }
        return method.withArgs(args).invoke(target, resultType);
    }

    public ReflectedMethod findMethod(String methodName, Class<?>... types) {
        try {
            // Only methods declared on this class itself are found, not inherited ones, and the
            // types must match the parameters exactly. setAccessible lets non-public ones be
            // called.
            Method method = clazz.getDeclaredMethod(methodName, types);
            method.setAccessible(true);
            return new ReflectedMethod(this, method);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setTarget(Object target) {
        this.target = target;
    }

    public boolean makeFieldAccessible(String fieldName) {
        if (!isClassLoaded()) {
            return false;
        }
        boolean success = false;
        try {
            // getDeclaredField sees the fields declared on this class, non-public ones included.
            // Returns true only when the field exists.
            Field f = clazz.getDeclaredField(fieldName);
            f.setAccessible(true);
            success = true;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return success;
    }

    public boolean isClassLoaded() {
        return clazz != null;
    }

    public boolean getStaticBoolean(String fieldName) {
        if (!isClassLoaded()) {
            return false;
        }
        boolean result = false;
        try {
            Field f = clazz.getDeclaredField(fieldName);
            f.setAccessible(true);
            // Reads the target's field, or a static one, where the target is ignored. Any listed
            // exception is logged and false is returned.
            result = f.getBoolean(target);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public String toString() {
        return clazz == null ? "null" : "class:" + clazz.getName();
    }
}

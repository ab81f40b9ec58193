/*
 * Wraps one reflectively found method together with the arguments to pass it, so callers chain
 * withArgs and invoke.
 */
package zui.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectedMethod {

    private Reflector owner;
    private Method method;
    /**
     * Null means invoke passes no arguments.
     */
    private Object[] args;

    public ReflectedMethod(Reflector owner, Method method) {
        this.owner = owner;
        this.method = method;
    }

    /**
     * resultType only fixes the return type and the cast is unchecked. Listed failures return
     * null, while other runtime exceptions propagate.
     */
    public <T> T invoke(Object target, Class<T> resultType) {
        try {
            if (method != null) {
                if (args == null) {
                    return (T) method.invoke(target);
                } else {
                    return (T) method.invoke(target, args);
                }
            }
        } catch (IllegalAccessException  e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    public ReflectedMethod withArgs(Object... args) {
        // Sets the arguments on this wrapper and returns it, so they stay in place for later
        // invoke calls until replaced.
        this.args = args;
        return this;
    }
}

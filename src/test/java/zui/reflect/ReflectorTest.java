/*
 * Tests Reflector on this class itself: it finds and calls the private greet with an argument,
 * gives null for a method name that does not exist, and reads a boolean field by name, giving
 * false for an unknown name.
 */
package zui.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ReflectorTest {
    public static boolean ENABLED = true;
    protected boolean cancelable = true;

    /**
     * Private, so the lookup has to reach declared methods and not only public ones.
     */
    private String greet(String name) {
        return "hello " + name;
    }

    @Test
    public void findsAndCallsADeclaredMethodAndReadsAStaticBoolean() {
        Reflector reflector = new Reflector(ReflectorTest.class.getName());
        assertEquals("hello zui", reflector.findMethod("greet", String.class).withArgs("zui").invoke(this, String.class));
        assertNull(reflector.findMethod("missing"));
        assertTrue(reflector.getStaticBoolean("ENABLED"));
        assertFalse(reflector.getStaticBoolean("MISSING"));
    }

    /** As the zui MessageDialog reads android.app.Dialog's protected mCancelable of itself. */
    @Test
    public void readsANonPublicInstanceBooleanOfItsTarget() {
        Reflector reflector = new Reflector(ReflectorTest.class.getName());
        reflector.setTarget(this);
        assertTrue(reflector.makeFieldAccessible("cancelable"));
        assertTrue(reflector.getStaticBoolean("cancelable"));
    }
}

package zui.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ReflectorTest {
    public static boolean ENABLED = true;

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
}

/*
 * Tests that ResourceUtils looks up framework string and boolean resources by name. A known name
 * gives the system's value and an unknown one gives the default that was passed in.
 */
package zui.reflect;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceUtilsTest {

    @Test
    public void knownFrameworkNamesGiveTheirValueAndUnknownOnesTheDefault() {
        Resources system = Resources.getSystem();
        assertEquals(system.getString(android.R.string.ok), ResourceUtils.getStringResource("ok", "fallback"));
        assertEquals("fallback", ResourceUtils.getStringResource("no_such_string_here", "fallback"));
        boolean known = system.getBoolean(system.getIdentifier("config_sf_limitedAlpha", "bool", "android"));
        // The default passed is the opposite of the real value, so a match proves the result came
        // from the resource and not from the fallback.
        assertEquals(known, ResourceUtils.getBooleanResource("config_sf_limitedAlpha", !known));
        assertEquals(true, ResourceUtils.getBooleanResource("no_such_bool_here", true));
    }
}

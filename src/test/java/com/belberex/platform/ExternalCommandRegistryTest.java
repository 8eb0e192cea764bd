/*
 * Checks the registry inside a running HeliumRush. A handler added after setup gets the sent
 * parameters, while an unregistered name reaches no handler, sends nothing to native code and
 * opens no screen.
 */
package com.belberex.platform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.belberex.bvz.HeliumRush.HeliumRush;
import com.belberex.nativegame.ShadowPlatformSpecific;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExternalCommandRegistryTest
{
    @Test
    public void commandReachesItsHandlerAndUnknownNameChangesNothing()
    {
        HeliumRush activity = Robolectric.buildActivity(HeliumRush.class).setup().get();
        ExternalCommandRegistry registry = activity.getCommandRegistry();
        final List<String[]> received = new ArrayList<String[]>();
        // IExternalCommandHandler has one method, so a lambda serves as the handler.
        registry.registerHandler("Game.echo", params -> received.add(params));
        // Cleared after setup so that events sent while starting do not count.
        ShadowPlatformSpecific.EVENTS.clear();
        
        registry.handleCommand("Game.echo", new String[] { "a", "b" });
        registry.handleCommand("Game.unknown", new String[] { "a" });
        
        assertEquals(1, received.size());
        // Compares contents only; whether the array is the same object is not checked.
        assertArrayEquals(new String[] { "a", "b" }, received.get(0));
        assertEquals(0, ShadowPlatformSpecific.EVENTS.size());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}

/*
 * Checks that the SessionM session runs from onStart to onStop over a real HeliumRush lifecycle.
 */
package com.belberex.sessionM;

import static org.junit.Assert.assertEquals;

import com.belberex.bvz.HeliumRush.HeliumRush;
import com.sessionm.api.SessionM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SessionMDelegateTest
{
    @Test
    public void sessionRunsWhileActivityIsStarted()
    {
        ActivityController<HeliumRush> controller = Robolectric.buildActivity(HeliumRush.class).setup();
        // setup() has already run through onStart, so the session is started here.
        assertEquals(SessionM.State.STARTED, SessionM.getInstance().getSessionState());
        
        // Pause alone does not end the session; the stop is what ends it.
        controller.pause().stop();
        assertEquals(SessionM.State.STOPPED, SessionM.getInstance().getSessionState());
    }
}

/*
 * Tests the wall-post flow by sending Facebook.postWall through the activity's registry and
 * answering the login and permission screens by hand, in the order the flow opens them. Results
 * are read from Request.FEED, the posts the Graph side accepted, and from
 * ShadowPlatformSpecific.EVENTS, the events sent to native code.
 */
package com.belberex.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.belberex.bvz.HeliumRush.HeliumRush;
import com.belberex.nativegame.ShadowPlatformSpecific;
import com.facebook.Request;
import com.facebook.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FacebookPostTest
{
    private HeliumRush _activity;
    
    @Before
    public void launch()
    {
        // These three are static and outlive a test, so each is reset before a fresh activity is
        // built.
        Session.setActiveSession(null);
        Request.FEED.clear();
        ShadowPlatformSpecific.EVENTS.clear();
        _activity = Robolectric.buildActivity(HeliumRush.class).setup().get();
    }
    
    private void postWall(String name)
    {
        // The five values map in order to name, caption, description, link and picture, as the
        // first test checks.
        _activity.getCommandRegistry().handleCommand("Facebook.postWall", new String[] { name, "caption", "desc", "http://link", "http://picture" });
        // Runs posted work, such as the Graph request that RequestAsyncTask answers through the
        // main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
    
    private void answer(String screen, int resultCode)
    {
        // Gives null when no screen was started, which fails the test with NullPointerException on
        // the next line.
        IntentForResult request = shadowOf(_activity).getNextStartedActivityForResult();
        assertEquals(screen, request.intent.getAction());
        shadowOf(_activity).receiveResult(request.intent, resultCode, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
    }
    
    @Test
    public void postsAfterLoginAndPermission()
    {
        postWall("name");
        answer(Session.ACTION_LOGIN, Activity.RESULT_OK);
        answer(Session.ACTION_PERMISSIONS, Activity.RESULT_OK);
        
        assertEquals(1, Request.FEED.size());
        Bundle post = Request.FEED.get(0);
        assertEquals(Arrays.asList("name", "caption", "desc", "http://link", "http://picture"), Arrays.asList(post.getString("name"),
                post.getString("caption"), post.getString("description"), post.getString("link"), post.getString("picture")));
        assertEquals(Arrays.asList("Facebook.PostCompleted"), ShadowPlatformSpecific.EVENTS);
    }
    
    @Test
    public void refusedPermissionReportsErrorAndIsAskedOnce()
    {
        postWall("name");
        answer(Session.ACTION_LOGIN, Activity.RESULT_OK);
        answer(Session.ACTION_PERMISSIONS, Activity.RESULT_CANCELED);
        
        assertEquals(0, Request.FEED.size());
        assertEquals(Arrays.asList("Facebook.PostError"), ShadowPlatformSpecific.EVENTS);
        // Null here means no further screen was opened after the refusal.
        assertNull(shadowOf(_activity).getNextStartedActivityForResult());
    }
    
    @Test
    public void cancelledLoginKeepsPostQueuedForNextLogin()
    {
        // With login cancelled, the first post stays queued. The second postWall opens a new login
        // screen, and once it is granted both posts go out in order.
        postWall("first");
        answer(Session.ACTION_LOGIN, Activity.RESULT_CANCELED);
        assertEquals(0, Request.FEED.size());
        
        postWall("second");
        answer(Session.ACTION_LOGIN, Activity.RESULT_OK);
        answer(Session.ACTION_PERMISSIONS, Activity.RESULT_OK);
        
        assertEquals(2, Request.FEED.size());
        assertEquals("first", Request.FEED.get(0).getString("name"));
        assertEquals(Arrays.asList("Facebook.PostCompleted", "Facebook.PostCompleted"), ShadowPlatformSpecific.EVENTS);
    }
}

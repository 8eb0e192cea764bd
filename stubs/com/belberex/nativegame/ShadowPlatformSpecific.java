// Stand-in for the game's native (C++) code, which can't be loaded here: a Robolectric shadow of
// PlatformSpecific that receives each event the Java side dispatches, logs it and keeps it in order.
package com.belberex.nativegame;

import android.util.Log;

import com.belberex.platform.PlatformSpecific;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(PlatformSpecific.class)
public class ShadowPlatformSpecific
{
    private static final String TAG = "NativeGame";
    
    /**
     * Every event that reached native code, oldest first.
     */
    public static final List<String> EVENTS = new ArrayList<String>();
    
    @Implementation
    protected static void dispatchEventToNative(String event)
    {
        Log.d(TAG, "event: " + event);
        
        EVENTS.add(event);
    }
}

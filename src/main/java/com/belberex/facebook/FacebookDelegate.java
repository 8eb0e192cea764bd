/*
 * Wires the Facebook module into the activity. The constructor builds one FacebookWrapper and
 * shares it between the wall-post command handler and onActivityResult, so the results of screens
 * opened during a post come back to the same wrapper. The lifecycle callbacks other than
 * onActivityResult keep no state.
 */
package com.belberex.facebook;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.belberex.lib.activity.IActivityDelegate;
import com.belberex.platform.ExternalCommandRegistry;

/**
 * Lifecycle adapter for the Facebook module. Only activity results reach the wrapper, so login and
 * permission screens can finish; the other callbacks just log.
 */
public class FacebookDelegate implements IActivityDelegate
{
    private static final String TAG = "FacebookDelegate";
    
    private FacebookWrapper _fbWrapper;
    
    /**
     * The handler must be registered before native code sends Facebook.postWall; until then the
     * registry logs the name and drops the command.
     */
    public FacebookDelegate(Activity activity, ExternalCommandRegistry commandRegistry)
    {
        _fbWrapper = new FacebookWrapper(activity);
        
        // Native code posts to the wall by sending this command name with five values.
        commandRegistry.registerHandler("Facebook.postWall", new FacebookPostWallHandler(_fbWrapper));
    }
    
    @Override
    public void onCreate(Activity activity)
    {
        Log.d(TAG, "onCreate");
    }
    
    @Override
    public void onDestroy(Activity activity)
    {
        Log.d(TAG, "onDestroy");
    }
    
    @Override
    public void onStart(Activity activity)
    {
        Log.d(TAG, "onStart");
    }
    
    @Override
    public void onStop(Activity activity)
    {
        Log.d(TAG, "onStop");
    }
    
    @Override
    public void onResume(Activity activity)
    {
        Log.d(TAG, "onResume");
    }
    
    @Override
    public void onPause(Activity activity)
    {
        Log.d(TAG, "onPause");
    }
    
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
    {
        Log.d(TAG, "onActivityResult: " + requestCode + ", " + resultCode);
        
        // Every result is passed on whatever its request code; this class does no filtering.
        _fbWrapper.onActivityResult(activity, requestCode, resultCode, data);
    }
}

/*
 * Hands activity start and stop to the SessionM singleton, so its session follows the game's
 * visibility. The delegate keeps no state and acts on whichever activity each callback passes in.
 */
package com.belberex.sessionM;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.belberex.lib.activity.IActivityDelegate;
import com.sessionm.api.SessionM;

/**
 * Lifecycle adapter for the SessionM module. The SDK's session runs from onStart to onStop, while
 * the game is in front; the other callbacks just log.
 */
public class SessionMDelegate implements IActivityDelegate
{
    private static final String TAG = "SessionMDelegate";
    
    /**
     * The activity given here is only logged; the callbacks use their own argument.
     */
    public SessionMDelegate(Activity activity)
    {
        Log.d(TAG, "activity: " + activity);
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
        
        SessionM.getInstance().onActivityStart(activity);
    }
    
    @Override
    public void onStop(Activity activity)
    {
        Log.d(TAG, "onStop");
        
        // Pairs with onActivityStart in onStart; SessionMDelegateTest expects the state to be
        // STOPPED after stop.
        SessionM.getInstance().onActivityStop(activity);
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
        // Results are not passed to SessionM.
        Log.d(TAG, "onActivityResult");
    }
}

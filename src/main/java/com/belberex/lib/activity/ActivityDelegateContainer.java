/*
 * Fans each Activity lifecycle callback and activity result out to the registered delegates,
 * calling them in the order they were added for every event. A delegate added after an event has
 * been forwarded does not receive that event later. Duplicate entries are allowed and are called
 * once per registration.
 */
package com.belberex.lib.activity;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class ActivityDelegateContainer
{
    /**
     * ArrayList iteration visits delegates in the order they were added.
     */
    private ArrayList<IActivityDelegate> _delegates;
    
    public ActivityDelegateContainer()
    {
        _delegates = new ArrayList<IActivityDelegate>();
    }
    
    public void addDelegate(IActivityDelegate delegate)
    {
        // No null check is made; a null entry would throw NullPointerException at the next
        // forwarded event.
        _delegates.add(delegate);
    }
    
    public void onCreate(Activity activity)
    {        
        for(IActivityDelegate delegate : _delegates)
        {
            delegate.onCreate(activity);
        }
    }
    
    public void onDestroy(Activity activity)
    {        
        // Teardown events use the same order as setup, not the reverse.
        for(IActivityDelegate delegate : _delegates)
        {
            delegate.onDestroy(activity);
        }
    }
    
    public void onStart(Activity activity)
    {
        for(IActivityDelegate delegate : _delegates)
        {
            delegate.onStart(activity);
        }
    }
    
    public void onResume(Activity activity)
    {
        for(IActivityDelegate delegate : _delegates)
        {
            delegate.onResume(activity);
        }
    }
    
    public void onPause(Activity activity)
    {
        for(IActivityDelegate delegate : _delegates)
        {
            delegate.onPause(activity);
        }
    }
    
    public void onStop(Activity activity)
    {
        for(IActivityDelegate delegate : _delegates)
        {
            delegate.onStop(activity);
        }
    }    
    
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
    {
        for(IActivityDelegate delegate : _delegates)
        {
            delegate.onActivityResult(activity, requestCode, resultCode, data); 
        }
    }
}

/*
 * Hosts the game in a cocos2d-x activity and relays every lifecycle callback and activity result
 * to a container of module delegates. onCreate builds the command registry, adds three delegates
 * and only then forwards onCreate, so every delegate is registered before the first event reaches
 * the container. Delegates run after the superclass on start, resume and activity result, and
 * before it on pause, stop and destroy.
 */
package com.belberex.bvz.HeliumRush;

import android.content.Intent;
import android.os.Bundle;

import com.belberex.facebook.FacebookDelegate;
import com.belberex.lib.activity.ActivityDelegateContainer;
import com.belberex.lib.adMob.AdMobDelegate;
import com.belberex.platform.ExternalCommandRegistry;
import com.belberex.sessionM.SessionMDelegate;

import org.cocos2dx.lib.Cocos2dxActivity;

public class HeliumRush extends Cocos2dxActivity
{
    private ExternalCommandRegistry _commandRegistry;
    private ActivityDelegateContainer _activityDelegate;
    
    public HeliumRush()
    {
        // Built in the constructor so the container exists before any lifecycle callback can
        // forward to it.
        _activityDelegate = new ActivityDelegateContainer();
    }
    
    public ExternalCommandRegistry getCommandRegistry()
    {
        return _commandRegistry;
    }   

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);       
    
        // Must exist before the delegates are built, because AdMobDelegate's constructor registers
        // its handlers through getCommandRegistry, which returns this field.
        _commandRegistry = new ExternalCommandRegistry();    

        // init modules
        _activityDelegate.addDelegate(new SessionMDelegate(this));
        _activityDelegate.addDelegate(new AdMobDelegate(this));
        _activityDelegate.addDelegate(new FacebookDelegate(this, _commandRegistry));
        
        _activityDelegate.onCreate(this);
    }       
    
    @Override
    protected void onDestroy()
    {        
        _activityDelegate.onDestroy(this);    
        
        super.onDestroy();        
    }
    
    @Override
    protected void onStart()
    {  
        super.onStart();
        _activityDelegate.onStart(this);
    }
    
    @Override
    protected void onResume()
    {        
        super.onResume();  
        _activityDelegate.onResume(this);        
    }
    
    @Override
    protected void onPause()
    {
        _activityDelegate.onPause(this);      
        super.onPause();
    }
    
    @Override
    protected void onStop()
    {  
        _activityDelegate.onStop(this);      
        super.onStop();  
    }    
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);      
        _activityDelegate.onActivityResult(this, requestCode, resultCode, data);  
    }
}

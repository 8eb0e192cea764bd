/*
 * Connects AdMob to the activity lifecycle and to the native command bridge. The constructor
 * builds the wrapper, which creates the banner and starts the first interstitial load, and
 * registers handlers for Ad.showInterstitial and Ad.showBanner on the host's command registry, so
 * that registry must already exist. Only resume, pause and destroy reach the ads; the other
 * callbacks only log.
 */
package com.belberex.lib.adMob;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.belberex.bvz.HeliumRush.HeliumRush;
import com.belberex.lib.activity.IActivityDelegate;

public class AdMobDelegate implements IActivityDelegate
{
    private static final String TAG = "AdMobDelegate";
    
    private AdMobWrapper _adMobWrapper;
    
    public AdMobDelegate(HeliumRush context)
    {
        _adMobWrapper = new AdMobWrapper(context, "YOUR_ADMOB_BANNER_UNIT_ID", "YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        
        context.getCommandRegistry().registerHandler("Ad.showInterstitial", new AdMobInterstitialHandler(_adMobWrapper));
        // Native code hides or shows the banner with "true" or "false".
        context.getCommandRegistry().registerHandler("Ad.showBanner", new AdMobBannerHandler(_adMobWrapper));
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
        
        _adMobWrapper.onDestroy();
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
            
        // The first resume is what makes the banner visible and triggers its first load.
        _adMobWrapper.onResume();
    }
    
    @Override
    public void onPause(Activity activity)
    {
        Log.d(TAG, "onPause");
        
        _adMobWrapper.onPause();
    }
    
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
    {        
    }    
}

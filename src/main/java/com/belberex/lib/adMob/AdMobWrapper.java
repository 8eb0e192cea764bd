/*
 * Owns one banner and one interstitial and routes calls to them. Show requests from the command
 * handlers go to whichever ad they name, while resume, pause and destroy from the activity
 * delegate reach only the banner. Both ads are created in the constructor, which also starts the
 * interstitial's first load.
 */
package com.belberex.lib.adMob;

import android.app.Activity;
import android.util.Log;

public class AdMobWrapper
{   
    private static final String TAG = "AdMobWrapper";
    
    private AdMobBanner _banner;     
    private AdMobInterstitial _interstitial;     
    
    public AdMobWrapper(Activity context, String bannerID, String interstitialID)
    {       
        Log.d(TAG, "...init");
        Log.d(TAG, "activity: " + context);
        Log.d(TAG, "id: " + bannerID);
        _banner = new AdMobBanner(context, bannerID);
        _interstitial = new AdMobInterstitial(context, interstitialID);     
        
        Log.d(TAG, "admob init - DONE!");
    }   
    
    public void showInterstitial()
    {        
        _interstitial.showInterstitial();
    }
    
    public void onDestroy()
    {
        Log.d(TAG, "destroy");
        
        _banner.onDestroy();
    }
    
    public void onResume()
    {    
        Log.d(TAG, "resume");
        
        _banner.onResume();
    }
    
    public void onPause()
    {
        Log.d(TAG, "pause");
        
        _banner.onPause();
    }
    
    public void showBanner(Boolean visible)
    {
        // true shows the banner and loads an ad unless the activity is paused; false hides and
        // pauses it.
        _banner.setBannerEnabled(visible);
    }
}

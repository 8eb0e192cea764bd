/*
 * Keeps one AdMob interstitial preloaded and shows it on request. The constructor sets up a
 * listener and starts the first load. After a failed load the listener loads again unless the
 * error was a network error, and after the ad is closed it loads again 100 ms later so a new ad is
 * ready. showInterstitial shows the ad only if one is loaded; otherwise it starts a load and shows
 * nothing.
 */
package com.belberex.lib.adMob;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobInterstitial
{
    private static final String TAG = "AdMobInterstitial";
    
    private InterstitialAd _interstitialAd;
    
    /**
     * Created without arguments, so it is bound to the Looper of the thread that builds this
     * object; it posts the delayed reload.
     */
    private Handler _delayHandler;
    
    public AdMobInterstitial(Activity activity, String interstitialID)
    {     
        _delayHandler = new Handler();
        
        // Create an interstitial ad.
        _interstitialAd = new InterstitialAd(activity);
        _interstitialAd.setAdUnitId(interstitialID);

        // Set an AdListener to know when an ad is loaded and ready to be presented.
        _interstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                super.onAdLoaded();
                Log.d(TAG, "onReceiveAd - loaded");
            }
            
            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                super.onAdFailedToLoad(errorCode);
                Log.d(TAG, "onFailedToReceiveAd, code: " + errorCode);
                // Network errors are not retried here; the next showInterstitial call starts a new
                // load. Any other error code retries at once, with no limit.
                if(AdRequest.ERROR_CODE_NETWORK_ERROR != errorCode)
                {
                    loadInterstitial();
                }
            }
            
            @Override
            public void onAdOpened()
            {
                super.onAdOpened();
                Log.d(TAG, "ad present screen");
            }
            
            @Override
            public void onAdClosed()
            {
                super.onAdClosed();
                Log.d(TAG, "ad dismissed");
                // The reload is posted to run 100 ms later through _delayHandler rather than being
                // run inside the callback.
                _delayHandler.postDelayed(new Runnable(){ @Override public void run(){ loadInterstitial(); }}, 100);
            }
            
            @Override
            public void onAdLeftApplication()
            {
                super.onAdLeftApplication();
                Log.d(TAG, "ad leave application");
            }
        });

        loadInterstitial();
    }
    
    public void loadInterstitial()
    {
        Log.d(TAG, "...loadInterstitial");
        // While an ad is loaded and ready, this call only logs and requests nothing.
        if(!_interstitialAd.isLoaded())
        {
            _interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        else
        {
            Log.d(TAG, "cancel loading - is ready");
        }
    }
    
    public void showInterstitial()
    {
        Log.d(TAG, "showInterstitial");
        if (_interstitialAd.isLoaded()) 
        {
            Log.d(TAG, "is ready!!!");
            _interstitialAd.show();
        }
        else
        {
            Log.d(TAG, "is not ready!!!");
            
            // The ad is not shown when this load finishes; a later showInterstitial call is needed
            // to show it.
            loadInterstitial();
        }
    }  
}

// Stand-in for Google Mobile Ads (an ad service that can't be had here): a full-screen ad that is
// loaded through AdRequest, opens on show and is closed by the person later, through the looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd
{
    private static final String TAG = "InterstitialAd";
    
    private Context _context;
    private AdListener _adListener = new AdListener() {};
    private boolean _loaded;
    
    public InterstitialAd(Context context)
    {
        _context = context;
    }
    
    public void setAdUnitId(String adUnitId)
    {
        // Only logs the unit ID and never stores it, unlike the real SDK, which uses it to load
        // ads.
        Log.d(TAG, "unit: " + adUnitId);
    }
    
    public void setAdListener(AdListener adListener)
    {
        _adListener = adListener;
    }
    
    public void loadAd(AdRequest adRequest)
    {
        Log.d(TAG, "loadAd");
        adRequest.answer(_context, _adListener, new Runnable()
        {
            @Override
            public void run()
            {
                _loaded = true;
            }
        });
    }
    
    public boolean isLoaded()
    {
        return _loaded;
    }
    
    /**
     * Shows the loaded ad once; it is closed through the main looper.
     */
    public void show()
    {
        if (_loaded)
        {
            _loaded = false;
            _adListener.onAdOpened();
            // Posts the close at once, unlike a real ad, which stays open until dismissed.
            new Handler(Looper.getMainLooper()).post(new Runnable()
            {
                @Override
                public void run()
                {
                    Log.d(TAG, "closed by the person");
                    _adListener.onAdClosed();
                }
            });
        }
    }
}

/*
 * Creates an AdMob banner sized to the screen and places it at the top of a full-window overlay
 * layer added to the root view. Two flags, _enabled and _paused, decide what the banner does: when
 * enabled and not paused it is shown and loads an ad, and otherwise it is paused and hidden. The
 * constructor does not request an ad, so the first load happens when onResume or setBannerEnabled
 * makes the banner visible. A failed load requests a new ad from the listener, and a successful
 * load gives the banner a black background.
 */
package com.belberex.lib.adMob;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.belberex.UDisplay;

public class AdMobBanner
{
    private static final String TAG = "AdMobBanner";
    
    /**
     * The defaults are enabled and not paused, but nothing is loaded until updateView runs.
     */
    private Boolean _enabled = true;
    private Boolean _paused = false;
    private AdView _banner;     
    private RelativeLayout _layer;     
    
    public AdMobBanner(Activity activity, String adUnitId)
    {        
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float screenSize = UDisplay.screenSize(metrics);
        Log.d(TAG, "screen size: " + screenSize);
        Log.d(TAG, "screen dim: " + metrics.widthPixels + "x" + metrics.heightPixels);
        
        AdSize adSize = AdSize.BANNER;
        // Only screens larger than 7 inches that are at least 768 px wide get LEADERBOARD; every
        // other case, including the 468 to 767 px branch, keeps BANNER. For example, 1280x800 at
        // 160 dpi is about 9.4 inches and 1280 px wide, so it gets LEADERBOARD.
        if(screenSize > 7)
        {
            if(metrics.widthPixels >= 768)
            {
                adSize = AdSize.LEADERBOARD;
            }
            else if(metrics.widthPixels >= 468)
            {
                // tablet
                adSize = AdSize.BANNER;
            }
        }
        Log.d(TAG, "banner size: " + adSize);
        
        _banner = new AdView(activity);
        _banner.setAdUnitId(adUnitId);
        _banner.setAdSize(adSize);        
        
        // Runs after _banner is created, because the listener is installed on the banner.
        initListener();
        
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        // If the window's root view is not a ViewGroup, _layer stays null and updateView does
        // nothing, so the banner is never shown or loaded.
        if(activity.getWindow().getDecorView().getRootView() instanceof ViewGroup)
        {
            Log.d(TAG, "...addView");
            ViewGroup rootGroup = ((ViewGroup)activity.getWindow().getDecorView().getRootView());
            
            _layer = createOverlay(rootGroup, activity);
            
            _layer.addView(_banner, relativeParams);
        }
        else
        {
            Log.e(TAG, "can't addView");
        }
    }
    
    private void initListener()
    {
        _banner.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed()
            {
                Log.d(TAG, "banner->onAdClosed");
            }
            
            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                Log.d(TAG, "banner->onAdFailedToLoad: " + errorCode);
                
                // Requests a new ad straight away after every failure, with no delay and no limit
                // on retries.
                loadBanner();
            }
            
            @Override
            public void onAdLeftApplication()
            {
                Log.d(TAG, "banner->onAdLeftApplication");
            }
            
            @Override
            public void onAdOpened()
            {
                Log.d(TAG, "banner->onAdOpened");
            }
            
            @Override
            public void onAdLoaded() 
            {
                Log.d(TAG, "banner->onAdLoaded");
                
                _banner.setBackgroundColor(Color.BLACK);
            }
        });
    }
    
    private void loadBanner()
    {
        if(null != _banner)
        {
            Log.d(TAG, "...loading banner");
            
            AdRequest adRequest = new AdRequest.Builder().build();        
            _banner.loadAd(adRequest);
        }
    }
    
    public void setBannerEnabled(Boolean enabled)
    {
        _enabled = enabled;
        updateView();
    }
    
    public void onPause()
    {
        _paused = true;
        updateView();
    }
    
    public void onResume()
    {
        _paused = false;
        updateView();
    }
    
    public void onDestroy()
    {
        // Releases the AdView; the overlay layer stays in the root view.
        _banner.destroy();
    }
    
    private void updateView()
    {
        // _layer is null only when the constructor could not attach the overlay. In that case the
        // flags still change but nothing is shown.
        if(null != _layer)
        {
            // Each change to the visible state also starts a new load, so every onResume requests
            // a fresh banner.
            if(_enabled && !_paused)
            {
                _banner.resume();
                _layer.setVisibility(View.VISIBLE);    
                loadBanner();           
            }
            else
            {
                _banner.pause();
                // INVISIBLE hides the overlay but keeps it in the layout.
                _layer.setVisibility(View.INVISIBLE); 
            }
        }
    }
    
    private RelativeLayout createOverlay(ViewGroup rootGroup, Context context)
    {
        // The overlay fills the whole root so the banner's layout rules are measured against the
        // entire window.
        RelativeLayout.LayoutParams lParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        RelativeLayout layer = new RelativeLayout(context);
        
        rootGroup.addView(layer, lParam);
        
        return layer;
    }
}

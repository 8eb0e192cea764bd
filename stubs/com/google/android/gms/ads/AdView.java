// Stand-in for Google Mobile Ads (an ad service that can't be had here): a banner view of its ad
// size that loads through AdRequest and shows no ad content.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

/**
 * Extends View, unlike the library's AdView, which is a ViewGroup, so nothing is laid out inside
 * it.
 */
public class AdView extends View
{
    private static final String TAG = "AdView";
    
    private AdSize _adSize = AdSize.BANNER;
    private AdListener _adListener = new AdListener() {};
    
    public AdView(Context context)
    {
        super(context);
    }
    
    public void setAdUnitId(String adUnitId)
    {
        Log.d(TAG, "unit: " + adUnitId);
    }
    
    public void setAdSize(AdSize adSize)
    {
        _adSize = adSize;
    }
    
    public void setAdListener(AdListener adListener)
    {
        _adListener = adListener;
    }
    
    public void loadAd(AdRequest adRequest)
    {
        Log.d(TAG, "loadAd " + _adSize);
        adRequest.answer(getContext(), _adListener, null);
    }
    
    public void pause()
    {
        Log.d(TAG, "pause");
    }
    
    public void resume()
    {
        Log.d(TAG, "resume");
    }
    
    public void destroy()
    {
        Log.d(TAG, "destroy");
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(_adSize.getWidth() * density), Math.round(_adSize.getHeight() * density));
    }
}

// Stand-in for Google Mobile Ads (an ad service that can't be had here): the listener's five
// callbacks, each doing nothing.
package com.google.android.gms.ads;

public abstract class AdListener
{
    public void onAdClosed()
    {
    }
    
    public void onAdFailedToLoad(int errorCode)
    {
    }
    
    public void onAdLeftApplication()
    {
    }
    
    public void onAdOpened()
    {
    }
    
    public void onAdLoaded()
    {
    }
}

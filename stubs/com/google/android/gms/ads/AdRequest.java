// Stand-in for Google Mobile Ads (an ad service that can't be had here): a request is answered a
// network round trip later, through the main looper, by whether the device has an active network.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class AdRequest
{
    private static final String TAG = "AdRequest";
    
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    
    static final long ROUND_TRIP_MS = 300;
    
    private AdRequest()
    {
    }
    
    /**
     * Calls loaded, where given, and then onAdLoaded when online, onAdFailedToLoad otherwise. The answer never
     * comes inside the call, so a listener that retries on failure does not recurse.
     */
    void answer(final Context context, final AdListener listener, final Runnable loaded)
    {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo network = manager.getActiveNetworkInfo();
                
                if (null != network && network.isConnected())
                {
                    Log.d(TAG, "ad served");
                    if (null != loaded)
                    {
                        loaded.run();
                    }
                    listener.onAdLoaded();
                }
                else
                {
                    Log.d(TAG, "no network");
                    listener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
                }
            }
        }, ROUND_TRIP_MS);
    }
    
    public static final class Builder
    {
        public AdRequest build()
        {
            return new AdRequest();
        }
    }
}

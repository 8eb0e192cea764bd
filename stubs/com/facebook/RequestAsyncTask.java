// Stand-in for the Facebook SDK 3 (a sign-in service that can't be had here): the request's answer
// comes later, through the main looper.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

public class RequestAsyncTask
{
    private final Request _request;
    
    public RequestAsyncTask(Request request)
    {
        _request = request;
    }
    
    public RequestAsyncTask execute()
    {
        // Runs on the main looper, unlike the SDK's task, which uses a background thread.
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                _request.complete();
            }
        });
        
        return this;
    }
}

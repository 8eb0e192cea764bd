// Stand-in for the SessionM SDK (a rewards service that can't be had here): it keeps only the
// session's state, started while an activity is started and stopped after that activity stops.
package com.sessionm.api;

import android.app.Activity;
import android.util.Log;

public class SessionM
{
    private static final String TAG = "SessionM";
    
    public enum State
    {
        STOPPED,
        STARTED
    }
    
    private static final SessionM _instance = new SessionM();
    
    private State _state = State.STOPPED;
    private Activity _activity;
    
    public static SessionM getInstance()
    {
        return _instance;
    }
    
    public State getSessionState()
    {
        return _state;
    }
    
    public void onActivityStart(Activity activity)
    {
        _activity = activity;
        _state = State.STARTED;
        Log.d(TAG, "session started for " + activity);
    }
    
    /**
     * Only the activity that started the session stops it.
     */
    public void onActivityStop(Activity activity)
    {
        if (activity == _activity)
        {
            _activity = null;
            _state = State.STOPPED;
            Log.d(TAG, "session stopped for " + activity);
        }
    }
}

// Stand-in for the Facebook SDK 3 (a sign-in service that can't be had here): the login and
// permission screens are opened with startActivityForResult, and the person's answer, handed back
// through onActivityResult, opens the session or grants the permissions asked for.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Session
{
    private static final String TAG = "FacebookSession";
    
    public static final String ACTION_LOGIN = "com.facebook.LOGIN";
    public static final String ACTION_PERMISSIONS = "com.facebook.PERMISSIONS";
    public static final int REQUEST_CODE = 0xFB;
    
    private static Session _activeSession;
    
    private SessionState _state = SessionState.OPENING;
    private List<String> _permissions = new ArrayList<String>();
    private List<String> _pendingPermissions;
    private List<StatusCallback> _callbacks = new ArrayList<StatusCallback>();
    
    public interface StatusCallback
    {
        void call(Session session, SessionState state, Exception exception);
    }
    
    public static class NewPermissionsRequest
    {
        private final Activity _activity;
        private final List<String> _permissions;
        
        public NewPermissionsRequest(Activity activity, List<String> permissions)
        {
            _activity = activity;
            _permissions = permissions;
        }
    }
    
    public static Session getActiveSession()
    {
        return _activeSession;
    }
    
    /**
     * Null clears the active session.
     */
    public static void setActiveSession(Session session)
    {
        _activeSession = session;
    }
    
    /**
     * Makes a new active session and opens the login screen.
     */
    public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback)
    {
        // allowLoginUI is ignored here, and the login screen always opens; the SDK opens none and
        // returns null when it is false and no token is cached.
        Session session = new Session();
        session._callbacks.add(callback);
        _activeSession = session;
        
        Log.d(TAG, "login screen");
        activity.startActivityForResult(new Intent(ACTION_LOGIN), REQUEST_CODE);
        
        return session;
    }
    
    public void requestNewPublishPermissions(NewPermissionsRequest request)
    {
        // Accepts any state, unlike the SDK, which throws UnsupportedOperationException when the
        // session is not open or a request is already pending.
        _pendingPermissions = request._permissions;
        
        Log.d(TAG, "permission screen: " + _pendingPermissions);
        request._activity.startActivityForResult(new Intent(ACTION_PERMISSIONS), REQUEST_CODE);
    }
    
    /**
     * Finishes the pending login or permission request with the person's answer, then tells each
     * callback the new state.
     */
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
    {
        if (REQUEST_CODE != requestCode)
        {
            return false;
        }
        
        boolean accepted = Activity.RESULT_OK == resultCode;
        Exception exception = null;
        
        if (SessionState.OPENING == _state)
        {
            _state = accepted ? SessionState.OPENED : SessionState.CLOSED_LOGIN_FAILED;
            exception = accepted ? null : new Exception("login cancelled");
        }
        else if (null != _pendingPermissions)
        {
            if (accepted)
            {
                _permissions.addAll(_pendingPermissions);
                _state = SessionState.OPENED_TOKEN_UPDATED;
            }
            else
            {
                exception = new Exception("permissions refused");
            }
            
            _pendingPermissions = null;
        }
        else
        {
            return false;
        }
        
        for (StatusCallback callback : _callbacks)
        {
            callback.call(this, _state, exception);
        }
        
        return true;
    }
    
    public boolean isOpened()
    {
        return _state.isOpened();
    }
    
    public boolean isClosed()
    {
        return _state.isClosed();
    }
    
    public List<String> getPermissions()
    {
        return new ArrayList<String>(_permissions);
    }
    
    @Override
    public String toString()
    {
        return "{Session state:" + _state + ", permissions:" + _permissions + "}";
    }
}

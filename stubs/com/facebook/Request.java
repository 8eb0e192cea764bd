// Stand-in for the Facebook SDK 3 and the Graph API (a sign-in service and a server that can't be
// had here): the Graph side keeps in memory what is posted to me/feed, and refuses a post from a
// session that is not open or lacks publish_actions.
package com.facebook;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Request
{
    private static final String TAG = "GraphApi";
    
    /**
     * Everything posted to me/feed, oldest first.
     */
    public static final List<Bundle> FEED = new ArrayList<Bundle>();
    
    private final Session _session;
    private final String _graphPath;
    private final Bundle _parameters;
    private final HttpMethod _httpMethod;
    private final Callback _callback;
    
    public interface Callback
    {
        void onCompleted(Response response);
    }
    
    public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback)
    {
        _session = session;
        _graphPath = graphPath;
        _parameters = parameters;
        _httpMethod = httpMethod;
        _callback = callback;
    }
    
    /**
     * Runs the request on the Graph stand-in and hands its response to the callback.
     */
    void complete()
    {
        Response response;
        
        if (null == _session || !_session.isOpened())
        {
            response = new Response(new FacebookRequestError("session is not open"));
        }
        else if (!"me/feed".equals(_graphPath))
        {
            response = new Response(new FacebookRequestError("unknown path: " + _graphPath));
        }
        else if (!_session.getPermissions().contains("publish_actions"))
        {
            response = new Response(new FacebookRequestError("publish_actions not granted"));
        }
        else
        {
            FEED.add(new Bundle(_parameters));
            response = new Response(null);
        }
        
        Log.d(TAG, _httpMethod + " " + _graphPath + " " + _parameters + " -> " + response.getError());
        
        if (null != _callback)
        {
            _callback.onCompleted(response);
        }
    }
}

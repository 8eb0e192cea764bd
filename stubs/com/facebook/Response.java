// Stand-in for the Facebook SDK 3 (a sign-in service that can't be had here): the Graph stand-in's
// answer to a request.
package com.facebook;

public class Response
{
    private final FacebookRequestError _error;
    
    Response(FacebookRequestError error)
    {
        _error = error;
    }
    
    /**
     * Null when the request succeeded.
     */
    public FacebookRequestError getError()
    {
        return _error;
    }
}

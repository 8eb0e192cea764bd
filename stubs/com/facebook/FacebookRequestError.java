// Stand-in for the Facebook SDK 3 (a sign-in service that can't be had here): why the Graph
// stand-in refused a request.
package com.facebook;

public final class FacebookRequestError
{
    private final String _errorMessage;
    
    public FacebookRequestError(String errorMessage)
    {
        _errorMessage = errorMessage;
    }
    
    @Override
    public String toString()
    {
        return "{FacebookRequestError: " + _errorMessage + "}";
    }
}

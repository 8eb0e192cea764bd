// Stand-in for the Facebook SDK 3 (a sign-in service that can't be had here): the states a session
// goes through.
package com.facebook;

/**
 * Lacks the SDK's CREATED, CREATED_TOKEN_LOADED and CLOSED states.
 */
public enum SessionState
{
    OPENING,
    OPENED,
    OPENED_TOKEN_UPDATED,
    CLOSED_LOGIN_FAILED;
    
    public boolean isOpened()
    {
        return this == OPENED || this == OPENED_TOKEN_UPDATED;
    }
    
    public boolean isClosed()
    {
        return this == CLOSED_LOGIN_FAILED;
    }
}

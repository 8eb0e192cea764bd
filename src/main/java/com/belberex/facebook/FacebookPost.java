/*
 * Posts a story to the user's feed through the Facebook SDK as a queued action, and asks for
 * publish permission first if the session lacks it. doAction returns false only right after it
 * sends that permission request, which leaves the action queued for a retry. On the retry it
 * either posts or, if permission is still missing, reports Facebook.PostError to native code. Once
 * the post request is started, the request callback reports Facebook.PostCompleted or
 * Facebook.PostError.
 */
package com.belberex.facebook;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookRequestError;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.RequestAsyncTask;
import com.facebook.Response;
import com.facebook.Session;
import com.belberex.platform.PlatformSpecific;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class FacebookPost implements IFacebookAction
{
    private static final String TAG = "GROm.FacebookPost";
    
    /**
     * The full set of permissions a post needs; the session must hold every entry for the post to
     * go ahead.
     */
    private static final List<String> PERMISSIONS = Arrays.asList("publish_actions");    
    
    /**
     * Set once the permission request has been sent, so a second attempt without the permission
     * gives up and reports an error instead of asking again.
     */
    private boolean _postPermissionQueried;
    private String _name;    
    private String _caption;
    private String _desc;
    private String _link;
    private String _picture;     

    public FacebookPost(String name, String caption, String desc, String link, String picture)
    {
        _postPermissionQueried = false;
        _name = name;    
        _caption = caption;
        _desc = desc;
        _link = link;
        _picture = picture;
    }
    
    @Override
    public boolean doAction(Session session, Activity activity)
    {
        boolean actionCompleted = false;

        List<String> permissions = session.getPermissions();

        // Example: a session holding only public_profile fails the check. The first call then
        // requests publish_actions and returns false, and the next call reports PostError.
        if (!isSubsetOf(PERMISSIONS, permissions))
        {
            if(_postPermissionQueried)
            {
                PlatformSpecific.dispatchEventToNative("Facebook.PostError");
                actionCompleted = true;
            }
            else
            {
                Log.d(TAG, "need publish permission");
                Session.NewPermissionsRequest newPermissionsRequest = new Session.NewPermissionsRequest(activity, PERMISSIONS); 
                // The permission request completes asynchronously. Returning false keeps this
                // action in FacebookWrapper's queue for the next doActions run.
                session.requestNewPublishPermissions(newPermissionsRequest);
                
                _postPermissionQueried = true;
            }
        }
        else
        {      
            Bundle postParams = new Bundle();    
            postParams.putString("name", _name);    
            postParams.putString("caption", _caption);    
            postParams.putString("description", _desc );    
            postParams.putString("link", _link);    
            postParams.putString("picture", _picture);
        
            Request.Callback callback= new Request.Callback()    
            {    
                public void onCompleted(Response response)
                {    
                   FacebookRequestError error = response.getError();    
                   
                   if (error != null)    
                   {    
                       Log.d(TAG, "post error");
                       
                       PlatformSpecific.dispatchEventToNative("Facebook.PostError");    
                   }    
                   else    
                   {   
                       Log.d(TAG, "post completed");                           
                       
                       PlatformSpecific.dispatchEventToNative("Facebook.PostCompleted");                      
                   }    
                } 
            }; 

            // Sends an HTTP POST to the me/feed Graph path. The callback fires when the response
            // arrives, which is after doAction has already returned true.
            Request request = new Request(session, "me/feed", postParams,HttpMethod.POST, callback);    
             
            RequestAsyncTask task = new RequestAsyncTask(request);    
            task.execute();         
            
            // Counted as done as soon as the request is started; success or failure is reported
            // only through the callback.
            actionCompleted = true;
        }
        
        return actionCompleted;
    }
    
    /**
     * Returns true when every element of subset appears in superset; an empty subset gives true.
     * For example, ["publish_actions"] checked against ["public_profile"] gives false.
     */
    private boolean isSubsetOf(Collection<String> subset, Collection<String> superset)
    {
        for (String string : subset)
        {
            if (!superset.contains(string))
            {
                return false;
            }
        }
        
        return true;
    }
}

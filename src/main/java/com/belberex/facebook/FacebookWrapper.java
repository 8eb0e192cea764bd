/*
 * Queues Facebook actions and runs them once a session is open, logging in first when needed. post
 * adds a FacebookPost to the queue, then either runs the queue at once or starts login; the login
 * status callback runs the queue when the session reports an opened state. After each run, actions
 * whose doAction returned false stay queued for a later run, for example a post that is waiting
 * for publish permission. onActivityResult hands activity results to the active session so its
 * dialogs can finish.
 */
package com.belberex.facebook;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.Session;
import com.facebook.SessionState;

import java.util.ArrayList;

public class FacebookWrapper
{
    private static final String TAG = "GROm.FacebookWrapper";
    
    private Activity _activity;
    /**
     * Pending actions, in the order they were queued; entries stay here until a doActions run
     * reports them complete.
     */
    private ArrayList<IFacebookAction> _actions;
    /**
     * Scratch list for a single doActions run; it is empty between runs.
     */
    private ArrayList<IFacebookAction> _doneActions;

    public FacebookWrapper(Activity activity)
    {
        _actions = new ArrayList<IFacebookAction>();             
        _doneActions = new ArrayList<IFacebookAction>();
        _activity = activity;
    }
    
    public void login()
    {
        Session session = Session.getActiveSession();
        // Starts a session only when none is active or the active one is not open; if a session is
        // already open, login does nothing.
        if (session == null || !session.isOpened() || session.isClosed()) 
        {
            // Passing true lets the SDK show its login UI. Every callback with an opened state,
            // including later ones on the same session, runs the queue again.
            Session.openActiveSession(_activity, true, new Session.StatusCallback() 
            {                 
                @Override
                public void call(Session session, SessionState state, Exception exception) 
                {
                    if(state.isOpened())
                    {
                        Log.d(TAG, "is logged");
                        
                        doActions(_activity);
                    }
                    else
                    {
                        Log.d(TAG, "login error");
                    }
                    
                    Log.d(TAG, "permissions: " + session.getPermissions());
                    Log.d(TAG, "session: " + session);
                    Log.d(TAG, "state: " + state);
                    Log.d(TAG, "exception: " + exception);
                }
            });
        }
    }
    
    public void post(String name, String caption, String desc, String link, String picture)
    {
        // Queued before the session check so the action is still pending after the login
        // round-trip.
        _actions.add(new FacebookPost(name, caption, desc, link, picture));
        
        Session session = Session.getActiveSession();
        
        if(null == session || !session.isOpened() || session.isClosed()) 
        {
            login();
        }
        else
        {
            doActions(_activity);
        }
    }
    
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
    {
        Session session = Session.getActiveSession();
        
        if (null != session)
        {
            session.onActivityResult(activity, requestCode, resultCode, data);
        }
    }
    
    private void doActions(Activity activity)
    {
        Log.d(TAG, "run actions: " + _actions.size());
        
        // Completed actions are only collected here. Removing them from _actions inside this
        // for-each loop would throw ConcurrentModificationException.
        for(IFacebookAction action : _actions)
        {
            // Each action receives the session that is active now, not one captured when the
            // action was queued.
            boolean actionComplete = action.doAction(Session.getActiveSession(), activity);
            
            if(actionComplete)
            {
                _doneActions.add(action);
            }
        }
        
        Log.d(TAG, "actions completed: " + _doneActions.size());
        
        for(IFacebookAction action : _doneActions)
        {
            _actions.remove(action);
        }
        
        _doneActions.clear();
    }
}

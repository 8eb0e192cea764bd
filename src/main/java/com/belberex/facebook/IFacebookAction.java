/*
 * A queued Facebook step; doAction returns true when the step should leave the queue.
 */
package com.belberex.facebook;

import android.app.Activity;

import com.facebook.Session;

public interface IFacebookAction
{
    boolean doAction(Session session, Activity activity);
}

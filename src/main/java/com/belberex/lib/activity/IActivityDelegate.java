/*
 * Per-module hooks that mirror the Activity lifecycle and onActivityResult.
 * ActivityDelegateContainer calls them in registration order, passing the hosting activity to
 * each.
 */
package com.belberex.lib.activity;

import android.app.Activity;
import android.content.Intent;

public interface IActivityDelegate
{
    void onCreate(Activity activity);
    void onDestroy(Activity activity);
    
    void onStart(Activity activity);
    void onStop(Activity activity);  
    
    void onResume(Activity activity);
    void onPause(Activity activity);
    
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}

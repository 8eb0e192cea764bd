// Stand-in for the cocos2d-x engine's activity, which can't be had here: a plain Activity whose
// blank content view stands for the game's GL surface.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class Cocos2dxActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // A blank View, where the real engine creates its GL surface.
        setContentView(new View(this));
    }
}

/*
 * Holds one name-to-handler map, filled by modules as they register and read on each command from
 * native code.
 */
package com.belberex.platform;

import android.util.Log;

import java.util.HashMap;

/**
 * Maps command names to handlers. The game's native code calls handleCommand with a name and its
 * parameters.
 */
public class ExternalCommandRegistry
{
    private static final String TAG = "ExternalCommandRegistry";
    
    private HashMap<String, IExternalCommandHandler> _handlers;
    
    public ExternalCommandRegistry()
    {
        _handlers = new HashMap<String, IExternalCommandHandler>();
    }
    
    public void registerHandler(String command, IExternalCommandHandler handler)
    {
        Log.d(TAG, "register: " + command);
        
        // A repeated name replaces the earlier handler, so the last registration wins.
        _handlers.put(command, handler);
    }
    
    /**
     * A name with no handler is logged and otherwise ignored.
     */
    public void handleCommand(String command, String[] params)
    {
        // HashMap allows a null key, so a null command finds no handler and is only logged.
        IExternalCommandHandler handler = _handlers.get(command);
        
        if (null != handler)
        {
            Log.d(TAG, "command: " + command);
            
            // The caller's array is handed on as it is, not copied.
            handler.handleCommand(params);
        }
        else
        {
            Log.d(TAG, "no handler for command: " + command);
        }
    }
}

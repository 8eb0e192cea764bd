/*
 * Turns an external command into a wall post by passing params 0 to 4 as name, caption,
 * description, link and picture, so at least five params are required.
 */
package com.belberex.facebook;

import com.belberex.platform.IExternalCommandHandler;

public class FacebookPostWallHandler implements IExternalCommandHandler
{
    private FacebookWrapper _fbWrapper;
    
    public FacebookPostWallHandler(FacebookWrapper fbWrapper)
    {
        _fbWrapper = fbWrapper;
    }
    
    @Override
    public void handleCommand(String[] params)
    {
        _fbWrapper.post(params[0], params[1], params[2], params[3], params[4]);
    }
}

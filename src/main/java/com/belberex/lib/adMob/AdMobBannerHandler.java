/*
 * Carries the native show-banner command to the shared AdMobWrapper.
 */
package com.belberex.lib.adMob;

import com.belberex.platform.IExternalCommandHandler;

/**
 * params[0] is "true" to show the banner; anything else hides it.
 */
public class AdMobBannerHandler implements IExternalCommandHandler
{
    private AdMobWrapper _adMobWrapper;
    
    public AdMobBannerHandler(AdMobWrapper adMobWrapper)
    {
        _adMobWrapper = adMobWrapper;
    }
    
    @Override
    public void handleCommand(String[] params)
    {
        // Boolean.valueOf ignores case, so "TRUE" shows the banner; an empty params array throws
        // ArrayIndexOutOfBoundsException.
        _adMobWrapper.showBanner(Boolean.valueOf(params[0]));
    }
}

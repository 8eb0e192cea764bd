/*
 * Maps the Ad.showInterstitial command to AdMobWrapper.showInterstitial and ignores the command's
 * params; if no ad is loaded, the call only starts loading one.
 */
package com.belberex.lib.adMob;

import com.belberex.platform.IExternalCommandHandler;

public class AdMobInterstitialHandler implements IExternalCommandHandler
{
    private AdMobWrapper _adMobWrapper;
    
    public AdMobInterstitialHandler(AdMobWrapper adMobWrapper)
    {
        _adMobWrapper = adMobWrapper;
    }
    
    @Override
    public void handleCommand(String[] params)
    {
        _adMobWrapper.showInterstitial();
    }
}

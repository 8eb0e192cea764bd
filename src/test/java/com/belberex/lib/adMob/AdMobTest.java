/*
 * Checks HeliumRush's AdMob banner and interstitial against the Google Mobile Ads classes, mostly
 * by counting the module's log lines under the AdMobBanner and AdMobInterstitial tags. Time moves
 * only when the main looper is idled, and AdRequest answers a load 300 ms after it is made, so
 * idling 1000 ms lets one pending load finish.
 */
package com.belberex.lib.adMob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.belberex.bvz.HeliumRush.HeliumRush;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdMobTest
{
    /**
     * Counts log entries for the tag whose message matches exactly, so a longer message does not
     * count.
     */
    private static int count(String tag, String message)
    {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
        {
            count += message.equals(item.msg) ? 1 : 0;
        }
        return count;
    }
    
    private static void idleFor(long millis)
    {
        // Advances the looper clock and runs what falls due; 0 runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
    
    private static void showInterstitial(HeliumRush activity)
    {
        activity.getCommandRegistry().handleCommand("Ad.showInterstitial", new String[0]);
    }
    
    @Test
    public void bannerOverlayFollowsLifecycleAndShowBanner()
    {
        ActivityController<HeliumRush> controller = Robolectric.buildActivity(HeliumRush.class).setup();
        HeliumRush activity = controller.get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The banner layer is taken to be the decor view's last child, and the test checks that
        // its first child is the AdView.
        ViewGroup layer = (ViewGroup) decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(layer.getChildAt(0) instanceof AdView);
        idleFor(1000);
        assertEquals(1, count("AdMobBanner", "banner->onAdLoaded"));
        assertEquals(View.VISIBLE, layer.getVisibility());
        
        controller.pause();
        assertEquals(View.INVISIBLE, layer.getVisibility());
        controller.resume();
        assertEquals(View.VISIBLE, layer.getVisibility());
        
        activity.getCommandRegistry().handleCommand("Ad.showBanner", new String[] { "false" });
        assertEquals(View.INVISIBLE, layer.getVisibility());
        activity.getCommandRegistry().handleCommand("Ad.showBanner", new String[] { "true" });
        assertEquals(View.VISIBLE, layer.getVisibility());
    }
    
    @Test
    public void leaderboardOnlyOnLargeWideScreens()
    {
        // At mdpi one dp is one pixel at 160 dpi. 800 by 1280 gives a diagonal of about 1509 px,
        // or 9.4 inches, and the 728 dp leaderboard fits its width; 600 dp is too narrow, though
        // the screen is still large.
        String[][] cases = {
            { "w800dp-h1280dp-mdpi", "728x90" },  // 9.4 inches, 800 px wide
            { "w600dp-h1280dp-mdpi", "320x50" },  // 8.8 inches, 600 px wide
            { "w320dp-h470dp-mdpi", "320x50" },   // a phone
        };
        for (String[] screen : cases)
        {
            // Cleared for each case so that each count sees only the activity just built.
            ShadowLog.clear();
            RuntimeEnvironment.setQualifiers(screen[0]);
            Robolectric.buildActivity(HeliumRush.class).setup();
            assertEquals(screen[0], 1, count("AdMobBanner", "banner size: " + screen[1]));
        }
    }
    
    @Test
    public void showInterstitialShowsPreloadedAdAndReloadsAfterClose()
    {
        HeliumRush activity = Robolectric.buildActivity(HeliumRush.class).setup().get();
        idleFor(1000);
        assertEquals(1, count("AdMobInterstitial", "onReceiveAd - loaded"));
        
        showInterstitial(activity);
        assertEquals(1, count("AdMobInterstitial", "ad present screen"));
        // Idling 0 ms runs the dismissal already posted. The one load counted so far is still the
        // start-up one, and the reload after closing comes within the next 100 ms.
        idleFor(0);
        assertEquals(1, count("AdMobInterstitial", "ad dismissed"));
        assertEquals(1, count("AdMobInterstitial", "...loadInterstitial"));
        idleFor(100);
        assertEquals(2, count("AdMobInterstitial", "...loadInterstitial"));
        idleFor(1000);
        assertEquals(2, count("AdMobInterstitial", "onReceiveAd - loaded"));
    }
    
    @Test
    public void showInterstitialWhileNoneIsLoadedAsksForLoad()
    {
        HeliumRush activity = Robolectric.buildActivity(HeliumRush.class).setup().get();
        
        // Without an idle the start-up load is still unanswered, so the show finds nothing ready
        // and asks for a second load.
        showInterstitial(activity);
        assertEquals(1, count("AdMobInterstitial", "is not ready!!!"));
        assertEquals(2, count("AdMobInterstitial", "...loadInterstitial"));
        assertEquals(0, count("AdMobInterstitial", "ad present screen"));
    }
    
    @Test
    public void offlineInterstitialLoadFailureIsNotRetried()
    {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, AdRequest answers with error code 2. The 2000 ms idle spans
        // several 300 ms round trips, so any retry would have shown as a second load.
        shadowOf(manager).setActiveNetworkInfo(null);
        Robolectric.buildActivity(HeliumRush.class).setup();
        idleFor(2000);
        
        assertEquals(1, count("AdMobInterstitial", "onFailedToReceiveAd, code: 2"));
        assertEquals(1, count("AdMobInterstitial", "...loadInterstitial"));
    }
}

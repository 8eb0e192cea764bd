/*
 * Plays a script against HeliumRush: after the activity is brought up to resumed, each line either
 * answers a pending result screen through the activity's shadow or is dispatched through its
 * ExternalCommandRegistry, and the main looper is idled after it. After the last line the activity
 * is torn down and the captured native events are printed.
 */
package com.belberex.bvz.HeliumRush;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.belberex.nativegame.ShadowPlatformSpecific;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;

/**
 * Does the host's part under Robolectric: starts HeliumRush, then reads the file named by the
 * system property "input" a line at a time. "Name|param|param" is a command from the native code;
 * "ok" or "cancel" answers the newest screen that the app opened for a result. After each line the
 * main looper runs what falls due within a second.
 */
@RunWith(RobolectricTestRunner.class)
public class HeliumRushLauncher
{
    @Test
    public void run() throws Exception
    {
        ShadowLog.stream = System.out;
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        
        ActivityController<HeliumRush> controller = Robolectric.buildActivity(HeliumRush.class).create().start().resume();
        HeliumRush activity = controller.get();
        // Lets work posted during start-up run first, such as ad loads, which AdRequest answers
        // 300 ms later.
        looper.idleFor(Duration.ofSeconds(1));
        
        // With no input property, Paths.get throws NullPointerException and no line runs.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("input"))))
        {
            System.out.println("> " + line);
            try
            {
                if ("ok".equals(line) || "cancel".equals(line))
                {
                    // Consumes the screen, so each one is answered once; gives null when none was
                    // started.
                    IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
                    if (null == screen)
                    {
                        System.out.println("no screen is waiting for an answer");
                    }
                    else
                    {
                        int resultCode = "ok".equals(line) ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
                        shadowOf(activity).receiveResult(screen.intent, resultCode, new Intent());
                    }
                }
                else
                {
                    // The -1 limit keeps trailing empty fields: "Ad.showBanner|" gives a name and
                    // one empty parameter, where the default split would give no parameter.
                    String[] parts = line.split("\\|", -1);
                    activity.getCommandRegistry().handleCommand(parts[0], Arrays.copyOfRange(parts, 1, parts.length));
                }
            }
            catch (RuntimeException e)
            {
                System.out.println("line failed: " + e);
            }
            looper.idleFor(Duration.ofSeconds(1));
        }
        
        controller.pause().stop().destroy();
        System.out.println("events that reached native code: " + ShadowPlatformSpecific.EVENTS);
    }
}

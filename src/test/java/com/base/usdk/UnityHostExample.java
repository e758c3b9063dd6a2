/*
 * Runs the bridge once in a Robolectric activity and prints what it produced instead of asserting:
 * the toast text, the country code, the shared link and, through the Unity log, the ad ID. The
 * toast text and the link come from the system properties text and url, with defaults when they
 * are unset.
 */
package com.base.usdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() throws Exception {
        // Sends Robolectric's log output to stdout, which is how the Unity message carrying the ad
        // ID gets printed.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        Unity2Android bridge = new Unity2Android();
        bridge.showToast(System.getProperty("text", "Hello from Unity"));
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("country: " + bridge.GetCountryCode());
        bridge.onShareForLink(System.getProperty("url", "https://example.com"));
        // If onShareForLink started nothing, chooser is null and the next line throws.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        System.out.println("shared: " + send.getStringExtra(Intent.EXTRA_TEXT));
        bridge.GetGoogleADSID();
        // Waits up to about 5 s for the ad ID log entry, and the test ends without failing even if
        // none arrives.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("Unity").isEmpty(); i++) Thread.sleep(50);
    }
}

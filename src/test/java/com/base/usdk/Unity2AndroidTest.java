/*
 * Robolectric tests of the Unity2Android bridge, each run against a fresh activity that setUp
 * builds and stores in the static UnityPlayer.currentActivity. The tests check the toast text, the
 * locale's country, the share chooser and the intent it wraps, that a null intent starts nothing,
 * and that the ad ID reaches Unity as a message logged by the UnityPlayer stub.
 */
package com.base.usdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Unity2AndroidTest {
    private Activity activity;
    private final Unity2Android bridge = new Unity2Android();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The static field is overwritten before every test, so its value never carries over from
        // an earlier test's activity.
        UnityPlayer.currentActivity = activity;
    }

    @Test
    public void showToastShowsText() {
        assertTrue(bridge.showToast("hello"));
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The qualifier fr-rCA sets language fr and region CA, and the expected result is the region,
     * not the language.
     */
    @Test
    @Config(qualifiers = "fr-rCA")
    public void countryCodeIsLocaleCountry() {
        assertEquals("CA", bridge.GetCountryCode());
    }

    @Test
    public void shareStartsChooserWithLink() {
        bridge.onShareForLink("https://example.com/x");
        // getNextStartedActivity removes the intent it returns, so a second call here would give
        // null.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the ACTION_SEND intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://example.com/x", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void nullChooserStartsNothing() {
        // A null intent must be ignored, with nothing recorded as started and nothing thrown.
        Unity2Android.safedk_Activity_startActivity(activity, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void adIdReachesUnity() throws Exception {
        bridge.GetGoogleADSID();
        // The ID stub keeps one ID for the whole run, so this value matches the one the bridge
        // sent.
        String expected = "BaseSDK.FromAndroid: adid:" + AdvertisingIdClient.getGoogleAdId(activity);
        // The message can arrive after GetGoogleADSID returns, so this polls up to 100 times at 50
        // ms, about 5 s, and stops at the first Unity log entry.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("Unity").isEmpty(); i++) Thread.sleep(50);
        // The text is built by the UnityPlayer stub as gameObject.function: data.
        assertEquals(expected, ShadowLog.getLogsForTag("Unity").get(0).msg);
    }
}

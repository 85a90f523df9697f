/*
 * Checks when interstitials appear as screens open, pause and lose network. Time is driven by
 * advancing the main looper's clock. The stub InterstitialAd logs each show() under one tag, so
 * counting that tag's lines counts the ads shown. setUp marks both screens inactive before each
 * test.
 */
package com.rendavel.abaltabal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() {
        // These static flags live on for as long as the process does, so each test clears them.
        MainActivity.isActivityActive = false;
        WebviewActivity.isActivityActive = false;
    }

    private static int interstitialsShown() {
        // Each stub show() writes exactly one line under this tag, so the count equals the number
        // of ads shown so far.
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }

    private static void idle(int seconds) {
        // Runs every main-looper task due within the given span, so posted load callbacks and
        // delayed timers fire on a fixed schedule.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void timerShowsTheLoadedInterstitialOnce() {
        // Within one second of the list opening, the load has completed and exactly one
        // interstitial is shown, together with a toast and the first-ad flag.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle(1);
        assertEquals(1, interstitialsShown());
        assertEquals("Ad may be displayed in few seconds", ShadowToast.getTextOfLatestToast());
        assertTrue(Constants.isFirstadcalled);

        // Five more seconds bring no second show, so the list's timer shows its ad only once.
        idle(5);
        assertTrue(Constants.isAdloaded);
        assertEquals(1, interstitialsShown());
    }

    @Test
    public void adWaitsForNetworkAndAnActiveScreen() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved here so the test can restore it later.
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network, the list neither shows an ad nor sets the first-ad flag.
        shadowOf(manager).setActiveNetworkInfo(null);
        ActivityController<MainActivity> list = Robolectric.buildActivity(MainActivity.class).setup();
        idle(5);
        assertEquals(0, interstitialsShown());
        assertFalse(Constants.isFirstadcalled);

        shadowOf(manager).setActiveNetworkInfo(network);
        // The network is back, but the paused list still shows nothing.
        list.pause();
        idle(5);
        assertEquals(0, interstitialsShown());

        // Opening the poem page shows one ad at once, and one more follows within a second, when
        // the first-ad flag also becomes set.
        Robolectric.buildActivity(WebviewActivity.class).setup();
        assertEquals(1, interstitialsShown());
        idle(1);
        assertEquals(2, interstitialsShown());
        assertTrue(Constants.isFirstadcalled);
    }

    @Test
    public void poemPageShowsTheLoadedInterstitialOnce() {
        Robolectric.buildActivity(MainActivity.class).setup();
        idle(1);
        // One second after the list opens, its interstitial has loaded and been shown.
        assertTrue(Constants.isAdloaded);

        // The first poem page shows a second ad at once and sets the second-ad flag.
        Robolectric.buildActivity(WebviewActivity.class).setup();
        assertEquals(2, interstitialsShown());
        assertTrue(Constants.isSecondadcalled);

        // A later poem page adds nothing, so the count stays at two.
        idle(1);
        Robolectric.buildActivity(WebviewActivity.class).setup();
        assertEquals(2, interstitialsShown());
    }
}

/*
 * Checks the list screen: its rows and the tap through to a poem, the five options-menu actions
 * and the intents they start, and the exit confirmation. setUp builds a fully set-up MainActivity
 * for each test. Started intents are read back in order with getNextStartedActivity, which takes
 * each intent off the queue as it returns it.
 */
package com.rendavel.abaltabal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void listShowsTitlesAndTapOpensThatPoem() {
        ListView list = activity.findViewById(R.id.listview);
        // 46 rows match the at1 to at46 pages that WebviewActivityTest checks. The first and last
        // titles pin the order.
        assertEquals(46, list.getCount());
        assertEquals("অবাক কাণ্ড", list.getItemAtPosition(0));
        assertEquals("হুলোর গান", list.getItemAtPosition(45));
        // The stub AdView gets a background only from loadAd, so a non-null background shows the
        // banner was loaded.
        assertNotNull(activity.getActionBar().getCustomView());
        assertNotNull(activity.findViewById(R.id.adView).getBackground());

        // The tap passes the zero-based position as extra pos. WebviewActivity maps pos n to page
        // at(n+1), so row 7 opens at8.html.
        shadowOf(list).performItemClick(7);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(7, started.getIntExtra("pos", -1));
    }

    @Test
    public void menuItemsStartTheirIntents() {
        // The options menu is inflated into a RoboMenu to check that it holds exactly five items.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals(5, menu.size());

        // Feedback wraps an email intent in a chooser. The inner intent is read from EXTRA_INTENT,
        // and the message/rfc822 type limits the choice to mail apps.
        shadowOf(activity).clickMenuItem(R.id.feedback);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Send Feedback:", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", email.getType());
        assertEquals("developer@example.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Feedback on Abal tabal App", email.getStringExtra(Intent.EXTRA_SUBJECT));

        // Rate opens this package's store page through a market: URI.
        shadowOf(activity).clickMenuItem(R.id.rate);
        assertEquals("market://details?id=com.rendavel.abaltabal",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Share wraps plain text holding the store link in a chooser titled Share App.
        shadowOf(activity).clickMenuItem(R.id.share);
        chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Share App", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.rendavel.abaltabal&hl=en",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // More apps is a bare ACTION_VIEW market search, started without a chooser.
        shadowOf(activity).clickMenuItem(R.id.more_aps);
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("market://search?q=pub:Example Publisher", more.getDataString());
    }

    @Test
    public void exitYesFinishesAndNoStays() {
        // The dialog button dismisses the dialog through a posted message, so the looper is idled
        // before checking. The negative button keeps the activity running.
        shadowOf(activity).clickMenuItem(R.id.exit_aps);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit Application?", shadowOf(dialog).getTitle());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The positive button finishes the activity.
        shadowOf(activity).clickMenuItem(R.id.exit_aps);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Checks the poem page: how the pos extra picks an asset page, that every row has its page, the
 * loading sign and link handling of its WebViewClient, and the menu action back to the list.
 * open(int) puts a position in the pos extra and calls open(Intent), which builds a fully set-up
 * activity. loadedUrl reads the URL the WebView was last asked to load.
 */
package com.rendavel.abaltabal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {

    private WebviewActivity open(Intent intent) {
        return Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
    }

    private WebviewActivity open(int pos) {
        return open(new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class).putExtra("pos", pos));
    }

    private static String loadedUrl(WebviewActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void posChoosesThePage() {
        // pos n loads at(n+1).html: 3 gives at4 and 44 gives at45. Both 45 and -1 land on at46,
        // while an intent with no pos extra falls to at1.
        assertEquals("file:///android_asset/at4.html", loadedUrl(open(3)));
        assertEquals("file:///android_asset/at45.html", loadedUrl(open(44)));
        assertEquals("file:///android_asset/at46.html", loadedUrl(open(45)));
        assertEquals("file:///android_asset/at46.html", loadedUrl(open(-1)));
        assertEquals("file:///android_asset/at1.html", loadedUrl(open(new Intent())));
    }

    @Test
    public void everyRowHasItsPage() throws IOException {
        for (int n = 1; n <= 46; n++) {
            // AssetManager.open throws an IOException for a missing asset, which fails the test.
            // The 46 matches the list's row count.
            RuntimeEnvironment.getApplication().getAssets().open("at" + n + ".html").close();
        }
    }

    @Test
    public void loadingSignFollowsThePageAndLinksStayInside() {
        WebviewActivity activity = open(0);
        WebView webView = activity.findViewById(R.id.webView);
        View progress = activity.findViewById(R.id.linlaHeaderProgress);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The banner is loaded on this screen too.
        assertNotNull(activity.findViewById(R.id.adView).getBackground());

        // The client's callbacks are called directly. The progress view shows when a page starts
        // and becomes GONE, not just invisible, when it finishes.
        client.onPageStarted(webView, "file:///android_asset/at1.html", null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        client.onPageFinished(webView, "file:///android_asset/at1.html");
        assertEquals(View.GONE, progress.getVisibility());

        // Returning true means the client handled the link itself by loading it into the same
        // WebView.
        assertTrue(client.shouldOverrideUrlLoading(webView, "file:///android_asset/at2.html"));
        assertEquals("file:///android_asset/at2.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void backToListStartsANewTask() {
        WebviewActivity activity = open(0);
        // share_code starts MainActivity with exactly NEW_TASK and CLEAR_TASK, which removes the
        // old task, so Back does not return to this page.
        shadowOf(activity).clickMenuItem(R.id.share_code);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags());
    }
}

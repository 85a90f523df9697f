/*
 * Builds the app's home screen: a list of Bengali poem titles in the action-bar activity, a banner
 * ad, and an options menu for feedback, rating, sharing, more apps and exit. Tapping a row opens
 * WebviewActivity with the row's position as the "pos" extra. A long-running countdown timer polls
 * shared flags in Constants once a second and shows a loaded interstitial through Utils.iAd when
 * this screen or WebviewActivity is in the foreground. The onResume/onPause pair keeps the static
 * isActivityActive flag current for that check, and onDestroy stops the timer.
 */
package com.rendavel.abaltabal;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.utils.AdUtils;
import com.utils.Constants;
import com.utils.Utils;

import java.lang.reflect.Field;

// Extending Activity class

@SuppressLint("NewApi")
public class MainActivity extends Activity {


    AdView bannerAdView;
    /**
     * Static so the timer's check can read it alongside WebviewActivity.isActivityActive; it is
     * true from onCreate/onResume until onPause.
     */
    public static boolean isActivityActive =false;
    /**
     * The order of this array is the order of the rows, so a row's position is also its index here
     * and the "pos" sent on a tap.
     */
    String[] titles;
    ListView list;
    ListAdapter adapter;
    /**
     * Raised once per timer tick, starting from 1.
     */
    int timcounter = 1;
    int timeDifferentCounter = 1;
    /**
     * Kept in a field so onDestroy can cancel the same instance started in onCreate.
     */
    private MalibuCountDownTimer countDownTimer;

    // Called when the activity is first created.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview_main);

        getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#725151")));

        // setDisplayOptions replaces every display flag with just the custom-view flag, so the
        // home and logo options are turned back on afterwards.
        getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getActionBar().setCustomView(R.layout.actionbar);
        getActionBar().setDisplayShowHomeEnabled(true);

        getActionBar().setLogo(R.drawable.icon);
        getActionBar().setDisplayUseLogoEnabled(true);

        bannerAdView = findViewById(R.id.adView);
        com.utils.Utils.showAdvertisement(this);
        isActivityActive=true;
        // The three ad flags are reset here so the timer starts from "nothing loaded, nothing
        // shown yet" each time this activity is created.
        Constants.isAdloaded = false;
        Constants.isFirstadcalled = false;
        Constants.isSecondadcalled = false;
        // ticks once per second while checking whether a loaded ad can be shown
        countDownTimer = new MalibuCountDownTimer(35998000, 1000);
        // With a 35998000 ms span and a 1000 ms interval this gives about 35998 ticks, close to
        // ten hours of polling.
        countDownTimer.start();


        titles = new String[]{"অবাক কাণ্ড", "আবোল তাবোল", "আবোল তাবোল– ২", "আহ্লাদী", "একুশে আইন",
                "কাঁদুনে", "কাঠবুড়ো", "কি মুস্কিল", "কিম্ভুত", "কুম্\u200cড়ো পটাশ", "খিচুড়ি", "খুড়োর কল",
                "গন্ধ বিচার", "গল্প বলা", "গানের গুঁতো", "\u0997\u09c7\u09be\u0981\u09ab\u099a\u09c1\u09b0\u09bf", "চোর ধরা", "ছায়া বাজি",
                "ট্যাঁশ গরু", "কাতুকুতু বুড়ো", "ঠিকানা", "বুড়ীর বাড়ী", "ডানপিটে", "দাঁড়ে দাঁড়ে দ্রুম্",
                "বোম্বাগড়ের রাজা", "নারদ! নারদ!", "নোট বই", "ন্যাড়া বেলতলায় যায় ক’বার",
                "পালোয়ান", "ভালরে ভাল", "প্যাঁচা আর প্যাঁচানি", "ফসকে গেল", "বাবুরাম সাপুড়ে",
                "বিজ্ঞান শিক্ষা", "বুঝিয়ে বলা", "ভুতুড়ে খেলা", "ভয় পেয়ো না", "রামগরুড়ের ছানা",
                "লড়াই ক্ষ্যাপা", "শব্দ কল্প দ্রুম্", "শব্দ কল্প দ্রুম্", "সাবধান", "সৎপাত্র",
                "হাত গণনা", "হাতুড়ে", "হুলোর গান"};

// Getting instance for Listview

        list = findViewById(R.id.listview);
        adapter = new ListAdapt(this, titles);
        list.setAdapter(adapter);

// ListView Item Click Listener
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent,
                                    View view, int position, long id) {
                // The application context is used to build the intent, while startActivity is
                // called on this activity.
                Intent i = new Intent(MainActivity.this.getApplicationContext(), WebviewActivity.class);
                // Example: tapping the third row sends pos = 2.
                i.putExtra("pos", position);
                startActivity(i);
            }
        });
        // Runs before the banner is requested so the menu-key override is already in place when
        // the options menu is first built.
        makeActionOverflowMenuShown();
        com.utils.AdUtils.showBannerAd(bannerAdView, this);
    }


    /**
     * Inner (non-static) class so each tick can reach this activity's context for the network
     * check, toast and ad reload.
     */
    public class MalibuCountDownTimer extends CountDownTimer {


        public MalibuCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
        }
        /**
         * Runs on every tick, and only acts when an ad is flagged loaded and one of the two
         * activities is visible.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            timcounter++;

            if (Constants.isAdloaded && (isActivityActive||WebviewActivity.isActivityActive)) {

                System.out.println("json ad loaded");

                try {
                    // isFirstadcalled blocks a second show; in this class only onCreate clears it
                    // again.
                    if (Utils.isNetworkAvailable(MainActivity.this) && !Constants.isFirstadcalled) {
                        com.utils.Utils.showToast(MainActivity.this, "Ad may be displayed in few seconds", true);
                        Utils.iAd.show();
                        // Clearing isAdloaded right after show() keeps later ticks from showing
                        // the same ad again, and showAdvertisement is then called to request
                        // another.
                        Constants.isAdloaded = false;
                        Constants.isFirstadcalled = true;
                        com.utils.Utils.showAdvertisement(MainActivity.this);
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (SecurityException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void onResume() {
        
        super.onResume();
        isActivityActive =true;
        System.out.println("json activity active");
    }

    @Override
    public void onPause() {

        super.onPause();
        // Cleared on pause so the timer will not show an ad over another app, unless
        // WebviewActivity has set its own flag.
        isActivityActive =false;
        System.out.println("json activity deactive");     
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticks, which would otherwise keep running against this finished activity.
        countDownTimer.cancel();
    }
    

    /**
     * Uses reflection to force ViewConfiguration to report no permanent menu key, so the action
     * bar shows its overflow button on devices that have a hardware menu key.
     */
    private void makeActionOverflowMenuShown() {
        // devices with hardware menu button (e.g. Samsung Note) don't show action overflow menu
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                // The value is written on the ViewConfiguration instance returned by get(this).
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception e) {
            Log.d(null, e.getLocalizedMessage());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.items, menu);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each branch only starts an action, and the result still comes from the superclass, so
        // the selection is not reported as consumed here.
        switch (item.getItemId()) {
            case R.id.feedback:
                feedback();
                break;
            case R.id.rate:
                rate();
                break;
            case R.id.share:
                shareTextUrl();
                break;
            case R.id.more_aps:
                moreApp();
                break;
            case R.id.exit_aps:
                exitApp();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void shareTextUrl() {

        Intent share = new Intent(Intent.ACTION_SEND);

        share.setType("text/plain");

        // Marks the share target for clearing when the task is reset, so returning to the app
        // lands on this screen rather than the share app.
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        share.putExtra(Intent.EXTRA_SUBJECT, "Title Of The Post");

        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.rendavel.abaltabal&hl=en");

        // The chooser asks the user which app to use instead of opening a default.
        startActivity(Intent.createChooser(share, "Share App"));
    }


    public boolean feedback() {
        // Send to the developer
        Intent Email = new Intent(android.content.Intent.ACTION_SEND);
        Email.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"developer@example.com"});
        Email.putExtra(android.content.Intent.EXTRA_SUBJECT, "Feedback on Abal tabal App");
        Email.putExtra(Intent.EXTRA_TEXT, "Message");
        // The message/rfc822 type limits the chooser to apps that handle email.
        Email.setType("message/rfc822");
        startActivity(Intent.createChooser(Email, "Send Feedback:"));
        // Always returns true; the menu handler ignores this value.
        return true;
    }

    public void rate() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A market: URI is opened by an installed app-store app that handles that scheme.
        intent.setData(Uri.parse("market://details?id=com.rendavel.abaltabal"));
        startActivity(intent);
    }

    public void moreApp() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://search?q=pub:Example Publisher"));
        startActivity(intent);
    }

    public void exitApp() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        // set title
        alertDialogBuilder.setTitle("Exit Application?");
        alertDialogBuilder.setIcon(R.drawable.exit_icon);
        // Non-cancelable, so back presses and outside taps do nothing and only the Yes or No
        // button closes the dialog.
        alertDialogBuilder.setInverseBackgroundForced(true);
        // set dialog message
        alertDialogBuilder
                .setMessage("Do you want to exit this application?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    // finish() closes only this activity; other activities in the task are left as
                    // they are.
                    public void onClick(DialogInterface dialog, int id) {
                        // if this button is clicked, close
                        // current activity
                        MainActivity.this.finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // if this button is clicked, just close
                        // the dialog box and do nothing
                        dialog.cancel();
                    }
                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }


}

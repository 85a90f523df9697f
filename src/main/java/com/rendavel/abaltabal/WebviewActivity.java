/*
 * Shows one of a numbered set of bundled HTML asset pages in a WebView, chosen by the integer
 * extra "pos" of the starting intent, together with a banner ad and, depending on static flags in
 * Constants, an interstitial ad. onCreate styles the action bar, configures the WebView and
 * attaches MyWebViewClient before loading, so every page load toggles the header progress layout.
 * onResume and onPause keep the static isActivityActive flag in step with whether the activity is
 * in the foreground. The menu's share_code item restarts MainActivity in a fresh task.
 */
package com.rendavel.abaltabal;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.utils.AdUtils;
import com.utils.Constants;
import com.utils.Utils;

@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
public class WebviewActivity extends Activity
{
	AdView bannerAdView;
	// Progress layout shown by MyWebViewClient while a page loads; it must be assigned in onCreate
	// before any load starts, because the client callbacks dereference it.
	LinearLayout		linlaHeaderProgress;
	// Static, so it is shared by every instance: true only between onResume and the next onPause.
	public static boolean isActivityActive=false;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a1);
		getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#725151")));
		// setDisplayOptions replaces all display flags with just the custom-view flag, so home and
		// logo display are switched back on separately below.
		getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

		getActionBar().setCustomView(R.layout.actionbar);
		linlaHeaderProgress=findViewById(R.id.linlaHeaderProgress);

		getActionBar().setDisplayShowHomeEnabled(true);
		getActionBar().setLogo(R.drawable.icon);
		getActionBar().setDisplayUseLogoEnabled(true);

		
		// Defaults to 0 when the extra is absent, which loads at1.html.
		int pos=getIntent().getIntExtra("pos", 0);


		bannerAdView = findViewById(R.id.adView);
		
		final WebView htmlWebView = findViewById(R.id.webView);
		WebSettings webSetting = htmlWebView.getSettings();
		webSetting.setJavaScriptEnabled(true);
		webSetting.setBuiltInZoomControls(true);
		webSetting.setTextSize(WebSettings.TextSize.NORMAL);
		// Fully transparent, letting the layout behind the WebView show through.
		htmlWebView.setBackgroundColor(Color.TRANSPARENT);
		// The client is attached before loadUrl so the first page already fires onPageStarted and
		// shows the progress layout.
		htmlWebView.setWebViewClient(new MyWebViewClient());
		// A pos from 0 to 44 loads at(pos+1).html, so pos 7 gives at8.html; any other value, such
		// as -1, 45 or 100, falls to the default and loads at46.html.
		switch (pos)
		{
		
		case 0:
			htmlWebView.loadUrl("file:///android_asset/at1.html");
			break;
		case 1:
			htmlWebView.loadUrl("file:///android_asset/at2.html");
			break;
		case 2:
			htmlWebView.loadUrl("file:///android_asset/at3.html");
			break;
		case 3:
			htmlWebView.loadUrl("file:///android_asset/at4.html");
			break;
		case 4:
			htmlWebView.loadUrl("file:///android_asset/at5.html");
			break;
		case 5:
			htmlWebView.loadUrl("file:///android_asset/at6.html");
			break;
		case 6:
			htmlWebView.loadUrl("file:///android_asset/at7.html");
			break;
		case 7:
			htmlWebView.loadUrl("file:///android_asset/at8.html");
			break;
		case 8:
			htmlWebView.loadUrl("file:///android_asset/at9.html");
			break;
		case 9:
			htmlWebView.loadUrl("file:///android_asset/at10.html");
			break;
		case 10:
			htmlWebView.loadUrl("file:///android_asset/at11.html");
			break;
		case 11:
			htmlWebView.loadUrl("file:///android_asset/at12.html");
			break;
		case 12:
			htmlWebView.loadUrl("file:///android_asset/at13.html");
			break;
		case 13:
			htmlWebView.loadUrl("file:///android_asset/at14.html");
			break;
		case 14:
			htmlWebView.loadUrl("file:///android_asset/at15.html");
			break;
		case 15:
			htmlWebView.loadUrl("file:///android_asset/at16.html");
			break;
		case 16:
			htmlWebView.loadUrl("file:///android_asset/at17.html");
			break;
		case 17:
			htmlWebView.loadUrl("file:///android_asset/at18.html");
			break;
		case 18:
			htmlWebView.loadUrl("file:///android_asset/at19.html");
			break;
		case 19:
			htmlWebView.loadUrl("file:///android_asset/at20.html");
			break;
		case 20:
			htmlWebView.loadUrl("file:///android_asset/at21.html");
			break;
		case 21:
			htmlWebView.loadUrl("file:///android_asset/at22.html");
			break;
		case 22:
			htmlWebView.loadUrl("file:///android_asset/at23.html");
			break;
		case 23:
			htmlWebView.loadUrl("file:///android_asset/at24.html");
			break;
		case 24:
			htmlWebView.loadUrl("file:///android_asset/at25.html");
			break;
		case 25:
			htmlWebView.loadUrl("file:///android_asset/at26.html");
			break;
		case 26:
			htmlWebView.loadUrl("file:///android_asset/at27.html");
			break;
		case 27:
			htmlWebView.loadUrl("file:///android_asset/at28.html");
			break;
		case 28:
			htmlWebView.loadUrl("file:///android_asset/at29.html");
			break;
		case 29:
			htmlWebView.loadUrl("file:///android_asset/at30.html");
			break;
		case 30:
			htmlWebView.loadUrl("file:///android_asset/at31.html");
			break;
		case 31:
			htmlWebView.loadUrl("file:///android_asset/at32.html");
			break;
		case 32:
			htmlWebView.loadUrl("file:///android_asset/at33.html");
			break;
		case 33:
			htmlWebView.loadUrl("file:///android_asset/at34.html");
			break;
		case 34:
			htmlWebView.loadUrl("file:///android_asset/at35.html");
			break;
		case 35:
			htmlWebView.loadUrl("file:///android_asset/at36.html");
			break;
		case 36:
			htmlWebView.loadUrl("file:///android_asset/at37.html");
			break;
		case 37:
			htmlWebView.loadUrl("file:///android_asset/at38.html");
			break;
		case 38:
			htmlWebView.loadUrl("file:///android_asset/at39.html");
			break;
		case 39:
			htmlWebView.loadUrl("file:///android_asset/at40.html");
			break;
		case 40:
			htmlWebView.loadUrl("file:///android_asset/at41.html");
			break;
		case 41:
			htmlWebView.loadUrl("file:///android_asset/at42.html");
			break;
		case 42:
			htmlWebView.loadUrl("file:///android_asset/at43.html");
			break;
		case 43:
			htmlWebView.loadUrl("file:///android_asset/at44.html");
			break;
		case 44:
			htmlWebView.loadUrl("file:///android_asset/at45.html");
			break;
		default:
			htmlWebView.loadUrl("file:///android_asset/at46.html");
			break;
		}
		// This block runs at most once while these static flags keep their values, because
		// isSecondadcalled is set true inside it; isAdloaded is cleared so a fresh load must set it
		// again.
		if (Constants.isAdloaded&&Utils.isNetworkAvailable(this)&&!Constants.isSecondadcalled)
		{
			Utils.showToast(this,"Ad may be displayed in few seconds",true);
			Utils.iAd.show();
			Constants.isSecondadcalled = true;
			Constants.isAdloaded=false;
			Utils.showAdvertisement(WebviewActivity.this);
		}
		// Runs on every creation, independent of the interstitial block above.
		AdUtils.showBannerAd(bannerAdView, this);
	

		
	}

	@Override
	public void onResume()
	{
		super.onResume();
		isActivityActive=true;
	}

	@Override
	public void onPause()
	{
		super.onPause();
		isActivityActive=false;
	}

	private class MyWebViewClient extends WebViewClient
	{
		/**
		 * Loads every link inside this same WebView and returns true, so navigation never leaves
		 * the activity, and each followed link again shows and hides the progress layout.
		 */
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon)
		{
			super.onPageStarted(view, url, favicon);
				// Visible from the start of each load until onPageFinished hides it.
				linlaHeaderProgress.setVisibility(View.VISIBLE);
		}

		@Override
		public void onPageFinished(WebView view, String url)
		{
			super.onPageFinished(view, url);
			linlaHeaderProgress.setVisibility(View.GONE);
		}

	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.share_items, menu);
		// The menu has already been inflated into the passed menu, so the superclass result
		// decides whether it is displayed.
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Only share_code is handled here, and it navigates back to the list; every item, that one
		// included, still goes on to the superclass.
		switch (item.getItemId())
		{
		case R.id.share_code:
			backToList();
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	public void backToList()
	{

		Intent listIntent = new Intent(this,MainActivity.class);
		// CLEAR_TASK with NEW_TASK clears the whole current task, so MainActivity becomes its only
		// activity and Back cannot return to this page.
		listIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);

		startActivity(listIntent);
	
	}

}

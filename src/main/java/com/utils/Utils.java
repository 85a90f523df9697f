/*
 * Static helpers the screens share: one starts an interstitial load and records its success in a
 * shared flag, one checks connectivity, one shows a toast.
 */
package com.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Utils 
{
	/**
	 * Replaced on every showAdvertisement call, so it always refers to the most recently requested
	 * ad.
	 */
	public static InterstitialAd iAd;

	public static void showAdvertisement(Activity activity)
	{
		iAd = new InterstitialAd(activity);
		iAd.setAdUnitId(Constants.MY_INTERSTITIAL_UNIT_ID);
		iAd.setAdListener(new AdListener()
		{
			@Override
			public void onAdLoaded()
			{
				Constants.isAdloaded = true;
			}
		});
		// The listener is attached before loading so the callback has a target. The load finishes
		// later, so isAdloaded is not yet set when this method returns.
		iAd.loadAd(new AdRequest.Builder().build());
	}

	public static boolean isNetworkAvailable(Context context)
	{
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when no network is active; a network that is present but
		// not connected also counts as unavailable.
		return info != null && info.isConnected();
	}

	public static void showToast(Context context, String message, boolean isLong)
	{
		Toast.makeText(context, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}
}

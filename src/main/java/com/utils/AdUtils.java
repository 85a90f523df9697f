/*
 * Loads a banner by passing it a newly built request with no options set.
 */
package com.utils;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdUtils 
{
	public static void showBannerAd(AdView bannerAdView, Activity activity)
	{
		bannerAdView.loadAd(new AdRequest.Builder().build());
	}
}

/*
 * Holds mutable static flags and values shared across the app; WebviewActivity reads and updates
 * the ad flags isAdloaded and isSecondadcalled.
 */
package com.utils;

public class Constants 
{
	public static boolean isfromNavigation = false;
	public static String searchKey = "";
	public static boolean isBanglaSupported=false;
	public static final String MY_INTERSTITIAL_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public static boolean isAdloaded = false;
	public static boolean isFirstadcalled=false;
	public static boolean isSecondadcalled = false;
}

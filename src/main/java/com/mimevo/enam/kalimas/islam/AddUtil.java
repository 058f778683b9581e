/*
 * Holds the interstitial ad unit id shared by the three activities, and reads the "sound" flag
 * from default preferences, true when unset.
 */
package com.mimevo.enam.kalimas.islam;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AddUtil
{
	private static SharedPreferences mPreferences;
	public static String ADMOBINID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static boolean isTune(Context cnx)
	{
		mPreferences = PreferenceManager.getDefaultSharedPreferences(cnx);
		return mPreferences.getBoolean("sound", true);
	}
}

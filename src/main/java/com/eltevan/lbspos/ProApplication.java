/*
 * Application object holding a global flag and string accessors over the private "LBS" shared
 * preferences file; a missing key reads as an empty string, and writes use commit, which saves
 * synchronously before set returns.
 */
package com.eltevan.lbspos;

import android.app.Application;
import android.content.Context;

public class ProApplication extends Application {

	/** PrivacyPolicy据此选择隐私政策页面；本版本为false */
	public static boolean isCGuard = false;

	public String getLBSSharedPreferences(String key) {
		return getSharedPreferences("LBS", Context.MODE_PRIVATE).getString(key, "");
	}

	public void setLBSSharedPreferences(String key, String value) {
		getSharedPreferences("LBS", Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}
}

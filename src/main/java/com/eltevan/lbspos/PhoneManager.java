/*
 * Picks the Android version text to show: a positive requested version wins, otherwise this
 * device's release string, e.g. 9 gives "9" while 0 or a negative value gives
 * Build.VERSION.RELEASE.
 */
package com.eltevan.lbspos;

import android.content.Context;
import android.os.Build;

public class PhoneManager {

	public PhoneManager(Context context) {
	}

	/**
	 * 大于0时是为其它手机显示的版本，否则返回本机的安卓版本
	 */
	public String getPhoneAndroidVersion(int version) {
		return version > 0 ? String.valueOf(version) : Build.VERSION.RELEASE;
	}
}

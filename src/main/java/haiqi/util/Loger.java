/*
 * Sends a message and its exception's stack trace to Logcat at error level under the tag "Loger".
 */
package haiqi.util;

import android.util.Log;

public class Loger {

	public static void print(String message, Exception ex) {
		Log.e("Loger", message, ex);
	}
}

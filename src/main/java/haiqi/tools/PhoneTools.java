/*
 * Static helpers that launch system or app screens from any Context. Most of them add
 * FLAG_ACTIVITY_NEW_TASK because the caller may not be an activity, openComponentApp turns a
 * failed launch into a long toast, and notificationListenerEnable reads the secure setting that
 * lists the granted notification listeners.
 */
package haiqi.tools;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.eltevan.config.ConfigPhones;

public class PhoneTools {

	/** 打开其它手机型号的设置 */
	public static void openOtherPhonesConfig(Context context) {
		Intent intent = new Intent(context, ConfigPhones.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** 本软件是否已有通知使用权 */
	public static boolean notificationListenerEnable(Context context) {
		String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
		// The setting holds flattened component names, e.g.
		// "com.eltevan.lbspos/haiqi.NotificationListener" in the tests, so finding the package
		// name as a substring means this app is listed; a null setting means none is granted.
		return listeners != null && listeners.contains(context.getPackageName());
	}

	/** 打开指定页面，打不开时提示feedBackInfo并返回false */
	public static boolean openComponentApp(Context context, String packageName, String className, String feedBackInfo) {
		try {
			openApp(context, packageName, className);
			return true;
		} catch (Exception ex) {
			Toast.makeText(context, feedBackInfo, Toast.LENGTH_LONG).show();
			return false;
		}
	}

	public static void gotoNotificationAccessSetting(Context context) {
		Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** 打开应用详情页面 */
	public static void openInstallationDetails(Activity activity, String packageName) {
		// No NEW_TASK flag is added here, because the caller always passes an Activity.
		activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName)));
	}

	public static void openApp(Context context, String packageName, String className) {
		Intent intent = new Intent();
		intent.setComponent(new ComponentName(packageName, className));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}

/*
 * Builds one activity through its full lifecycle, then walks its window's view tree depth-first
 * and prints every visible text with buttons marked, so the screen can be read as console output.
 */
package com.eltevan.lbspos;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric, which stands for the phone: ConfigPhones, or the
 * activity named by -Dactivity, with -DAndroidVersion as its extra when given, then prints the
 * texts shown on its screen. Its name keeps it out of `mvn test`; the README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// The class name given must name an Activity subclass, or asSubclass throws
		// ClassCastException.
		Class<? extends Activity> activityClass = Class.forName(
				System.getProperty("activity", "com.eltevan.config.ConfigPhones")).asSubclass(Activity.class);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), activityClass);
		if (System.getProperty("AndroidVersion") != null) {
			// A non-numeric value fails here with a NumberFormatException.
			intent.putExtra("AndroidVersion", Integer.parseInt(System.getProperty("AndroidVersion")));
		}
		Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
		System.out.println("== " + activityClass.getName() + " in " + activity.getApplication().getClass().getName());
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// An invisible or gone view hides its whole subtree, so returning here also skips its
		// children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			// Button extends TextView, so buttons are printed here too and only gain a prefix.
			System.out.println((view instanceof android.widget.Button ? "[按钮] " : "") + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}

/*
 * Every guide test goes through these helpers. openGuide builds ConfigPhones and taps a model,
 * startNext turns the oldest recorded start intent into an activity that is set up through resume,
 * and click and pictureShownAfter tap a view and read back what followed. Each helper consumes the
 * intent it reads, so calls must follow the order of the taps.
 */
package com.eltevan.config;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: taps a view as a user would and follows the activity that it starts. */
class Screens {

	static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Starts the activity that the app last asked for, with that intent. */
	static Activity startNext() throws Exception {
		Intent intent = nextStarted();
		// When nothing was started, the intent is null and this line fails with a
		// NullPointerException.
		Class<? extends Activity> activityClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(activityClass, intent).setup().get();
	}

	/** Opens a guide from the app's start, ConfigPhones, started with the given extras. */
	static Activity openGuide(int buttonId, Intent start) throws Exception {
		Activity phones = Robolectric.buildActivity(ConfigPhones.class, start).setup().get();
		phones.findViewById(buttonId).performClick();
		return startNext();
	}

	/** Taps the view, lets the main looper run (the guides' handlers), and returns what was started. */
	static Intent click(Activity activity, int viewId) {
		activity.findViewById(viewId).performClick();
		// Idling runs the messages the tap posted, so launches made through a handler are recorded
		// before the read.
		shadowOf(Looper.getMainLooper()).idle();
		// Returns null when the tap started nothing.
		return nextStarted();
	}

	static String text(Activity activity, int viewId) {
		return ((TextView) activity.findViewById(viewId)).getText().toString();
	}

	/** The resource id of the picture that ShowPicturesInAnimationActivity shows after the tap. */
	static int pictureShownAfter(Activity activity, int viewId) throws Exception {
		activity.findViewById(viewId).performClick();
		ImageView image = (ImageView) startNext().findViewById(com.eltevan.lbspos.R.id.img_animation);
		// getCreatedFromResId gives the resource id the drawable was loaded from, which is the id
		// the AnimationResources extra named.
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}
}

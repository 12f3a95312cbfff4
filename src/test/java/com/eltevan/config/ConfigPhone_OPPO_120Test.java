/*
 * Robolectric tests that drive ConfigPhone_OPPO_120 as a user would, opening it from ConfigPhones
 * through Screens. The first test taps every step and checks the intent it starts and the toast
 * counted for each step, then the example pictures, the lock page and the back button. The second
 * grants notification access and passes another Android version to see steps hidden. The third
 * makes launches fail and checks the long error toast.
 */
package com.eltevan.config;

import static com.eltevan.config.Screens.click;
import static com.eltevan.config.Screens.openGuide;
import static com.eltevan.config.Screens.pictureShownAfter;
import static com.eltevan.config.Screens.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.eltevan.lbspos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConfigPhone_OPPO_120Test {

	/**
	 * Expected target of the four numbered steps: the system settings screen.
	 */
	private static final ComponentName SETTINGS = new ComponentName("com.android.settings", "com.android.settings.Settings");

	@Test
	public void eachStepOpensItsPage() throws Exception {
		ConfigPhone_OPPO_120 guide = (ConfigPhone_OPPO_120) openGuide(R.id.btn_config_oppo, new Intent());
		// No AndroidVersion extra is passed, so the guide must show this runtime's
		// Build.VERSION.RELEASE.
		assertTrue(Screens.text(guide, R.id.txt_phoneinfo).contains("安卓版本是" + Build.VERSION.RELEASE + ","));

		int toasts = 0;
		// Each of these taps must open SETTINGS and add exactly one toast, so the running count
		// goes 1, 2, 3, 4.
		for (int step : new int[] { R.id.btnHwConfig1, R.id.btnHwConfig2, R.id.btnHwConfig3, R.id.btnHwConfig41 }) {
			assertEquals(SETTINGS, click(guide, step).getComponent());
			assertEquals(++toasts, ShadowToast.shownToastCount());
		}
		assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, click(guide, R.id.btnOppo31_71Config7).getAction());
		Intent details = click(guide, R.id.btnConfigAlwaysAllowLocation);
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
		assertEquals("package:com.eltevan.lbspos", details.getDataString());

		assertEquals(R.drawable.oppo120_app_power_manage, pictureShownAfter(guide, R.id.hw_ShowExample_startup41));
		assertEquals(R.drawable.oppo11_always_allow_location, pictureShownAfter(guide, R.id.tv_ShowExample_always_allow_location));

		// The message is only queued until the main looper idles; after that, the next started
		// activity must be ConfigPhone_OPPOLock.
		guide.handler.sendEmptyMessage(6);
		shadowOf(Looper.getMainLooper()).idle();
		Activity lock = startNext();
		assertTrue(lock instanceof ConfigPhone_OPPOLock);
		lock.findViewById(R.id.btn_suggest_back).performClick();
		assertTrue(lock.isFinishing());

		assertTrue(click(guide, R.id.btn_otherPhone_config).getComponent().getClassName().endsWith(".ConfigPhones"));
		click(guide, R.id.btn_configphone_back);
		assertTrue(guide.isFinishing());
	}

	@Test
	public void grantedAccessDropsItsStepAndAnotherPhoneHidesTheButtons() throws Exception {
		// Listing this app's component in enabled_notification_listeners is what
		// notificationListenerEnable looks for.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				"enabled_notification_listeners", "com.eltevan.lbspos/haiqi.NotificationListener");
		// AndroidVersion 9 marks the guide as shown for another phone, which must leave every step
		// button INVISIBLE.
		Activity guide = openGuide(R.id.btn_config_oppo, new Intent().putExtra("AndroidVersion", 9));

		// With access already granted, the access section must be GONE and the location step must
		// carry the number 3.
		assertEquals(View.GONE, guide.findViewById(R.id.notificationAccessConfig).getVisibility());
		assertEquals("3、设置始终允许定位", Screens.text(guide, R.id.tv_always_allow_location));
		for (int step : new int[] { R.id.btnHwConfig1, R.id.btnHwConfig2, R.id.btnHwConfig3, R.id.btnHwConfig41,
				R.id.btnOppo31_71Config7, R.id.btnConfigAlwaysAllowLocation }) {
			assertEquals(View.INVISIBLE, guide.findViewById(step).getVisibility());
		}
	}

	@Test
	public void aMissingSettingsPageIsReportedInALongToast() throws Exception {
		Activity guide = openGuide(R.id.btn_config_oppo, new Intent());
		// checkActivities(true) makes startActivity throw when no registered activity matches, so
		// the settings component cannot be found.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

		// Nothing is recorded as started, and the failure must appear as a LENGTH_LONG toast
		// ending with the step-one message, as openComponentApp's catch produces.
		assertNull(click(guide, R.id.btnHwConfig1));
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("第一步，不能自动转到设置页面。"));
		assertEquals(android.widget.Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}
}

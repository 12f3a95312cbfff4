/*
 * Robolectric tests for ConfigPhone_VIVO110, opened through ConfigPhones with Screens. One test
 * walks all nine numbered steps plus the picture links. One follows the download link into
 * NotificationUpdateActivity and its queued request. One makes launches fail to check the log and
 * the fallback page. One covers notification access that is already granted and a guide shown for
 * another Android version.
 */
package com.eltevan.config;

import static com.eltevan.config.Screens.click;
import static com.eltevan.config.Screens.openGuide;
import static com.eltevan.config.Screens.pictureShownAfter;
import static com.eltevan.config.Screens.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.eltevan.lbspos.R;

import lbs.update.download.NotificationUpdateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConfigPhone_VIVO110Test {

	/**
	 * Step buttons in screen order; the pages array in eachStepOpensItsPage is indexed in parallel
	 * with this array, so both must keep the same length and order.
	 */
	private static final int[] STEPS = { R.id.btnHwConfig1, R.id.btnHwConfig2, R.id.btnHwConfig3, R.id.btnHwConfig4,
			R.id.btnHwConfig5, R.id.btnHwConfig6, R.id.btnHw90_ConfigNotificationAccess,
			R.id.btnHwConfigCloseSensitivePermissionAlert, R.id.btnHwConfig7 };

	@Test
	public void eachStepOpensItsPage() throws Exception {
		Activity guide = openGuide(R.id.btn_config_vivo, new Intent());
		assertTrue(Screens.text(guide, R.id.txt_phoneinfo).contains("安卓版本是" + Build.VERSION.RELEASE + ","));

		// Expected component for each step in flattened form, where a leading dot means the class
		// name is relative to the package; null marks the notification-access step, which is
		// checked by its action instead.
		String[] pages = { "com.vivo.permissionmanager/.activity.BgStartUpManagerActivity",
				"com.vivo.appfilter/.activity.StartupManagerActivityRom30",
				"com.vivo.abe/com.vivo.applicationbehaviorengine.ui.ExcessivePowerManagerActivity",
				"com.iqoo.powersaving/.PowerSavingManagerActivity",
				"com.android.settings/.Settings$HighPowerApplicationsActivity",
				"com.android.BBKCrontab/.Crontab", null,
				"com.android.settings/.Settings$VivoPrivacyDemesticActivity",
				"com.android.settings/.Settings$LocationSettingsActivity" };
		for (int i = 0; i < STEPS.length; i++) {
			Intent page = click(guide, STEPS[i]);
			// Every step adds one toast, so after the step at index i exactly i + 1 toasts have
			// been shown.
			assertEquals(i + 1, ShadowToast.shownToastCount());
			if (pages[i] == null) {
				assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, page.getAction());
			} else {
				assertEquals(ComponentName.unflattenFromString(pages[i]), page.getComponent());
			}
		}

		guide.findViewById(R.id.btnVivoExcessivePowerManager).performClick();
		// This link is tapped directly rather than through click, because click would consume the
		// started intent that startNext needs.
		Activity powerManagerImage = startNext();
		assertTrue(powerManagerImage instanceof OpenVivoExcessivePowerManagerImage);
		powerManagerImage.findViewById(R.id.btn_suggest_back).performClick();
		assertTrue(powerManagerImage.isFinishing());
		assertEquals(R.drawable.vivo110_config_battery, pictureShownAfter(guide, R.id.btnVivoConfigBattery));
		assertEquals(R.drawable.vivo100_always_allow_location, pictureShownAfter(guide, R.id.vivo_ShowExample_alwaysAllowLocation));
		assertEquals(R.drawable.vivo100_close_sensitive_permission_alert,
				pictureShownAfter(guide, R.id.vivo_ShowExample_closeSensitivePermissionAlert));

		assertTrue(click(guide, R.id.btn_otherPhone_config).getComponent().getClassName().endsWith(".ConfigPhones"));
		click(guide, R.id.btn_configphone_back);
		assertTrue(guide.isFinishing());
	}

	@Test
	public void downloadTextEnqueuesTheHelperDownload() throws Exception {
		Activity guide = openGuide(R.id.btn_config_vivo, new Intent());
		guide.findViewById(R.id.tv_download_lbshelp).performClick();
		// The download activity finishes inside onCreate, so isFinishing already holds right after
		// setup.
		Activity download = startNext();
		assertTrue(download instanceof NotificationUpdateActivity);
		assertEquals("lbshelp", download.getIntent().getStringExtra("type"));
		assertTrue(download.isFinishing());

		// Exactly one request must be queued on that activity's DownloadManager, for lbshelp.apk
		// and with completion notified.
		ShadowDownloadManager downloads = shadowOf((DownloadManager) download.getSystemService(Activity.DOWNLOAD_SERVICE));
		assertEquals(1, downloads.getRequestCount());
		DownloadManager.Request request = downloads.getRequest(0);
		assertEquals("http://www.vendor.example/lbshelp.apk", shadowOf(request).getUri().toString());
		assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, shadowOf(request).getNotificationVisibility());
	}

	@Test
	public void missingPagesAreLoggedOrFallBack() throws Exception {
		Activity guide = openGuide(R.id.btn_config_vivo, new Intent());
		// From here on, starting an unregistered activity throws, as on a phone that lacks these
		// pages.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

		assertNull(click(guide, R.id.btnHwConfig1));
		// A failed first step must not close the guide, and the missing component's name must
		// appear in the first log entry under the Loger tag.
		assertFalse(guide.isFinishing());
		assertTrue(ShadowLog.getLogsForTag("Loger").get(0).msg.contains("BgStartUpManagerActivity"));

		// In eachStepOpensItsPage the third step opens a different page; with that page missing
		// and only the power-saving page registered, the same tap must start the power-saving page
		// instead.
		ComponentName powerSaving = new ComponentName("com.iqoo.powersaving", "com.iqoo.powersaving.PowerSavingManagerActivity");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(powerSaving);
		assertEquals(powerSaving, click(guide, R.id.btnHwConfig3).getComponent());
	}

	@Test
	public void grantedAccessOnlyNotifiesAndAnotherPhoneHidesTheButtons() throws Exception {
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				"enabled_notification_listeners", "com.eltevan.lbspos/haiqi.NotificationListener");
		Activity guide = openGuide(R.id.btn_config_vivo, new Intent());
		// With access already granted, this step starts nothing and shows exactly one toast saying
		// so.
		assertNull(click(guide, R.id.btnHw90_ConfigNotificationAccess));
		assertEquals("已经设置过通知使用权", ShadowToast.getTextOfLatestToast());
		assertEquals(1, ShadowToast.shownToastCount());

		// A second guide opened with AndroidVersion 10 is meant for another phone, and all of its
		// step buttons must be INVISIBLE.
		guide = openGuide(R.id.btn_config_vivo, new Intent().putExtra("AndroidVersion", 10));
		for (int step : STEPS) {
			assertEquals(View.INVISIBLE, guide.findViewById(step).getVisibility());
		}
	}
}

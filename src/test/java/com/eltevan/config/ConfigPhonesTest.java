/*
 * Checks that the launcher entry is ConfigPhones and that each model button starts its guide with
 * the launch extras carried over, using AndroidVersion 11 to see the value reach the text shown by
 * ConfigPhone_OPPO_120.
 */
package com.eltevan.config;

import static com.eltevan.config.Screens.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.eltevan.lbspos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigPhonesTest {

	@Test
	public void launcherOpensEachGuideWithItsOwnExtras() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.eltevan.lbspos");
		assertEquals(ConfigPhones.class.getName(), launch.getComponent().getClassName());

		// Started intents are read back in the order they were started, so the ConfigPhone_VIVO110
		// start is taken before the one from the second tap.
		Activity phones = Robolectric.buildActivity(ConfigPhones.class, launch.putExtra("AndroidVersion", 11)).setup().get();
		phones.findViewById(R.id.btn_config_vivo).performClick();
		assertTrue(startNext() instanceof ConfigPhone_VIVO110);

		phones.findViewById(R.id.btn_config_oppo).performClick();
		Activity oppo = startNext();
		assertTrue(oppo instanceof ConfigPhone_OPPO_120);
		assertEquals(11, oppo.getIntent().getIntExtra("AndroidVersion", 0));
		// The copied extra must also be the Android version that the guide displays.
		assertTrue(Screens.text(oppo, R.id.txt_phoneinfo).contains("安卓版本是11,"));
	}
}

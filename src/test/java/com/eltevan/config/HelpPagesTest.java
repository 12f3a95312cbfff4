/*
 * Robolectric tests for three help pages: PrivacyPolicy's web view and its link handling under
 * both values of ProApplication.isCGuard, PersonalizationManagement's switch stored through the
 * LBS shared preferences, and the picture on OpenNoIconDownloadAlertImage. Each test ends by
 * checking that the back button finishes the page.
 */
package com.eltevan.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.eltevan.lbspos.ProApplication;
import com.eltevan.lbspos.R;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class HelpPagesTest {

	/**
	 * Every help page uses the btn_suggest_back id, so one helper covers all of them.
	 */
	private static void assertBackFinishes(Activity page) {
		page.findViewById(R.id.btn_suggest_back).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void privacyPolicyLoadsTheEditionsPageAndKeepsLinksInside() {
		Activity page = Robolectric.setupActivity(PrivacyPolicy.class);
		ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.ToWeb));
		assertEquals("http://www.vendor.example/privatelbs_inner.html", web.getLastLoadedUrl());
		// shouldOverrideUrlLoading returning true, with the link then loaded in the same view,
		// shows that links stay inside the page.
		assertTrue(web.getWebViewClient().shouldOverrideUrlLoading((WebView) page.findViewById(R.id.ToWeb),
				"http://www.vendor.example/terms.html"));
		assertEquals("http://www.vendor.example/terms.html", web.getLastLoadedUrl());
		assertBackFinishes(page);

		// isCGuard is a static shared by every test in the process, so the finally block resets it
		// even when the assertion fails.
		ProApplication.isCGuard = true;
		try {
			Activity child = Robolectric.setupActivity(PrivacyPolicy.class);
			assertEquals("http://www.vendor.example/privatechild_inner.html",
					shadowOf((WebView) child.findViewById(R.id.ToWeb)).getLastLoadedUrl());
		} finally {
			ProApplication.isCGuard = false;
		}
	}

	@Test
	public void personalizationSwitchIsStoredAndRestored() {
		Activity page = Robolectric.setupActivity(PersonalizationManagement.class);
		ProApplication app = (ProApplication) page.getApplication();
		SwitchButton recommend = (SwitchButton) page.findViewById(R.id.CheckSwithcButton_showPersonHelp);
		assertTrue(recommend.isChecked());
		// Turning the switch off must store "1" and turning it on must store "0" under
		// ClosePersonalRecommendation, at each change.
		recommend.setChecked(false);
		assertEquals("1", app.getLBSSharedPreferences("ClosePersonalRecommendation"));
		recommend.setChecked(true);
		assertEquals("0", app.getLBSSharedPreferences("ClosePersonalRecommendation"));
		recommend.setChecked(false);
		assertBackFinishes(page);

		// The switch is left off, so a fresh page must read the stored "1" and start unchecked.
		Activity again = Robolectric.setupActivity(PersonalizationManagement.class);
		assertFalse(((SwitchButton) again.findViewById(R.id.CheckSwithcButton_showPersonHelp)).isChecked());
	}

	@Test
	public void noIconHelpShowsItsPicture() {
		Activity page = Robolectric.setupActivity(OpenNoIconDownloadAlertImage.class);
		// The image is found as the first child of the back button's parent rather than by an id.
		ViewGroup root = (ViewGroup) page.findViewById(R.id.btn_suggest_back).getParent();
		assertEquals(R.drawable.noicon_download_alert_image,
				shadowOf(((ImageView) root.getChildAt(0)).getDrawable()).getCreatedFromResId());
		assertBackFinishes(page);
	}
}

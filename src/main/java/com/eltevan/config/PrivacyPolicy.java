/*
 * Shows the privacy policy page inside a WebView with zoom enabled, keeps any followed links in
 * that view, and has a back button that finishes the activity.
 */
package com.eltevan.config;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.eltevan.lbspos.ProApplication;
import com.eltevan.lbspos.R;

public class PrivacyPolicy extends Activity {
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.privacy_policy);
		WebView wb = (WebView) findViewById(R.id.ToWeb);
		
		// The static isCGuard flag decides which page variant is requested: "child" when it is
		// set, "lbs" otherwise.
		String topRef=  ProApplication.isCGuard ? "child": "lbs";
		
		String url ="http://www.vendor.example/private"+topRef+"_inner.html";
		
		wb.loadUrl(url); // 加载网址
		wb.getSettings().setSupportZoom(true);
		wb.getSettings().setBuiltInZoomControls(true);
		// Loading each clicked URL here and returning true keeps navigation inside this WebView
		// rather than handing it to an outside browser.
		wb.setWebViewClient(new WebViewClient() { // 使跳转的网页在本WebView中显示
					@Override
					public boolean shouldOverrideUrlLoading(WebView view,
							String url) {
						view.loadUrl(url);
						return true;
					}
				});
		
		
		Button btnBack = (Button) this.findViewById(R.id.btn_suggest_back);
		btnBack.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				PrivacyPolicy.this.finish();
			}
		});

	}
}

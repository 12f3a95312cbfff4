/*
 * Shows a static alert page about downloads without an icon; its only action is a back button that
 * finishes the activity.
 */
package com.eltevan.config;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.eltevan.lbspos.ProApplication;
import com.eltevan.lbspos.R;

public class OpenNoIconDownloadAlertImage extends Activity{
	
	ProApplication app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.noicon_download_alert);
		Button btnBack=(Button)this.findViewById(R.id.btn_suggest_back);
		btnBack.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				OpenNoIconDownloadAlertImage.this.finish();				
			}
		});
	}
}

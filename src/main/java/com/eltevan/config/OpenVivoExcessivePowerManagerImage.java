/*
 * Shows a fixed illustration from the vivo_excessive_power_manager layout, and the back button
 * finishes the activity, which ConfigPhone_VIVO110Test checks right after the tap.
 */
package com.eltevan.config;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.eltevan.lbspos.R;

/**
 * Vivo后台高耗电设置的图示页面
 */
public class OpenVivoExcessivePowerManagerImage extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vivo_excessive_power_manager);
		Button btnBack = (Button) this.findViewById(R.id.btn_suggest_back);
		btnBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				OpenVivoExcessivePowerManagerImage.this.finish();
			}
		});
	}
}

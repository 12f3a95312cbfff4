/*
 * Shows a static help page from the config_oppo_lock layout, whose only behavior is the back
 * button that finishes the activity and returns to whichever screen started it.
 */
package com.eltevan.config;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.eltevan.lbspos.R;

/**
 * 说明在最近任务中锁定本软件，避免被清理
 */
public class ConfigPhone_OPPOLock extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.config_oppo_lock);
		Button btnBack = (Button) this.findViewById(R.id.btn_suggest_back);
		btnBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ConfigPhone_OPPOLock.this.finish();
			}
		});
	}
}

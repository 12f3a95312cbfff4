/*
 * Shows a switch for personalised recommendations and stores its state in the app's shared
 * preferences under "ClosePersonalRecommendation": "1" when switched off and "0" when switched on.
 */
package com.eltevan.config;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.kyleduo.switchbutton.SwitchButton;
import com.eltevan.lbspos.ProApplication;
import com.eltevan.lbspos.R;

public class PersonalizationManagement extends Activity {

	ProApplication app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personalization_management);

		Button btnBack = (Button) this.findViewById(R.id.btn_suggest_back);
		btnBack.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				PersonalizationManagement.this.finish();
			}
		});
		
		SwitchButton chk_showHelp = (SwitchButton) findViewById(R.id.CheckSwithcButton_showPersonHelp);
		app = (ProApplication) getApplication();
		String closePersonalRecommendation = app
				.getLBSSharedPreferences("ClosePersonalRecommendation");
		// Only a stored "1" turns the switch off. Any other value, including null, leaves the
		// default from the layout. The listener is attached afterwards, so this initial setChecked
		// does not write the preference back.
		if ("1".equals(closePersonalRecommendation) == true) {
			chk_showHelp.setChecked(false);
		}
		chk_showHelp
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// The stored value is the inverse of the switch: checked means
						// recommendations are on, so "0" (not closed) is saved.
						if (isChecked == true) {
							app.setLBSSharedPreferences(
									"ClosePersonalRecommendation", "0");
						} else {
							app.setLBSSharedPreferences(
									"ClosePersonalRecommendation", "1");
						}
					}
				});

	}
}

/*
 * Start screen that lists phone models. Each button opens its own guide activity through
 * openConfig, which copies every extra of the launching intent so that a value such as
 * AndroidVersion reaches the guide unchanged.
 */
package com.eltevan.config;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.eltevan.lbspos.R;

/**
 * 选择手机型号，打开对应的设置向导；启动时带的extras（如AndroidVersion）原样传给向导
 */
public class ConfigPhones extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.config_phones);
		findViewById(R.id.btn_config_oppo).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openConfig(ConfigPhone_OPPO_120.class);
			}
		});
		findViewById(R.id.btn_config_vivo).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openConfig(ConfigPhone_VIVO110.class);
			}
		});
	}

	private void openConfig(Class<?> configClass) {
		Intent intent = new Intent(this, configClass);
		// When the launch intent carries no extras, nothing is copied and the guide starts without
		// them; reading them through getAndroidVersion then gives 0.
		intent.putExtras(getIntent());
		startActivity(intent);
	}

	/**
	 * 取得要显示的安卓版本，没有时为0（为本机显示）
	 */
	static int getAndroidVersion(Bundle bundle) {
		// A null bundle and a missing key both give 0, which PhoneManager.getPhoneAndroidVersion
		// treats as meaning this phone's own version.
		return bundle == null ? 0 : bundle.getInt("AndroidVersion", 0);
	}
}

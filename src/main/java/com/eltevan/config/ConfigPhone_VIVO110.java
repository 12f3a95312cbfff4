/*
 * Guides the user through the phone settings the app needs to keep running after it exits. ini
 * writes a device summary into the header and into g_info. Each config button shows a hint toast,
 * then posts a numbered message to handler, which opens the matching system settings screen
 * through PhoneTools and passes a feedback text built from g_info. Other text views open example
 * animations, the other-phones guide or the helper download screen. When the version taken from
 * the intent is positive, every config button is hidden.
 */
package com.eltevan.config;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.eltevan.lbspos.PhoneManager;
import com.eltevan.lbspos.R;

import haiqi.tools.PhoneTools;
import haiqi.util.Loger;

import lbs.update.download.NotificationUpdateActivity;

public class ConfigPhone_VIVO110 extends Activity 
{
	
	private Button g_back = null;
	private Button g_other =null;
	/**
	 * Device summary filled by ini and put in front of every feedback text that handler builds; it
	 * stays empty until ini runs.
	 */
	private String g_info ="";
	/**
	 * Feedback text for the most recent handled message; each case overwrites it before calling
	 * PhoneTools.
	 */
	String ls_feedBackInfo="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.config_vivo110);
		// The version from the intent extras is used twice: for the header text in ini and,
		// further down, to decide whether the config buttons are shown.
		int androidVersion=ConfigPhones.getAndroidVersion(getIntent().getExtras());
		
		// ini must run before any click can reach handler, otherwise the feedback texts would
		// start with an empty device summary.
		ini(androidVersion);
		g_back=(Button) this.findViewById(R.id.btn_configphone_back);
		g_other=(Button) this.findViewById(R.id.btn_otherPhone_config);
		
		g_back.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				ConfigPhone_VIVO110.this.finish();
				
			}
			
		});
		
		g_other.setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				PhoneTools.openOtherPhonesConfig(getBaseContext());
				
			}
			
		});
		
		Button btnHwConfig1=(Button) this.findViewById(R.id.btnHwConfig1);
		Button btnHwConfig2=(Button) this.findViewById(R.id.btnHwConfig2);
		Button btnHwConfig3=(Button) this.findViewById(R.id.btnHwConfig3);
		Button btnHwConfig4=(Button) this.findViewById(R.id.btnHwConfig4);
		Button btnHwConfig5=(Button) this.findViewById(R.id.btnHwConfig5);
		Button btnHwConfig6=(Button) this.findViewById(R.id.btnHwConfig6);
		Button btnHwConfig7=(Button) this.findViewById(R.id.btnHwConfig7);
		Button btnHwConfig9=(Button) this.findViewById(R.id.btnHw90_ConfigNotificationAccess);
		Button btnConfigCloseSensitivePermissionAlert=(Button)this.findViewById(R.id.btnHwConfigCloseSensitivePermissionAlert);

		
		// Each config button only shows a hint and posts a code; handler does the actual
		// navigation. Code 1 goes to setStartUp rather than openComponentApp.
		btnHwConfig1.setOnClickListener(new OnClickListener(){
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View arg0) {
				Toast.makeText(getBaseContext(), "找到本软件，设置自启动为打开状态", Toast.LENGTH_SHORT).show();
				handler.sendEmptyMessage(1);
			}
			
		});
		btnHwConfig2.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				Toast.makeText(getBaseContext(), "找到本软件，设置为选中状态", Toast.LENGTH_SHORT).show();
				handler.sendEmptyMessage(2);
			}
			
		});
		btnHwConfig3.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				Toast.makeText(getBaseContext(), "找到本软件，设置为选中状态", Toast.LENGTH_SHORT).show();
				handler.sendEmptyMessage(3);
			}
			
		});
		
		btnHwConfig4.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				Toast.makeText(getBaseContext(), "关闭省电模式，超级省电和睡眠模式", Toast.LENGTH_SHORT).show();
				handler.sendEmptyMessage(4);
			}
			
		});
		
		btnHwConfig5.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				Toast.makeText(getBaseContext(), "找到本软件，设置为‘不优化’", Toast.LENGTH_SHORT).show();
				handler.sendEmptyMessage(5);
			}
			
		});
		
		btnHwConfig6.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				Toast.makeText(getBaseContext(), "找到本软件，点击后，选择“不优化”", Toast.LENGTH_SHORT).show();
				handler.sendEmptyMessage(6);
			}
			
		});
		
		TextView tvExcessivePowerManager=(TextView) this.findViewById(R.id.btnVivoExcessivePowerManager);
		tvExcessivePowerManager.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				Intent intent=new Intent();
				intent.setClass(getBaseContext(), OpenVivoExcessivePowerManagerImage.class);
				startActivity(intent);
			}
		});
		
		TextView tvConfigBattery=(TextView) this.findViewById(R.id.btnVivoConfigBattery);
		tvConfigBattery.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				try
				{
					// The animation screen receives a drawable resource id under the
					// "AnimationResources" extra; a failed launch is only printed, so the user
					// stays on this screen.
					Intent intent=new Intent(ConfigPhone_VIVO110.this, ShowPicturesInAnimationActivity.class);
					intent.putExtra("AnimationResources", R.drawable.vivo110_config_battery);
					startActivity(intent);
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
			}
		});
		
		btnHwConfig9.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				// If notification listener access is already granted, the user gets a long toast
				// and code 7 is never posted.
				boolean isEnabled =PhoneTools.notificationListenerEnable(getBaseContext());
				if(isEnabled){
					Toast.makeText(ConfigPhone_VIVO110.this,"已经设置过通知使用权", Toast.LENGTH_LONG).show();	
					return;
				}
				Toast.makeText(ConfigPhone_VIVO110.this,"找到本软件，点击允许", Toast.LENGTH_SHORT).show();	
				handler.sendEmptyMessage(7);
			}			
		});

		btnConfigCloseSensitivePermissionAlert.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				Toast.makeText(ConfigPhone_VIVO110.this,"打开“敏感权限提示”页面，设置为“关闭”状态", Toast.LENGTH_SHORT).show();
				// Codes follow the handler cases, not the button names: this button sends 9,
				// btnHwConfig9 sends 7 and btnHwConfig7 sends 8.
				handler.sendEmptyMessage(9);
			}
			
		});


		btnHwConfig7.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				Toast.makeText(getBaseContext(), "找到本软件，选择“始终允许”", Toast.LENGTH_SHORT).show();
				handler.sendEmptyMessage(8);
			}
			
		});
		TextView tvVivo_ShowExample_alwaysAllowLocation=(TextView)this.findViewById(R.id.vivo_ShowExample_alwaysAllowLocation);
		tvVivo_ShowExample_alwaysAllowLocation.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				try
				{
					Intent intent=new Intent(ConfigPhone_VIVO110.this, ShowPicturesInAnimationActivity.class);
					intent.putExtra("AnimationResources", R.drawable.vivo100_always_allow_location);
					startActivity(intent);
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}				
			}			
		});
		
		TextView tvVivo_ShowExample_closeSensitivePermissionAlert=(TextView)this.findViewById(R.id.vivo_ShowExample_closeSensitivePermissionAlert);
		tvVivo_ShowExample_closeSensitivePermissionAlert.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				try
				{
					Intent intent=new Intent(ConfigPhone_VIVO110.this, ShowPicturesInAnimationActivity.class);
					intent.putExtra("AnimationResources", R.drawable.vivo100_close_sensitive_permission_alert);
					startActivity(intent);
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}				
			}			
		});
		
		// Any positive version hides all nine config buttons, while zero or a negative value
		// leaves them visible. INVISIBLE keeps their space in the layout, and the example and
		// download text views stay clickable.
		if(androidVersion>0)
		{
			btnHwConfig1.setVisibility(View.INVISIBLE);
			btnHwConfig2.setVisibility(View.INVISIBLE);
			btnHwConfig3.setVisibility(View.INVISIBLE);
			btnHwConfig4.setVisibility(View.INVISIBLE);
			btnHwConfig5.setVisibility(View.INVISIBLE);
			btnHwConfig6.setVisibility(View.INVISIBLE);
			btnHwConfig7.setVisibility(View.INVISIBLE);
			btnHwConfig9.setVisibility(View.INVISIBLE);
			btnConfigCloseSensitivePermissionAlert.setVisibility(View.INVISIBLE);
		}

		/** 让下载软件旁边的字样变颜色，并设置点击事件 */
		TextView tv_download_lbshelp = (TextView) findViewById(R.id.tv_download_lbshelp);
		String content = tv_download_lbshelp.getText().toString();
		String txt_download = "点击此处下载";
		// The colour covers the first occurrence of the download phrase; for example, if the
		// phrase starts at index 20, its 6 characters give a span from 20 to 26.
		int download_start = content.indexOf(txt_download);
		int download_end = download_start + txt_download.length();
		SpannableStringBuilder style = new SpannableStringBuilder(content);
		// With EXCLUSIVE_INCLUSIVE, text inserted right after the phrase would take on the blue
		// colour, but text inserted before it would not.
		style.setSpan(new ForegroundColorSpan(Color.BLUE), download_start,
				download_end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		tv_download_lbshelp.setText(style);

		tv_download_lbshelp.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				try {

					Intent intent_start = new Intent();

					intent_start.setClass(ConfigPhone_VIVO110.this,
							NotificationUpdateActivity.class);

					// CLEAR_TOP reuses an existing instance of the download activity in the task
					// and removes the activities stacked above it.
					intent_start.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

					Bundle bundle = new Bundle();
					// The "type" extra tells the download screen which package to fetch, here the
					// helper.
					bundle.putString("type", "lbshelp");
					intent_start.putExtras(bundle);

					startActivity(intent_start);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});
	}
	/**
	 * The no-argument Handler binds to the looper of the thread that builds the activity, which is
	 * the main thread, so the settings screens are opened from the UI thread. Codes without a case
	 * are ignored.
	 */
	Handler handler=new Handler()
	{
		public void handleMessage(Message msg)
		{
			switch(msg.what)
			{
				case 1:
					setStartUp();					
					break;
				case 2:
					// Each case builds a step-specific message from g_info and hands it to
					// openComponentApp together with the package and activity it tries to open.
					ls_feedBackInfo=g_info+ "第二步，不能自动转到设置页面。";
					PhoneTools.openComponentApp(getBaseContext(), "com.vivo.appfilter", "com.vivo.appfilter.activity.StartupManagerActivityRom30",ls_feedBackInfo);
					break;
				case 3:
					ls_feedBackInfo=g_info + "第二步，不能自动转到设置页面。";
					boolean isOpened = PhoneTools.openComponentApp(getBaseContext(), "com.vivo.abe", "com.vivo.applicationbehaviorengine.ui.ExcessivePowerManagerActivity",ls_feedBackInfo);
					// openComponentApp returns false when the first screen cannot be opened, so
					// the same power-saving screen that code 4 uses serves as the fallback.
					if (!isOpened){					
						PhoneTools.openComponentApp(getBaseContext(), "com.iqoo.powersaving", "com.iqoo.powersaving.PowerSavingManagerActivity",ls_feedBackInfo);						
					}
					break;					
				case 4:
					ls_feedBackInfo=g_info+ "第三步，不能自动转到设置页面。";
					PhoneTools.openComponentApp(getBaseContext(), "com.iqoo.powersaving", "com.iqoo.powersaving.PowerSavingManagerActivity",ls_feedBackInfo);
					break;	
				case 5:
					ls_feedBackInfo=g_info+ "第四步，不能自动转到设置省电优化页面。";
					PhoneTools.openComponentApp(getBaseContext(), "com.android.settings", "com.android.settings.Settings$HighPowerApplicationsActivity", ls_feedBackInfo);
					break;	
				case 6:
					ls_feedBackInfo=g_info+ "第六步，不能自动转到设置定时开关机页面。";
					PhoneTools.openComponentApp(getBaseContext(), "com.android.BBKCrontab", "com.android.BBKCrontab.Crontab", ls_feedBackInfo);
					break;
				case 7:
					ls_feedBackInfo=g_info+ "第五步，不能自动转到设置页面。";
					PhoneTools.gotoNotificationAccessSetting(getBaseContext());
				break;
				case 8:
					ls_feedBackInfo=g_info+ "第八步，不能自动转到设置定位权限页面。";
					PhoneTools.openComponentApp(getBaseContext(), "com.android.settings", "com.android.settings.Settings$LocationSettingsActivity",ls_feedBackInfo);
					break;
				case 9:
					ls_feedBackInfo=g_info+ "第九步，不能自动转到敏感权限提示页面。";
					PhoneTools.openComponentApp(getBaseContext(), "com.android.settings", "com.android.settings.Settings$VivoPrivacyDemesticActivity",ls_feedBackInfo);
					break;	

					
			}
		}
	};
	

	/**
	 * Builds the header line and g_info from the version string that PhoneManager derives from the
	 * version number read in onCreate.
	 */
	private void ini(int androidVersion)
	{
		TextView tv=(TextView)this.findViewById(R.id.txt_phoneinfo);
		PhoneManager pm=new PhoneManager(this.getBaseContext());
		String versionStr=pm.getPhoneAndroidVersion(androidVersion);
		tv.setText("     当前是Vivo手机，手机系统的安卓版本是"+versionStr+",请设置好以下几点，才能确保退出软件后，能一直在线：");
		// The result has two lines, device model and Android version, each ending with " \n\r".
		g_info=" 手机型号：Vivo  \n\r"+"Android版本："+versionStr +" \n\r";
		
	}

	/**
	 * Opens the background start-up manager screen. Any exception is logged through Loger instead
	 * of reaching the caller, so the click never crashes the activity.
	 */
	public void setStartUp() {
		try {
			PhoneTools.openApp(getBaseContext(),"com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
		}
		catch(Exception ex) {
			
			Loger.print("Fail to open auto start management page [com.vivo.permissionmanager.activity.BgStartUpManagerActivity] for vivo android 10"
					,ex);
		}
	}
}

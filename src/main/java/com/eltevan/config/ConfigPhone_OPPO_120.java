/*
 * Shows a setup screen that walks the user through OPPO system settings so the app keeps running
 * after it exits. onCreate reads the Android version from the intent extras, fills the header text
 * and g_info through ini, and wires the buttons. Each step button may show a Toast with
 * instructions, then posts a numbered message to handler. handler builds a feedback string from
 * g_info and opens the matching settings page. The example links start
 * ShowPicturesInAnimationActivity with a drawable resource id, and a positive version hides the
 * step buttons.
 */
package com.eltevan.config;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.eltevan.lbspos.PhoneManager;
import com.eltevan.lbspos.R;

import haiqi.tools.PhoneTools;

public class ConfigPhone_OPPO_120 extends Activity {
	
	private Button g_back = null;
	private Button g_other = null;
	private String g_info ="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		
		setContentView(R.layout.config_oppo_120);
		//获取安卓版本
		Bundle bundle = getIntent().getExtras();
		int androidVersion = ConfigPhones.getAndroidVersion(bundle);
		
		// ini must run after setContentView because it looks up txt_phoneinfo in the inflated
		// layout; it also sets g_info, which every handler branch prepends to its feedback string.
		ini(androidVersion);
		
		g_back = (Button) findViewById(R.id.btn_configphone_back);
		g_other = (Button) findViewById(R.id.btn_otherPhone_config);
		
		g_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();					
			}
		});
		
		g_other.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			    PhoneTools.openOtherPhonesConfig(getBaseContext());		//打开其它手机型号的设置		
			}
		});
		
		Button btnHwConfig1 = (Button) findViewById(R.id.btnHwConfig1);
		Button btnHwConfig2 = (Button) findViewById(R.id.btnHwConfig2);
		Button btnHwConfig3 = (Button) findViewById(R.id.btnHwConfig3);		
		Button btnHwConfig41 = (Button) findViewById(R.id.btnHwConfig41);
		Button btnOppo31_71Config7=(Button) findViewById(R.id.btnOppo31_71Config7);
    	Button btnConfigAlwaysAllowLocation=(Button) findViewById(R.id.btnConfigAlwaysAllowLocation);
		
		btnHwConfig1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(getBaseContext(), "点击“应用”，点击“自启动”，找到本软件，允许开机自启动、后台自启动", Toast.LENGTH_SHORT).show();
				// The settings page opens when the handler processes this message, not directly
				// inside the click.
				handler.sendEmptyMessage(1);
			}
		});
	
		btnHwConfig2.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {			
				Toast.makeText(getBaseContext(), "点击“应用”，点击“关联启动”，找到本软件，允许关联启动", Toast.LENGTH_LONG).show();
				handler.sendEmptyMessage(2);
			}
		});
	
		btnHwConfig3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(getBaseContext(), "点击“电池”，关闭第“省电模式”和“超级省电模式”，即设置为灰色" , Toast.LENGTH_SHORT).show();
				handler.sendEmptyMessage(3);
			}
		});
		
		btnHwConfig41.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			    Toast.makeText(getBaseContext(), "点击“电池”，然后点击“高级设置”，点击“耗电异常优化”，找到本软件，选择“不优化”", Toast.LENGTH_SHORT).show();
				// Message 41 shares its handler branch with 42, so both use the same fourth-step
				// feedback text.
				handler.sendEmptyMessage(41); //第四步
			}
		});
		
		findViewById(R.id.hw_ShowExample_startup41).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					Intent intent = new Intent(getBaseContext(), ShowPicturesInAnimationActivity.class);
					// The extra "AnimationResources" carries a drawable resource id, not a bitmap.
					// A failed start is caught and only printed, so this screen stays open.
					intent.putExtra("AnimationResources", R.drawable.oppo120_app_power_manage);
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});		
		
		// 开启通知访问权限
		btnOppo31_71Config7.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// No Toast for this step; message 7 goes to the notification access settings
				// instead of the generic Settings component.
				handler.sendEmptyMessage(7);
			}
		});
		
    	//设置始终允许定位 设置步骤
    	btnConfigAlwaysAllowLocation.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				handler.sendEmptyMessage(8);
			}
		});
    	
    	//演示始终允许定位设置过程
	    findViewById(R.id.tv_ShowExample_always_allow_location).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					Intent intent = new Intent(getBaseContext(), ShowPicturesInAnimationActivity.class);
					intent.putExtra("AnimationResources", R.drawable.oppo11_always_allow_location);
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
		
		// When notification listener access is already on, that section is removed with GONE so it
		// takes no space. The location step is then relabelled as step 3 to keep the numbering
		// continuous.
		if (PhoneTools.notificationListenerEnable(getBaseContext())){
			findViewById(R.id.notificationAccessConfig).setVisibility(View.GONE);			
			((TextView) findViewById(R.id.tv_always_allow_location)).setText("3、设置始终允许定位");
		}
		
		//取得版本号后隐藏各设置按钮
		if (androidVersion > 0) {
			// INVISIBLE keeps each button's space in the layout, so the instructions keep their
			// positions. This happens only when the Android version from the extras is positive.
			btnHwConfig1.setVisibility(View.INVISIBLE);
			btnHwConfig2.setVisibility(View.INVISIBLE);
			btnHwConfig3.setVisibility(View.INVISIBLE);			
			btnHwConfig41.setVisibility(View.INVISIBLE);
			btnOppo31_71Config7.setVisibility(View.INVISIBLE);
			btnConfigAlwaysAllowLocation.setVisibility(View.INVISIBLE);
		}
		
	}
	
	/**
	 * Builds the version text from PhoneManager for the given version number and shows it in the
	 * header. It stores g_info as model, Android version and a fixed ColorOS line, separated by
	 * "\n\r", for later feedback strings.
	 */
	private void ini(int androidVersion) {
		TextView txt = (TextView) findViewById(R.id.txt_phoneinfo);	
		PhoneManager phoneManager = new PhoneManager(getBaseContext());
		String versionStr = phoneManager.getPhoneAndroidVersion(androidVersion);//获取手机版本号
		txt.setText("     当前是OPPO手机，手机系统的安卓版本是"+versionStr+",请设置好以下几点，才能确保退出软件后，能一直在线：");
		
		System.out.println("111");
		g_info =" 手机型号：OPPO  \n\r" +
				"Android版本："+versionStr+" \n\r" +
				"ColorOS版本：7.1 \n\r";			
	}
	
	/**
	 * The no-argument Handler binds to the Looper of the thread that builds this Activity.
	 * handleMessage therefore runs on that thread and may start activities.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Most branches set ls_feedBackInfo to g_info plus a step note before opening a page.
			// openComponentApp receives that string along with the package and class to launch.
			// Cases 3 and 4 fall through to one branch.
			switch (msg.what) {
			case 1:						//第一步  允许开机自启动、后台自启动
				ls_feedBackInfo =  g_info +  "第一步，不能自动转到设置页面。";
				PhoneTools.openComponentApp(getBaseContext(), "com.android.settings", "com.android.settings.Settings", ls_feedBackInfo);
				break;
			case 2:						//第二步  允许关联启动					
				ls_feedBackInfo =  g_info +  "第二步，不能自动转到设置页面。";
				PhoneTools.openComponentApp(getBaseContext(), "com.android.settings", "com.android.settings.Settings", ls_feedBackInfo);
				break;
			case 3:					//第三步  关闭省电模式
			case 4:		
				ls_feedBackInfo = g_info + "第四步，不能自动转到设置页面。";
				PhoneTools.openComponentApp(getBaseContext(), "com.android.settings", "com.android.settings.Settings", ls_feedBackInfo);
				break;
            case 41:                //4.1 提供电池优化相应的手机设置
            case 42:
							  ls_feedBackInfo = g_info +  "第四步，不能自动转到设置页面。";						
							  PhoneTools.openComponentApp(getBaseContext(), "com.android.settings", "com.android.settings.Settings", ls_feedBackInfo);
							  break;
			case 5:					//第五步 关闭通知权限管理、开启读取通知
				ls_feedBackInfo = g_info +  "第五步，不能自动转到设置页面。";
				PhoneTools.openComponentApp(getBaseContext(), "com.android.settings", "com.android.settings.Settings$ConfigureNotificationSettingsActivity", ls_feedBackInfo);
				break;			
			case 6:					//第六步 关闭自动清理				
				ls_feedBackInfo =  g_info +  "第六步，不能自动转到设置页面。";
				// Step 6 opens this app's own ConfigPhone_OPPOLock screen rather than a system
				// Settings component.
				Intent ls_intent = new Intent(getBaseContext(), ConfigPhone_OPPOLock.class) ;
				startActivity(ls_intent);				
				break;			
			case 7:					//第七步 开启通知访问权限
				ls_feedBackInfo =  g_info +  "第七步，不能自动转到设置页面。";
				PhoneTools.gotoNotificationAccessSetting(getBaseContext());
				break;	
		    case 8: 				//第八步，设置始终允许定位
		    	ls_feedBackInfo =  g_info +  "第八步，不能自动转到设置页面。";
		    	// Passes the Activity itself plus this app's package name to open the app's
		    	// details page, where location permission is set.
		    	PhoneTools.openInstallationDetails(ConfigPhone_OPPO_120.this, getPackageName());
		    	break;
			}
		}
	};
	
	/**
	 * Holds the feedback text of the most recent handled message and is overwritten by each one.
	 * It is initialised after handler, but handleMessage only runs after construction finishes.
	 */
	String ls_feedBackInfo = "";

	
	/**
	 * 依次尝试打开OPPO的手机管家类应用
	 */
	private void goOPPOSetting() {
		// Candidate packages are tried in a fixed order. Each fallback runs only if the previous
		// showActivity threw. An exception from the last one is not caught and reaches the caller.
		try {
			showActivity("com.coloros.phonemanager");
		} catch (Exception e1) {				
			try {
				showActivity("com.oppo.safe");
			} catch (Exception e2) {				
				try {
					showActivity("com.coloros.oppoguardelf");
				} catch (Exception e3) {						
					showActivity("com.coloros.safecenter");						
				}					
			}
		}		
	}
	
	private void showActivity(String packageName) {
		// getLaunchIntentForPackage returns null when the package has no launch entry. A failure
		// here is what moves goOPPOSetting on to its next candidate.
		Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);	    
		startActivity(intent);
	}
}

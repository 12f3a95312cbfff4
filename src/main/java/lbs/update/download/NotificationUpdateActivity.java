/*
 * Activity with no screen that queues a download of the apk named by the "type" extra with the
 * system DownloadManager and then finishes at once, so the transfer and its notification go on
 * without any screen.
 */
package lbs.update.download;

import android.app.Activity;
import android.app.DownloadManager;
import android.net.Uri;
import android.os.Bundle;

/**
 * 把extra "type"指定的软件交给系统的DownloadManager下载，通知栏显示进度
 */
public class NotificationUpdateActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String type = getIntent().getStringExtra("type");
		// For example, type "lbshelp" yields the file lbshelp.apk, as ConfigPhone_VIVO110Test
		// checks.
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse("http://www.vendor.example/" + type + ".apk"));
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
		finish();
	}
}

/*
 * Downloads an APK over HTTP on a background thread, shows progress in a status-bar notification
 * and optionally in bound views, then starts the package installer. startDownload builds the
 * notification and hands downloadFile to the cached executor. The worker reports each outcome as a
 * MSG_* message to handler, which updates the notification and views on the handler's thread. On
 * completion the handler removes the notification and calls installIfAllowed. The worker and
 * handler share lastPercent, which both limits progress messages and blocks a second start while a
 * download is under way. installApk reads apkFile, which only the worker assigns.
 */
package com.tortemex.izhiliao.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.net.ExternalFileHelper;
import com.tortemex.izhiliao.utils.ProcessUtils;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.utils.UIUtils;
import com.tortemex.izhiliao.utils.UrlUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;

public class ApkDownloader {
	/**
	 * Compared with ProcessUtils.getSdFreeMemory() before writing to external storage; below it
	 * downloadFile returns null and the worker reports a failure.
	 */
	private final int MIN_FREE_SPACE = 10 * 1024 * 1024; // 至少剩余10M才可以建立缓存
	/**
	 * The name is fixed, so each download overwrites the same file in whichever directory
	 * downloadFile picks.
	 */
	private final String APK_NAME = "izhiliao.apk"; // apk默认的名字
	private String title;
	private Context context;
	/**
	 * Read once per chunk in downloadFile; when true the loop closes its streams, posts
	 * MSG_CANCELLED and returns null, so the worker then also posts MSG_DOWNLOAD_FAILED.
	 */
	private boolean cancelled;
	private File apkFile;
	private DecimalFormat percentFormat = new DecimalFormat("0.0");
	/**
	 * Whole-percent counter that the worker raises by at most one per chunk, so it can trail the
	 * real percentage: a 2048-byte file read in two 1024-byte chunks ends with it at 2. The
	 * handler resets it to 0 only on failure or cancel.
	 */
	private int lastPercent;

	private TextView titleView;
	private ProgressBar progressBar;
	private TextView percentView;
    private NotificationManager notificationManager;
    private Notification notification;

   //通知ID
	private static final int NOTIFICATION_ID =1;

	//下载失败
	private static final int MSG_DOWNLOAD_FAILED = 1;
	//下载进度
	private static final int MSG_PROGRESS = 2;
	//取消下载
	private static final int MSG_CANCELLED = 3;
	//下载成功
	private static final int MSG_COMPLETE = 4;
	//权限不足
	private static final int MSG_NO_PERMISSION = 5;

	/**
	 * Optional. The handler updates these views only when all three are non-null, so binding just
	 * some of them leaves every view unchanged.
	 */
	public void bindViews(TextView titleView,ProgressBar progressBar,TextView percentView){
		this.titleView = titleView;
		this.progressBar = progressBar;
		this.percentView = percentView;
	}

	public ApkDownloader(Context context) {
        this.context = context;
	}

	/**
	 * Returns early while 0 < lastPercent < 100, but title is assigned first, so an ignored call
	 * still changes the title that later progress updates show.
	 */
	public void startDownload(final String url,final String title) {

    	this.title = title;
    	if(0 < lastPercent && lastPercent < 100){
    	    return;
        }
        lastPercent=0;

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 a notification needs a channel; creating a channel again with the same id on
        // later calls is allowed by the platform.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            String channelId = "my_channel_01";
            String channelName = "com.tortemex.izhiliao.channel";
            NotificationChannel notificationChannel = new NotificationChannel(channelId,channelName,
                    NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
            Notification.Builder builder= new Notification.Builder(context,channelId);
            this.notification =  builder.build();
        }else{
            this.notification = new Notification.Builder(context).build();
        }
    	
        // The handler reuses this one RemoteViews (noti_tip status text, noti_tv percentage,
        // noti_pd bar) and re-posts it under NOTIFICATION_ID, which replaces the notification
        // instead of adding another.
        RemoteViews contentView=new RemoteViews(context.getPackageName(), R.layout.item_notify);
        contentView.setProgressBar(R.id.noti_pd, 100,0, false);
		notification.contentView = contentView;

		Intent notificationIntent = new Intent(); // 点击该通知后要跳转的Activity
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				notificationIntent, 0);
		notification.contentIntent = contentIntent;
		// 将下载任务添加到任务栏中
		notification.icon = R.mipmap.ic_launcher;
		notification.tickerText = title;
		notification.when = System.currentTimeMillis();
		notification.number = 1;
		// The user cannot swipe it away. Only the MSG_COMPLETE path cancels it, so after a failure
		// it stays up with the failure text.
		notification.flags |= Notification.FLAG_NO_CLEAR;
		notificationManager.notify(NOTIFICATION_ID, notification);

        //开启子线程
		ThreadPools.getCachedExecutor().execute(new Runnable() {
			
			@Override
			public void run() {
				try {
					apkFile = downloadFile(url);
				}catch (Exception e) {
					// The outcome is picked from the exception text: if toString contains
					// "Permission denied" the handler gets MSG_NO_PERMISSION, otherwise
					// MSG_DOWNLOAD_FAILED.
					if(StringUtils2.isEmpty(e.toString()) || !e.toString().contains("Permission denied")){
						handler.obtainMessage(MSG_DOWNLOAD_FAILED).sendToTarget();
					}else{
						handler.obtainMessage(MSG_NO_PERMISSION).sendToTarget();
					}

					return;
				}
				
				// Covers the low-space, no-file and cancelled cases, in which downloadFile returns
				// null instead of throwing.
				if (apkFile == null || apkFile.length()<=0) {
					handler.obtainMessage(MSG_DOWNLOAD_FAILED).sendToTarget();
					return;
				}
				
				//下载完毕后，发送一个Completed消息
				handler.obtainMessage(MSG_COMPLETE).sendToTarget();
			}
		});
	}
	
	/**
	 * Built without a Looper argument, so it is bound to the Looper of the thread that constructs
	 * ApkDownloader, and every UI update below runs there.
	 */
	private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
            	case MSG_DOWNLOAD_FAILED:
					lastPercent = 0;
					notification.contentView.setTextViewText(R.id.noti_tip,"下载失败！");
					notification.contentView.setTextViewText(R.id.noti_tv,"");
					notification.contentView.setProgressBar(R.id.noti_pd, 100, 0, false);
					notificationManager.notify(NOTIFICATION_ID, notification);

					if (titleView != null && progressBar != null && percentView != null) {
						titleView.setText("下载失败！");
					}
					break;
                case MSG_PROGRESS:
					// arg1 holds bytes written and arg2 the content length; 512000 of 1024000
					// shows "已下载50.0%" and sets the bound bar to 50.
					int doneSize = msg.arg1;
					int totalSize = msg.arg2;
					notification.contentView.setTextViewText(R.id.noti_tip,title);
					//进行更新UI
					notification.contentView.setTextViewText(R.id.noti_tv,"已下载" + percentFormat.format((double) doneSize / totalSize * 100.0) + "%");
					// The notification bar is scaled in raw bytes, while the bound ProgressBar
					// gets a 0–100 value.
					notification.contentView.setProgressBar(R.id.noti_pd, totalSize, doneSize, false);
					notificationManager.notify(NOTIFICATION_ID, notification);

					if (titleView != null && progressBar != null && percentView != null) {
						progressBar.setProgress((int) ((double) doneSize / totalSize * 100.0));
						percentView.setText("已下载" + percentFormat.format((double) doneSize / totalSize * 100.0) + "%");
					}
                	break;
				case MSG_CANCELLED:
					lastPercent = 0;
					notification.contentView.setTextViewText(R.id.noti_tip,"下载失败！");
					notification.contentView.setTextViewText(R.id.noti_tv,"");
					notification.contentView.setProgressBar(R.id.noti_pd, 100, 0, false);
					notificationManager.notify(NOTIFICATION_ID, notification);

					if (titleView != null && progressBar != null && percentView != null) {
						titleView.setText("下载失败！");
					}
					break;
                case MSG_COMPLETE:
					notification.contentView.setTextViewText(R.id.noti_tip,"下载完成！");
					notification.contentView.setTextViewText(R.id.noti_tv,"已下载100%");
					notification.contentView.setProgressBar(R.id.noti_pd, 100, 100, false);
					notificationManager.notify(NOTIFICATION_ID, notification);
					if (titleView != null && progressBar != null && percentView != null) {
						titleView.setText("下载完成！");
						progressBar.setProgress(100);
						percentView.setText("已下载100%");
					}
                    break;
				// Unlike the failure and cancel cases, this one leaves lastPercent unchanged.
				case MSG_NO_PERMISSION:
					notification.contentView.setTextViewText(R.id.noti_tip,"请开启存储权限，方可下载更新！");
					notification.contentView.setTextViewText(R.id.noti_tv,"");
					notification.contentView.setProgressBar(R.id.noti_pd, 100, 0, false);
					notificationManager.notify(NOTIFICATION_ID, notification);
					Toast.makeText(context,"请开启存储权限，方可下载更新！",Toast.LENGTH_SHORT).show();

					break;
                default:
                	break;
            }
			// Runs after the switch so the notification is cancelled before the installer activity
			// starts.
			if(msg.what==MSG_COMPLETE){
				notificationManager.cancel(NOTIFICATION_ID);
				installIfAllowed();
			}
        }
    };
	
	/**
	 * 下载文件.
	 * @param url 文件下载链接
	 * @return 下载的文件
	 */
	private File downloadFile(String url) throws Exception{
		// The file goes to the app cache directory when external storage is not mounted; otherwise
		// it goes to ExternalFileHelper's file after the free-space check. The body is then read
		// in 1024-byte chunks. Low space and a missing file give null; I/O errors propagate to the
		// worker's catch.
		File file = null;
		String fileName = APK_NAME;
		
		//如果外存不可用，就下载到应用缓存目录
		if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			file = new File(context.getCacheDir().getAbsolutePath() + File.separator + fileName);
		}else{
			//检查外存的空闲空间是否够用
			double sdFreeMemory = ProcessUtils.getSdFreeMemory();
			if(sdFreeMemory < MIN_FREE_SPACE){
				UIUtils.showToast(context, "磁盘空间不足");
				return null;
			}
			file = ExternalFileHelper.getExternalFile(fileName);
		}

		
		if(file == null){
			return null;
		}
		
		URL net_url = new URL(url);
		HttpURLConnection urlcon =(HttpURLConnection)net_url.openConnection();    
		InputStream in = null;
		FileOutputStream fo = null;
		BufferedInputStream bfi = null;
		try {
		// Only the connect timeout, 5 seconds, is set on this connection.
		urlcon.setConnectTimeout(5*1000);
		
		//通知消息开始了
		handler.obtainMessage(MSG_PROGRESS, 0, urlcon.getContentLength()).sendToTarget();
		in=urlcon.getInputStream();
		fo= new FileOutputStream(file);
		bfi = new BufferedInputStream(in);
		
		//下载过程中的进度控制
		byte []bt=new byte[1024]; 
		int len=0;
		int total = 0;
		while((len=bfi.read(bt))!=-1){
			//已经被取消了
			if(cancelled){
				fo.close();
				bfi.close();
				in.close();
				handler.obtainMessage(MSG_CANCELLED).sendToTarget();
				return null;
			}
			
			fo.write(bt,0,len);    
			total += len;
			
			//发送一个消息更新UI
			double percent = (double) total / urlcon.getContentLength() * 100.0;
			if(percent > lastPercent){
				handler.obtainMessage(MSG_PROGRESS, total, urlcon.getContentLength()).sendToTarget();
				lastPercent++;
			}
		}

		// Closed explicitly so the file is complete before it is returned; the finally block
		// closes everything again quietly and disconnects.
		fo.close();
		bfi.close();
		in.close();

		return file;
		} finally {
			UrlUtils.closeQuietly(fo);
			UrlUtils.closeQuietly(bfi);
			UrlUtils.closeQuietly(in);
			urlcon.disconnect();
		}
	}

	/**
	 * Called when installing from unknown sources is not granted on API 26+; installIfAllowed then
	 * returns, and this class does not retry the install itself.
	 */
	public interface InstallPermissionCallback {
		void onInstallPermissionDenied();
	}

	private InstallPermissionCallback permissionCallback;

	public void installIfAllowed() {
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// 检查安装未知来源应用权限
			if (!context.getPackageManager().canRequestPackageInstalls()) {
				if (permissionCallback != null) {
					permissionCallback.onInstallPermissionDenied();
				}
				return;
			}
		}
		installApk(); // 已有权限或准备请求权限
	}

	/**
	 * Returns false when there is no non-empty file. From API 24 the file is shared as a content
	 * URI through FileProvider with read and write grants, because file URIs cannot leave the app
	 * there. Earlier versions use a plain file URI.
	 */
	public boolean installApk(){
		if(!(apkFile.exists() && apkFile.isFile() && apkFile.length() > 0)){
			return false;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			Uri uriForFile = FileProvider.getUriForFile(context, "com.tortemex.izhiliao.fileProvider", apkFile);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
		}else{
			intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		}

		context.startActivity(intent);
		return true;
	}

	public void setPermissionCallback(InstallPermissionCallback callback) {
		this.permissionCallback = callback;
	}
}

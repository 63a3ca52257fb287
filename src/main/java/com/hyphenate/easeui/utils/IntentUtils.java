/*
 * Static helpers that build and launch system intents for picking or shooting photos, SMS, email,
 * phone calls, APK install and launch, and sharing, plus hiding the keyboard and naming a photo
 * file. The class keeps no state, and each method works only from its arguments and the given
 * Context. Some methods call others: createShotIntent first probes isCameraCanUse, openApk checks
 * isInstall, shareToTargets fills its picker from getShareList, and the confirm button of
 * startCallIntent ends in dialPhone with a direct call. Several methods show toasts or dialogs, so
 * they expect a Context that can display them.
 */
package com.hyphenate.easeui.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tortemex.izhiliao.config.AppGlobals;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 系统Intens跳转
 *
 */
public class IntentUtils {

    /**
     * 创建系统相册选择
     *
     * @return
     */
    public static Intent createAlbumIntent() {
        // From KitKat on, the picker is ACTION_PICK over the media store's external images, so the
        // result is a content Uri of a gallery item.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent albumIntent = new Intent(Intent.ACTION_PICK, null);
            // 目的为数据设置类型
            albumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            return albumIntent;
        } else {
            Intent intent = new Intent();
            // 目的为选择图片
            intent.setAction("android.intent.action.GET_CONTENT");
            // 目的为数据设置类型
            intent.setType("image/*");
            // Older systems use GET_CONTENT wrapped in a chooser with no title, so the user picks
            // which app supplies the image.
            return Intent.createChooser(intent, null);
        }
    }

    /**
     * 创建系统相机拍摄图片，指定返回
     *
     * @param uri
     * @return
     */
    public static Intent createShotIntent(Uri uri) {
        // Returns null when the camera can't be opened, so callers must check the result before
        // starting it.
        if (isCameraCanUse()) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // With EXTRA_OUTPUT the camera app writes the full image to the given uri instead of
            // returning only a small thumbnail in the result data.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            return intent;
        }
        return null;
    }

    /**
     * 判断相机可用否
     *
     * @return boolean
     */
    public static boolean isCameraCanUse() {
        boolean canUse = true;
        Camera mCamera = null;
        try {
            // Opening the camera is the probe: any exception, such as the camera being held by
            // another app or permission being refused, counts as unusable.
            mCamera = Camera.open();
            Log.e("camera", "can open");
        } catch (Exception e) {
            canUse = false;
            Log.e("camera", "can't open");
        }
        // The camera is released at once so the capture app started afterwards can open it; only a
        // handle that was actually obtained is released.
        if (canUse && mCamera != null) {
            mCamera.release();
        }
        return canUse;
    }

    /**
     * 点击发送
     *
     * @param phone 电话号码
     * @param text  内容
     */
    public static void sendSMS(Context context, String phone, String text) {
        // A null or empty number sends nothing and shows no message.
        if (StringUtils.isNullOrEmpty(phone))
            return;
        Intent smsIntent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:" + phone));
        // Checks that some app handles the smsto intent first; startActivity would otherwise throw
        // when no app resolves it, so the user gets a toast instead.
        if (null == context.getPackageManager().resolveActivity(smsIntent, 0)) {
            Toast.makeText(context, "系统不支持此功能", Toast.LENGTH_SHORT).show();
            return;
        }
        smsIntent.putExtra("sms_body", text);
        context.startActivity(smsIntent);
    }

    /**
     * @param to      to
     * @param content content
     * @param subject subject
     */
    public static void sendEmail(Context context, String to, String content, String subject) {
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:" + to));
        // The same resolve check as sendSMS guards against devices with no mail app.
        if (null == context.getPackageManager().resolveActivity(intent, 0)) {
            Toast.makeText(context,
                    "系统不支持此功能", Toast.LENGTH_SHORT).show();
            return;
        }
        intent.putExtra(android.content.Intent.EXTRA_TEXT, content);
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        context.startActivity(intent);// 调用系统的邮箱

    }

    public static void dialPhone(Context context, String phoneNum) {
        dialPhone(context, phoneNum, true);
    }

    /**
     * 用电话app打电话
     *
     * @param context
     * @param phoneNum
     */
    public static void dialPhone(Context context, String phoneNum, boolean isDial) {
        // ACTION_CALL places the call at once and needs the call permission, while ACTION_DIAL
        // only opens the dialer with the number filled in.
        String action = Intent.ACTION_CALL;
        if (isDial) {
            action = Intent.ACTION_DIAL;
        }
        if (StringUtils.isNullOrEmpty(phoneNum))
            return;
        // The number goes into the tel: Uri as is, so a comma in it reaches the dialer as a pause.
        context.startActivity(new Intent(action, Uri.parse("tel:" + phoneNum)));
    }

    /**
     * 转接弹框确认逻辑
     *
     * @param mContext 上下文
     * @param fromPhone 服务热线，防止toPhone里没有携带服务热线号
     * @param toPhone 转接到电话，无转接为空/null
     */
    public static void startCallIntent(Context mContext,String fromPhone, String toPhone) {
        // Without a target number no dialog is shown.
        if (StringUtils.isNullOrEmpty(toPhone)){
            return;
        }

        if (StringUtils.isNullOrEmpty(fromPhone)){
            // An empty hotline falls back to the built-in default number, so the prefix check
            // below always has something to compare.
            fromPhone = "400-890-0000";
        } else {
            fromPhone =  fromPhone.replace(" ", "");//去除空格
        }

        //去除空格
        toPhone = toPhone.replace(" ", "");

        AlertDialog.Builder builder;
        final String finalCallNumber;

        //弹框提示
        if (toPhone.contains(fromPhone) || toPhone.contains("400-890-0000")) {
             builder = new AlertDialog.Builder(mContext)
                    .setTitle("提示")
                    .setMessage("确认拨打" + toPhone);

            //加逗号 ,
            finalCallNumber = toPhone.replace("转",",");

        } else {
            builder = new AlertDialog.Builder(mContext)
                    .setTitle("提示")
                    .setMessage("确认拨打" + fromPhone + "转" + toPhone);

            //加逗号 ,
            finalCallNumber = fromPhone + "," + toPhone.replace("转","");
        }

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                // Each button reports the click to the analytics helper before acting.
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                dialog.dismiss();
            }
        });

        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                dialog.dismiss();
                // Confirming places the call directly, not through the dialer screen.
                dialPhone(mContext,finalCallNumber, false);
            }
        });

        // Showing a dialog on a finishing Activity fails because its window is going away, so that
        // case is skipped; other contexts show it unconditionally.
        if (mContext instanceof Activity){
            if (!((Activity)mContext).isFinishing()) {
                builder.create().show();
            }
        }else {
            builder.create().show();
        }
    }

    /**
     * 转接弹框确认逻辑
     *
     * @param toPhone 转接到电话
     */
    public static void startCallIntent(Context mContext, String toPhone) {
        // Uses the built-in default number as the hotline.
        startCallIntent(mContext,"400-890-0000",toPhone);
    }

    /**
     * 判断是否安装了指定应用
     *
     * @param context
     * @return true 为已安装
     */
    public static boolean isInstall(Context context, String InstallName) {
        // Scans every installed package linearly and compares names exactly, so the answer is
        // limited to packages the system lets this app see.
        List<PackageInfo> pinfo = context.getPackageManager()
                .getInstalledPackages(0);// 获取所有已安装程序的包信息
        for (int i = 0; i < pinfo.size(); i++) {
            if (InstallName.equals(pinfo.get(i).packageName))
                return true;
        }
        return false;
    }

    /**
     * 安装指定的apk
     * @param context
     * @param apkName 需要加后缀eg:"app.apk"
     */
    public static void setupApk(Context context, String apkName) {
        // The APK is looked up by name in the app's private files dir; surrounding spaces in the
        // name are trimmed.
        String apkpath = context.getApplicationContext().getFilesDir() +"/"+ apkName.trim();
        // From Android 7 a file URI can't leave the app, and the installer can't read the private
        // files dir, so the file goes through the app's FileProvider with a read grant.
        File apkFile = new File(apkpath);
        // The authority must match the FileProvider declared for this app with
        // AppGlobals.FILE_PROVIDER_SUFFIX, or getUriForFile throws.
        Uri packageURI = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + AppGlobals.FILE_PROVIDER_SUFFIX, apkFile)
                : Uri.fromFile(apkFile);
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        installIntent.setDataAndType(packageURI,
                "application/vnd.android.package-archive");
        context.startActivity(installIntent);
    }

    /**
     * 隐藏软件盘
     *
     * @param mActivity
     */
    public static void hideSoftKeyBoard(Activity mActivity) {
        // peekDecorView returns null instead of creating the window's view, and a missing window
        // token means the view isn't attached, so both cases do nothing.
        View localView = mActivity.getWindow().peekDecorView();
        if (null != localView && localView.getWindowToken() != null) {
            try {
                InputMethodManager imm = (InputMethodManager) mActivity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden from the focused view's window; if no view has focus the
                // lookup fails and the exception is caught and only printed.
                imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public static void openApk(Context context, String packName, String className) {
        // Starts the package's launch activity only when it is installed; className is not used.
        if (IntentUtils.isInstall(context, packName)) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packName);
            context.startActivity(intent);
        }

    }


    /**
     *  获取手机屏幕上所有可以用于分享的App
     * @param mActivity
     * @return
     */
    public static List<ResolveInfo> getShareList(Context mActivity) {
        List<ResolveInfo> mApps = new ArrayList<ResolveInfo>();
        // Lists activities that accept ACTION_SEND with an image type in the default category; the
        // result order is the one the package manager returns.
        Intent intent = new Intent(Intent.ACTION_SEND, null);

        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType("image/*");

        PackageManager pManager = mActivity.getPackageManager();
        mApps = pManager.queryIntentActivities(intent, 0);

        return mApps;
    }

    /**
     * 分享内容到指定APP
     *
     * @param mContext 上下文
     * @param title    分享的标题
     * @param arr      分享的内容  0:默认,短信,邮件
     */
    public static void shareToTargets(final Context mContext, final String title, final String[] arr) {

        // The three arrays run parallel to the resolved list, so a dialog position indexes the
        // label, package and activity of the same app.
        List<ResolveInfo> list = IntentUtils.getShareList(mContext);

        final PackageManager pm = mContext.getPackageManager();

        String[] appNames = new String[list.size()];
        final String[] packageNames = new String[list.size()];
        final String[] activityNames = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ResolveInfo resolveInfo = list.get(i);

            // Labels are what the user sees in the picker; packages and activity names are kept to
            // target the chosen app exactly.
            appNames[i] = resolveInfo.loadLabel(pm).toString();
            packageNames[i] = resolveInfo.activityInfo.packageName;
            activityNames[i] = resolveInfo.activityInfo.name;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle("分享到")
                .setItems(appNames, new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        // 向手机上现有的程序发送数据
                        /*
						 * "jpg/*" 和 "image/*" 不是同一种类型
						 * APP之间传递数据（不区分类型）
						 */
                        Intent intent = new Intent(Intent.ACTION_SEND, null);
                        intent.setType("image/*");

                        String shareText;
                        String packageName = packageNames[which];
                        // Package names are matched by substring: anything containing "mms" gets
                        // arr[1], else anything containing "mail" gets arr[2], else arr[0], so arr
                        // needs at least three entries. A name holding both words counts as SMS,
                        // since that test comes first.
                        if (packageName.lastIndexOf(".mms") > -1
                                || packageName.contains("mms")) {
                            // 短信处理
                            shareText = arr[1];
                        } else if (packageName.lastIndexOf(".email") > -1
                                || packageName.contains("mail")) {
                            // 邮箱处理
                            shareText = arr[2];
                        } else {
                            shareText = arr[0];
                        }

                        intent.putExtra(Intent.EXTRA_SUBJECT, title); // 数据
                        intent.putExtra(Intent.EXTRA_TEXT, shareText); // 数据
                        // The text goes into both the standard extra and the SMS body extra, so
                        // messaging apps that read either one get it.
                        intent.putExtra("sms_body", shareText); // 短信，彩信
                        // NEW_TASK lets the share start from a non-Activity Context.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        /**
                         * ComponentName(String pkg, String cls)
                         * 为一个绝对的类名构造一个新的ComponentName
                         */
                        intent.setComponent(new ComponentName(
                                packageName,
                                activityNames[which]));
                        // Setting the component makes the intent explicit, so it goes straight to
                        // the chosen activity instead of opening the system chooser.
                        mContext.startActivity(intent);

                    }
                }).setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {

                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialog, int which) {
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                dialog.dismiss();
                            }
                        });

        // If no app accepts image shares, the dialog opens with no items and only the cancel
        // button.
        builder.create().show();
    }

    /**
     * Only builds a path; no file is created on disk.
     */
    public static File createFile(Context context){
        File fileUri;
        File fileID;
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            // The name is the current time in milliseconds plus ".jpg", so two calls in the same
            // millisecond get the same path.
            String fileName = String.valueOf(new Date().getTime());//文件名
            // With external storage mounted the file goes in its root; otherwise it falls back to
            // the app's cache dir.
            String path = Environment.getExternalStorageDirectory() + File.separator;
            fileUri = new File(path + fileName + ".jpg");
        }else{
            fileID = context.getCacheDir();
            String fileName = String.valueOf(new Date().getTime());
            fileUri = new File(fileID , fileName + ".jpg");
        }
        return fileUri;
    }

}

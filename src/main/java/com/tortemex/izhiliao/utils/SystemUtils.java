/*
 * Static Android helpers that build and fire system intents, with no shared state. They cover
 * picking or capturing images, SMS, email, phone calls, sharing, APK install, launching other
 * apps, the clipboard and gallery insertion. They also check for installed apps, the camera and
 * the top activity. Most act at once through startActivity, a toast or a dialog, so the context
 * must be able to do that. showCallConfirm is the only multi-step flow: its confirm dialog's
 * positive button calls dialPhone to place a call with a comma-separated extension.
 */
package com.tortemex.izhiliao.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentValues;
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

import com.tortemex.izhiliao.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SystemUtils {

    /**
     * On KitKat and later the picker opens straight on the MediaStore image collection. Older
     * releases get a GET_CONTENT chooser over any app offering images.
     */
    public static Intent createPickImageIntent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            return intent;
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            return Intent.createChooser(intent, null);
        }
    }

    /**
     * Returns null when isCameraAvailable fails, so callers must check before starting it. The
     * photo is written to fileUri rather than returned in the result.
     */
    public static Intent createCameraIntent(Uri fileUri) {
        if (isCameraAvailable()) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            return intent;
        } else {
            return null;
        }
    }

    /**
     * 相机是否可使用
     **/
    public static boolean isCameraAvailable() {
        // Probes by actually opening the default camera, which fails when the permission is
        // missing or another client holds it. The camera is released at once so the later capture
        // can open it.
        Camera cam = null;
        boolean ret = false;
        try {
            cam = Camera.open();
            Log.e("camera", "can open");
            ret = true;
        } catch (Exception e) {
            Log.e("camera", "can't open");
        }
        if (ret && cam != null) {
            cam.release();
        }
        return ret;
    }

    public static void sendSms(Context context, String phone, String body) {
        // An empty number returns without feedback. When no app handles smsto, a toast is shown
        // instead of starting the intent.
        if (StringUtils2.isEmpty(phone)) return;
        Uri uri = Uri.parse("smsto:" + phone);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            Toast.makeText(context, "系统不支持此功能", Toast.LENGTH_SHORT).show();
        } else {
            intent.putExtra("sms_body", body);
            context.startActivity(intent);
        }
    }

    /**
     * Opens the SMS composer with no recipient. Unlike sendSms it skips the resolveActivity check,
     * so startActivity throws ActivityNotFoundException when no app handles it.
     */
    public static void sendSmsWithBody(Context context, String body) {
        Uri uri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", body);
        context.startActivity(intent);
    }

    /**
     * The address is not checked, so an empty one yields a bare mailto: URI.
     */
    public static void sendEmail(Context context, String email, String content, String subject) {
        Uri uri = Uri.parse("mailto:" + email);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);

        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            Toast.makeText(context, "系统不支持此功能", Toast.LENGTH_SHORT).show();
        } else {
            intent.putExtra(Intent.EXTRA_TEXT, content);
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            context.startActivity(intent);
        }
    }

    /**
     * Passes dial=true, which opens the dialer with the number filled in rather than placing the
     * call.
     */
    public static void callPhone(final Context context, final String phoneNum) {
        dialPhone(context, phoneNum, true);
    }

    /**
     * dial=true chooses ACTION_DIAL, where the user still presses call. false chooses ACTION_CALL,
     * which calls at once and needs the CALL_PHONE permission, or startActivity throws
     * SecurityException. An empty number does nothing.
     */
    public static void dialPhone(final Context context, final String phoneNum, boolean dial) {
        String action = Intent.ACTION_CALL;
        if (dial) {
            action = Intent.ACTION_DIAL;
        }
        if (StringUtils2.isEmpty(phoneNum)) return;
        Uri uri = Uri.parse("tel:" + phoneNum);
        Intent intent = new Intent(action, uri);
        context.startActivity(intent);
    }

    /**
     * An empty angentStr shows nothing. Spaces are stripped from both numbers. The confirm button
     * places a direct call through dialPhone(..., false), where a comma separates the main number
     * from the extension.
     */
    public static void showCallConfirm(final Context context, final String phoneNum, final String angentStr) {
        if (StringUtils2.isEmpty(angentStr)) {
            return;
        }
        final String tel;
        if (StringUtils2.isEmpty(phoneNum)) {
            // With no phoneNum, the fixed 400-555-0000 number is used as the main line.
            tel = "400-555-0000";
        } else {
            tel = phoneNum.replace(" ", "");
        }
        final AlertDialog.Builder builder;
        final String angent = angentStr.replace(" ", "");
        // If angent already holds the fixed number, it is dialed as given, with 转 turned into a
        // comma.
        if (angent.contains("400-555-0000")) {
            builder = new AlertDialog.Builder(context).setTitle("提示").setMessage("确认拨打" + angent);
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            // For example, "400-555-0000转123" becomes "400-555-0000,123".
            final String tele = angent.replace("转", ",");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    dialPhone(context, tele, false);
                }
            });
        } else {
            builder = new AlertDialog.Builder(context).setTitle("提示").setMessage("确认拨打" + tel + "转" + angent);
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            // For example, tel "400-555-0000" and angent "123" give "400-555-0000,123". Any 转 in
            // angent is dropped rather than turned into a comma.
            final String tel2 = tel + "," + angent.replace("转", "");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    dialPhone(context, tel2, false);
                }
            });
        }
        // A finishing Activity is skipped, since showing a dialog on its closing window fails.
        // Other contexts show the dialog unconditionally.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing()) {
                builder.create().show();
            }
        } else {
            builder.create().show();
        }
    }

    /**
     * Passes the fixed number as the main line, so only angent decides which branch of
     * showCallConfirm runs.
     */
    public static void callServicePhone(Context context, String angent) {
        showCallConfirm(context, "400-555-0000", angent);
    }

    /**
     * Fetches every installed package and compares names one by one; a null packageName throws on
     * equals.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pkgList = pm.getInstalledPackages(0);
        for (int i = 0; i < pkgList.size(); i++) {
            PackageInfo pI = pkgList.get(i);
            if (packageName.equals(pI.packageName)) {
                return true;
            }
        }
        return false;
    }

    public static void installApk(Context context, File file) {
        // A missing, non-regular or empty file returns without any feedback.
        if (!file.exists() || !file.isFile() || file.length() <= 0) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a context that is not an Activity start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //对目标文件进行一次封装 with fileProvider,注意android7.0以上的权限问题
            Uri apkUri = FileProvider.getUriForFile(context, "com.tortemex.izhiliao.fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION).setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    public static void hideKeyboard(Activity activity){
        // peekDecorView does not create the decor, so a window with no content is skipped.
        // getCurrentFocus can still be null; its NullPointerException is caught and printed.
        View view = activity.getWindow().peekDecorView();
        if (view != null && view.getWindowToken() != null) {
            try{
                InputMethodManager mInputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                mInputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * When the package is not installed this does nothing. errMsg is shown only when it is
     * installed but has no launch intent.
     */
    public static void launchApp(final Context context, String packageName, String errMsg) {
        if (isPackageInstalled(context, packageName)) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(
                    packageName);
            if (intent != null) {
                context.startActivity(intent);
            } else {
                Toast.makeText(context, errMsg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 获取可以分享到的目标列表
     */
    public static List<ResolveInfo> queryShareTargets(Context context) {
        List<ResolveInfo> resInfoList = new ArrayList<ResolveInfo>();
        Intent it = new Intent(Intent.ACTION_SEND, null);
        it.addCategory(Intent.CATEGORY_DEFAULT);
        it.setType("image/*");
        PackageManager mPackageManager = context.getPackageManager();
        // queryIntentActivities replaces the empty list made above, so that first list is never
        // used.
        resInfoList = mPackageManager.queryIntentActivities(it, 0);
        return resInfoList;
    }

    /**
     * 使用Dialog选择要分享的应用程序列表
     */
    public static void shareImage(final Context context, final String subject, final String[] content) {

        // 缓存的一些信息(应用名,包名,应用程序的入口Activity)
        final List<ResolveInfo> resInfoList = queryShareTargets(context);
        PackageManager mPackageManager = context.getPackageManager();

        // The three arrays share the index of resInfoList, so the dialog's item position picks a
        // matching label, package and activity.
        final String[] labels = new String[resInfoList.size()];
        final String[] descriptions = new String[resInfoList.size()];
        final String[] activities = new String[resInfoList.size()];

        for (int i = 0; i < resInfoList.size(); i++) {
            ResolveInfo resInfo = resInfoList.get(i);
            labels[i] = resInfo.loadLabel(mPackageManager).toString();//app名称
            descriptions[i] = resInfo.activityInfo.packageName;//包名
            activities[i] = resInfo.activityInfo.name;
        }

        AlertDialog.Builder shareDialog = new AlertDialog.Builder(context)
                .setTitle("分享到")
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent it = new Intent(Intent.ACTION_SEND);
                        it.setType("image/*");
                        String curPkg = descriptions[which];
                        // content needs at least 3 entries: [0] is the default, [1] is used for
                        // packages containing "mms" and [2] for those containing "mail". For
                        // example, "com.android.mms" gets content[1].
                        String body = content[0];
                        // Any package matching the ".mms" test also contains "mms", so the
                        // contains check decides both branches. The same holds for ".email" and
                        // "mail".
                        if (curPkg.lastIndexOf(".mms") > -1 || curPkg.contains("mms")) {
                            body = content[1];
                        } else if (curPkg.lastIndexOf(".email") > -1 || curPkg.contains("mail")) {
                            body = content[2];
                        }
                        it.putExtra(Intent.EXTRA_SUBJECT, subject); //标题
                        it.putExtra(Intent.EXTRA_TEXT, body); //内容
                        it.putExtra("sms_body", body);//短信
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Naming the component opens the chosen app directly, with no second
                        // system chooser.
                        ComponentName component = new ComponentName(curPkg, activities[which]);
                        it.setComponent(component);
                        context.startActivity(it);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        shareDialog.create().show();
    }

    /**
     * 创建用于拍照的图片
     */
    public static File createImageFile(Context context) {
        // Builds only a File object and creates nothing on disk. The name is the current time in
        // milliseconds. The file goes in the external storage root when it is mounted, or the app
        // cache directory otherwise.
        File image = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String timeStamp = String.valueOf(new Date().getTime());
            image = new File(Environment.getExternalStorageDirectory() + File.separator + timeStamp + ".jpg");
        } else {
            File cacheDir = context.getCacheDir();
            String timeStamp = String.valueOf(new Date().getTime());
            File storageDir = new File(cacheDir, timeStamp + ".jpg");
            image = storageDir;
        }
        return image;
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is trimmed before copying; null text throws NullPointerException.
        ClipData clipData = ClipData.newPlainText("Label", text.trim());
        clip.setPrimaryClip(clipData);
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    public static void copyAndToast(Context context, String text, String toastMsg) {
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", text.trim());
        clip.setPrimaryClip(clipData);
        // Same copy as copyToClipboard, but the caller's message is shown through ToastUtils with
        // the warning icon.
        ToastUtils.getInstance().setImage(R.mipmap.toast_warn).showMessage(toastMsg);
    }

    public static boolean isAlipayInstalled(Context context) {
        // Tests only whether some activity resolves the alipays: scheme URI; nothing is launched.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * 检测是否安装了微信且版本足够新
     **/
    public static boolean checkWeChatSupport(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        boolean isPaySupported = true;
        if (!api.isWXAppInstalled()) {
            ToastUtils.getInstance().setImage(R.mipmap.toast_warn).showMessage("请检查您是否安装微信");
            isPaySupported = false;
        } else {
            int wxSdkVersion = api.getWXAppSupportAPI();
            // Below this fixed supported-API value the check fails with a toast. A missing app
            // fails with its own toast, so true means installed and new enough.
            if (wxSdkVersion < 570425345) {
                ToastUtils.getInstance().setImage(R.mipmap.toast_warn).showMessage("当前版本不支持支功能,请安装或升级微信版本");
                isPaySupported = false;
            }
        }
        return isPaySupported;
    }

    public static void scanMediaFile(Context context,String fileName){
        File file = new File(fileName);
        // Asks the media scanner to index the file so it shows up in the gallery.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri fileUri = Uri.fromFile(file);
        mediaScanIntent.setData(fileUri);
        context.sendBroadcast(mediaScanIntent);
    }

    /**
     * 保存图片到本地
     */
    public static void insertImageToGallery(Context context,String path) {
        try {
            ContentValues values = new ContentValues(1);
            // Inserts a MediaStore row holding only the file path in DATA. Any exception is
            // printed and swallowed.
            values.put(MediaStore.Images.Media.DATA, path);
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception IOException) {
            IOException.printStackTrace();
        }
    }

    public static boolean isTopActivity(Class activity,Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningTasks(1) returns the most recent task. The class name of its top activity is
        // compared with the given class's name, and an empty list throws on get(0).
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        String topActivityClassName = runningTaskInfos.get(0).topActivity.getClassName();
        return topActivityClassName.equals(activity.getName());
    }
}

package com.tortemex.izhiliao.tabmy.about;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.application.MyApplication;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.UpdateBean;
import com.tortemex.izhiliao.config.AppGlobals;
import com.tortemex.izhiliao.core.ApkDownloader;
import com.tortemex.izhiliao.net.ApiClient;
import com.tortemex.izhiliao.utils.InstallPermissionUtils;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.view.dialog.UpdateDialog;

public class AboutActivity extends IfengBaseActivity<AboutPresenter, AboutModel> implements
    AboutContract.AboutView {

  @BindView(R.id.tv_version)
  TextView tv_version;
  ApkDownloader downloader;
  @Override
  protected void setLayout() {
    setView(R.layout.about, 1);
    setHeaderBar("");
  }

  @Override
  protected void processData() {
    tv_version.setText("" + ApiClient.getVersionName());
  }

  @OnClick(R.id.tv_update)
  protected void onClick() {
    showLoadingDialog();
    mPresenter.checkUpdate(ApiClient.getVersionName());
  }

  @Override
  public void showUpdate(UpdateBean updateBean) {
    if ("1".equals(updateBean.updateFlag) && !StringUtils2.isEmpty(updateBean.url)) {
      final String forceUpdate = AppGlobals.appUpdate.forceUpdate;
      final UpdateDialog updateDialog = new UpdateDialog(mContext);
      StringBuffer sb = new StringBuffer();
      if (!StringUtils2.isEmpty(AppGlobals.appUpdate.detail)) {
        sb.append(AppGlobals.appUpdate.detail);
      }
      updateDialog.setContentText(sb.toString());
      if ("1".equals(forceUpdate)) {
        updateDialog.setCancelable(false);
      }
      updateDialog.setListener(new UpdateDialog.OnUpdateListener() {
        @Override
        public void onUpdate() {
          if (!com.tortemex.izhiliao.utils.InstallPermissionUtils.hasInstallPermission(mContext)) {
            InstallPermissionUtils.requestInstallPermission(mContext);
          }
          Toast.makeText(mContext, mContext.getString(R.string.download_hint), Toast.LENGTH_LONG).show();

          downloader = MyApplication.getAppHelper();
          String publishUrl = AppGlobals.appUpdate.url;
          downloader.startDownload(publishUrl,
              mContext.getResources().getString(R.string.download_hint));
          //处理权限问题
          downloader.setPermissionCallback(new ApkDownloader.InstallPermissionCallback() {
            @Override
            public void onInstallPermissionDenied() {
              ActivityCompat.requestPermissions(AboutActivity.this, new String[]{android.Manifest.permission.REQUEST_INSTALL_PACKAGES},
                  1001);
            }
          });
          updateDialog.dismiss();
        }
      });
      updateDialog.show();
    } else if ("0".equals(updateBean.updateFlag)) {
      toast("当前已是最新版本");
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    if (requestCode == 1001) {
      try {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          if (downloader != null)
            downloader.installApk();
        } else {
          Uri packageURI = Uri.parse("package:" + getPackageName());
          Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
          startActivityForResult(intent, 1002);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (1002 == requestCode && -1 == resultCode) {
      if (downloader != null)
        downloader.installIfAllowed();
    }
  }
}

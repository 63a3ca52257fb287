/*
 * Settings screen that shows an update marker, a push-notification switch and a set-or-change
 * password label, all taken from the app's globals and user info. It also handles taps for
 * clearing the cache, the password, about and logout. The notification choice is saved per agent
 * in SharedPreferences and applied to JPush whenever the screen pauses. Logout goes through a
 * confirm dialog to mPresenter.logout, and the logout method is the SetPwdView callback that wipes
 * the per-user keys and opens login.
 */
package com.tortemex.izhiliao.tabmy.set;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.config.AppGlobals;
import com.tortemex.izhiliao.config.PrefKeys;
import com.tortemex.izhiliao.tabmain.forgetpwd.ForgetPwdActivity;
import com.tortemex.izhiliao.tabmy.about.AboutActivity;
import com.tortemex.izhiliao.utils.FileUtils;
import com.tortemex.izhiliao.utils.SharedPrefsHelper;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.view.SwitchButton;
import com.tortemex.izhiliao.view.dialog.ConfirmDialog;

/**
 * // 设置页
 */
public class SetActivity extends IfengBaseActivity<SetPwdPresenter, SetPwdModel> implements SetPwdContract.SetPwdView {

    @BindView(R.id.iv_red_circle)
    ImageView iv_red_circle;
    @BindView(R.id.sb_notice)
    SwitchButton sb_notice;
    @BindView(R.id.tv_pwd)
    TextView tv_pwd;

    @Override
    protected void setLayout() {
        setView(R.layout.my_set, TYPE_HEADER);
        setHeaderBar("设置");
    }

    @Override
    protected void processData() {
        // The red dot appears only when an update is flagged with "1" and its url passes the
        // StringUtils2.isEmpty check; nothing here hides it again.
        if (AppGlobals.appUpdate != null && "1".equals(AppGlobals.appUpdate.updateFlag) && !StringUtils2.isEmpty(AppGlobals.appUpdate.url)) {
            iv_red_circle.setVisibility(View.VISIBLE);
        }

        if (mApp.getUserInfo() != null && mApp.getUserInfo().agent != null && !StringUtils2.isEmpty(mApp.getUserInfo().agent.agentId)) {
            // 是否接受通知
            SharedPreferences sp = mContext.getSharedPreferences(mApp.getUserInfo().agent.agentId + PrefKeys.noticeKey, Context.MODE_PRIVATE);
            boolean isAccept = sp.getBoolean(PrefKeys.isAcceptKey, true);
            // The switch is inverted: checked means notifications are not accepted, so the stored
            // default of true leaves it unchecked.
            sb_notice.setChecked(!isAccept);
        }

        // The label depends only on agent.pwd; a null user or agent also gets the set-password
        // text.
        if (mApp.getUserInfo() != null && mApp.getUserInfo().agent != null && !StringUtils2.isEmpty(mApp.getUserInfo().agent.pwd)) {
            tv_pwd.setText("修改密码");
        } else {
            tv_pwd.setText("设置密码");
        }
    }


    @OnClick({R.id.rl_clear, R.id.rl_change_pwd, R.id.rl_about, R.id.tv_logout})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_clear:
                // 清除缓存
                final ConfirmDialog dialog = new ConfirmDialog(mContext);
                dialog.setMessageText("是否清除缓存？");
                dialog.setCancelButton("取消", new ConfirmDialog.OnCancelListener() {
                    @Override
                    public void onNoClick() {
                        dialog.dismiss();
                    }
                });
                dialog.setConfirmButton("确定", new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onYesClick() {
                        // Deletes the whole directory returned by FileUtils.getExternalAppRoot,
                        // and the success toast follows whatever the delete did.
                        FileUtils.deleteDirByPath(FileUtils.getExternalAppRoot());
                        toast("清除成功");
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.rl_change_pwd:
                // The route depends on agent.mobile, while the label above depends on agent.pwd.
                // With a mobile present, ForgetPwdActivity opens with it as the "mobile" extra;
                // otherwise SetPwdActivity opens.
                if (mApp.getUserInfo() != null && mApp.getUserInfo().agent != null && !StringUtils2.isEmpty(mApp.getUserInfo().agent.mobile)) {
                    // 手机号不为空，修改密码
                    Intent intent = new Intent(mContext, ForgetPwdActivity.class);
                    intent.putExtra("mobile", mApp.getUserInfo().agent.mobile);
                    startActivity(intent);
                } else {
                    // 设置密码
                    startActivity(new Intent(mContext, SetPwdActivity.class));
                }
                break;
            case R.id.rl_about:
                startActivity(new Intent(mContext, AboutActivity.class));
                break;
            case R.id.tv_logout:
                // 退出登录
                final com.tortemex.izhiliao.view.dialog.ConfirmDialog logoutDialog = new ConfirmDialog(mContext);
                logoutDialog.setMessageText("是否退出登录？");
                logoutDialog.setCancelButton("取消", new com.tortemex.izhiliao.view.dialog.ConfirmDialog.OnCancelListener() {
                    @Override
                    public void onNoClick() {
                        logoutDialog.dismiss();
                    }
                });
                logoutDialog.setConfirmButton("确定", new com.tortemex.izhiliao.view.dialog.ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onYesClick() {

                        // The loading dialog goes up before the request, and this handler
                        // dismisses only the confirm dialog; the local cleanup is in logout below.
                        showLoadingDialog("正在退出登录...");
                        mPresenter.logout();
                        logoutDialog.dismiss();
                    }
                });
                logoutDialog.show();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Push is stopped while the switch is checked and resumed only if it had been stopped, so
        // each pause reapplies the choice; this runs even when no agent id is known.
        if (sb_notice.isChecked()) {
            JPushInterface.stopPush(mContext);
        } else {
            if (JPushInterface.isPushStopped(mContext)) {
                JPushInterface.resumePush(mContext);
            }
        }

        if (mApp.getUserInfo() != null && mApp.getUserInfo().agent != null && !StringUtils2.isEmpty(mApp.getUserInfo().agent.agentId)) {
            // 是否接受通知
            SharedPreferences sp = mContext.getSharedPreferences(mApp.getUserInfo().agent.agentId + PrefKeys.noticeKey, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            // Stored as the inverse of the switch to match the read in processData; commit writes
            // synchronously before onPause returns.
            editor.putBoolean(PrefKeys.isAcceptKey, !sb_notice.isChecked());
            editor.commit();
        }
    }

    /**
     * SetPwdView callback that removes two pairs of PrefKeys entries and sets the IM name to an
     * empty string before handing off to mApp.goToLogin.
     */
    @Override
    public void logout() {
        // 清除本地缓存
        SharedPrefsHelper.removeValue(mContext, PrefKeys.noRewardKey, PrefKeys.dayStatusKey);
        SharedPrefsHelper.removeValue(mContext, PrefKeys.closeKey, PrefKeys.closeDayKey);
        SharedPreferences spName = mContext.getSharedPreferences(PrefKeys.imNameKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spName.edit();
        // The name is set to "" rather than removed, so readers of PrefKeys.nameKey get an empty
        // string and not their default.
        editor.putString(PrefKeys.nameKey, "");
        editor.commit();

        // Login state is cleared last, after the other per-user keys are gone; then the login screen.
        mApp.goToLogin();
    }
}

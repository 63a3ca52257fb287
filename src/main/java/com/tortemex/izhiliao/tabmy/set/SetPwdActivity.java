/*
 * Password-setting screen with two masked fields, each with its own show/hide toggle, and a submit
 * button. Submit checks both inputs in order and stops at the first problem with a toast, then
 * shows a loading dialog and passes both values to mPresenter.changePassword.
 */
package com.tortemex.izhiliao.tabmy.set;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * // 设置密码
 */
public class SetPwdActivity extends IfengBaseActivity<SetPwdPresenter, SetPwdModel> implements SetPwdContract.SetPwdView {

    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.iv_show)
    ImageView iv_show;
    @BindView(R.id.et_pwd_confirm)
    EditText et_pwd_confirm;
    @BindView(R.id.iv_show_confirm)
    ImageView iv_show_confirm;

    /**
     * Track whether each field shows plain text; false matches the masking that processData
     * applies to both fields.
     */
    boolean pwdVisible = false;
    boolean confirmVisible = false;

    @Override
    protected void setLayout() {
        setView(R.layout.set_pwd, TYPE_HEADER);
        setHeaderBar("设置密码");
    }

    @Override
    protected void processData() {
        et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        et_pwd_confirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @OnClick({R.id.rl_show, R.id.rl_show_confirm, R.id.tv_submit})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Reports the click to Sensors Data analytics before any branch runs, so every bound view
        // is tracked, including submits that fail the checks.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.rl_show:
                pwdVisible = !pwdVisible;
                if (pwdVisible) {
                    // HideReturnsTransformationMethod shows the text unmasked; while a field is
                    // visible its icon is R.mipmap.hide, and while masked it is R.mipmap.show.
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // 显示密码
                    iv_show.setImageResource(R.mipmap.hide);
                } else {
                    et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iv_show.setImageResource(R.mipmap.show);
                }
                break;
            case R.id.rl_show_confirm:
                confirmVisible = !confirmVisible;
                if (confirmVisible) {
                    et_pwd_confirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // 显示密码
                    iv_show_confirm.setImageResource(R.mipmap.hide);
                } else {
                    et_pwd_confirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iv_show_confirm.setImageResource(R.mipmap.show);
                }
                break;
            case R.id.tv_submit:
                // Both inputs are trimmed, so leading and trailing spaces are neither checked nor
                // sent; " abc123 " becomes "abc123".
                String pwd = et_pwd.getText().toString().trim();
                String confirmPwd = et_pwd_confirm.getText().toString().trim();
                // 验证判断密码格式
                if (StringUtils2.isEmpty(pwd)) {
                    toast("请输入密码");
                    return;
                }
                // The format rule lives in StringUtils2.isValidPassword; the toast only tells the
                // user what to enter.
                if (!StringUtils2.isValidPassword(pwd)) {
                    toast("密码应为6-16位字母数字组合，区分大小写");
                    return;
                }
                if (StringUtils2.isEmpty(confirmPwd)) {
                    toast("请输入确认密码");
                    return;
                }
                if (!StringUtils2.isValidPassword(confirmPwd)) {
                    toast("确认密码应为6-16位字母数字组合，区分大小写");
                    return;
                }

                // The two values are not compared on this screen; both are passed to
                // changePassword in this order.
                showLoadingDialog();
                mPresenter.changePassword(pwd, confirmPwd);
                break;
        }
    }

    /** The presenter's view; this screen never logs out. */
    @Override
    public void logout() {
    }
}

/*
 * Runs agent sign-up: onClick validates the phone, code, password and picked city, then hands each
 * request to the presenter. The presenter answers through onCodeSent, which starts a resend
 * cooldown, and setImAccount, which logs the new account into chat and then calls enter to replace
 * the whole task with the main tab screen. The city comes back from CityListActivity through
 * onActivityResult and is kept in siteId. The countdown timer is shared between onCodeSent, which
 * creates it, and onDestroy, which cancels it.
 */
package com.tortemex.izhiliao.tabmain.register;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.CityBean;
import com.tortemex.izhiliao.tabmain.agreement.AgreementActivity;
import com.tortemex.izhiliao.tabmain.maintab.MainTabActivity;
import com.tortemex.izhiliao.tabmy.citylist.CityListActivity;
import com.tortemex.izhiliao.utils.LoginHelper;
import com.tortemex.izhiliao.utils.StringUtils2;

/**
 * desc   : 注册：手机号、验证码、密码与所在城市；注册后登录聊天账号并进入主页。
 */
public class RegisterActivity extends IfengBaseActivity<RegisterPresenter, RegisterModel>
        implements RegisterContract.RegisterView, View.OnClickListener {
    /**
     * Request code for the city picker; onActivityResult reads the returned city only for this
     * code.
     */
    private static final int REQUEST_CITY = 1;

    EditText et_phone;
    EditText et_code;
    EditText et_pwd;
    TextView tv_getcode;
    TextView tv_city;
    /**
     * Id of the picked city, null until onActivityResult stores one; the register branch refuses
     * to send while it is empty.
     */
    private String siteId;
    /**
     * Kept so onDestroy can cancel the countdown; without that, onTick would keep writing to
     * tv_getcode after the screen is gone.
     */
    private CountDownTimer timer;

    @Override
    protected void setLayout() {
        setView(R.layout.register, TYPE_HEADER);
        setHeaderBar("注册");
    }

    @Override
    protected void processData() {
        et_phone = findViewById(R.id.et_phone);
        et_code = findViewById(R.id.et_code);
        et_pwd = findViewById(R.id.et_pwd);
        tv_getcode = findViewById(R.id.tv_getcode);
        tv_city = findViewById(R.id.tv_city);
        for (int id : new int[]{R.id.tv_getcode, R.id.tv_city, R.id.tv_register, R.id.tv_protocol}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void onLeftButtonClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
        String phone = et_phone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_getcode:
                if (StringUtils2.isEmpty(phone)) {
                    toast("请输入手机号");
                } else if (!StringUtils2.isMobile(phone)) {
                    toast("请输入正确的手机号");
                } else {
                    showLoadingDialog();
                    mPresenter.sendVerifyCode(phone);
                }
                break;
            case R.id.tv_city:
                goForResult(CityListActivity.class, REQUEST_CITY);
                break;
            case R.id.tv_protocol:
                go(AgreementActivity.class);
                break;
            case R.id.tv_register:
                String code = et_code.getText().toString().trim();
                String pwd = et_pwd.getText().toString().trim();
                // Checks run in order and only the first failure is shown: a valid phone with an
                // empty code reports 请输入验证码 even if the password is also invalid.
                if (StringUtils2.isEmpty(phone)) {
                    toast("请输入手机号");
                } else if (!StringUtils2.isMobile(phone)) {
                    toast("请输入正确的手机号");
                } else if (StringUtils2.isEmpty(code)) {
                    toast("请输入验证码");
                } else if (!StringUtils2.isValidPassword(pwd)) {
                    toast("密码应为6-16位字母数字组合，区分大小写");
                } else if (StringUtils2.isEmpty(siteId)) {
                    toast("请选择城市");
                } else {
                    // On the success path this dialog stays up through the register request and
                    // the chat login, and enter dismisses it.
                    showLoadingDialog();
                    // The push registration id is read from the JPush SDK at the moment of
                    // sending.
                    mPresenter.quickRegister(phone, code, pwd, "3", JPushInterface.getRegistrationID(mContext), siteId);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing intent leaves the previous city and siteId unchanged.
        if (requestCode == REQUEST_CITY && resultCode == RESULT_OK && data != null) {
            CityBean city = data.getParcelableExtra("city");
            if (city != null) {
                siteId = city.id;
                tv_city.setText(city.name);
            }
        }
    }

    @Override
    public void onCodeSent() {
        toast("验证码已发送");
        // Blocks repeat code requests for the cooldown; onFinish makes the label clickable again.
        tv_getcode.setClickable(false);
        // 60000 ms in total, ticking every 1000 ms; the label shows whole seconds, so 45300 ms
        // left shows "45s".
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_getcode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tv_getcode.setText("获取验证码");
                tv_getcode.setClickable(true);
            }
        }.start();
    }

    @Override
    public void setImAccount(String username, String password) {
        // As after a login: the agent enters the app whether or not the chat login succeeds.
        LoginHelper.loginWithCallback(this, username, password, new LoginHelper.LoginCallback() {
            @Override
            public void onLoginSuccess() {
                enter();
            }

            @Override
            public void onFailure() {
                enter();
            }
        });
    }

    /**
     * Either chat-login callback ends here.
     */
    private void enter() {
        dismissLoading();
        toast("注册成功");
        Intent intent = new Intent(mContext, MainTabActivity.class);
        // NEW_TASK with CLEAR_TASK drops this screen and everything under it, so Back from the
        // main tabs cannot return to sign-up.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null when no code was ever sent.
        if (timer != null) {
            timer.cancel();
        }
    }
}

/*
 * Runs the SMS-code login on the login_fg layout, hiding its password-only parts and reusing the
 * password field for the code. A tap on the code button checks the phone number and asks the
 * presenter to send a code; onSendCodeSuccess then locks the button for a 60-second countdown. A
 * tap on login hands the number and code to the presenter. The LoginView callback startImLogin
 * then logs into chat, and either outcome leads to the main screen.
 */
package com.tortemex.izhiliao.tabmain.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.base.BaseFragment;
import com.tortemex.izhiliao.tabmain.agreement.AgreementActivity;
import com.tortemex.izhiliao.tabmain.maintab.MainTabActivity;
import com.tortemex.izhiliao.tabmain.register.RegisterActivity;
import com.tortemex.izhiliao.utils.LoginHelper;
import com.tortemex.izhiliao.utils.StringUtils2;

/**
 * desc   :手机验证码登录 (login_fg in code mode: sms/send, then agent/login with the code)
 */
public class PhoneLoginFg extends BaseFragment<LoginPresenter, LoginModel> implements LoginContract.LoginView, View.OnClickListener {
    EditText et_phone;
    EditText et_pwd;
    TextView tv_getcode;
    /**
     * Kept so that onDestroyView can cancel it; otherwise its ticks would keep writing to
     * tv_getcode after the view is gone.
     */
    private CountDownTimer timer;

    @Override
    protected int setLayout() {
        setType(TYPE_NORMAL);
        return R.layout.login_fg;
    }

    @Override
    protected void processData() {
        et_phone = view.findViewById(R.id.et_phone);
        et_pwd = view.findViewById(R.id.et_pwd);
        tv_getcode = view.findViewById(R.id.tv_getcode);
        // Hidden because this screen takes no password; et_pwd receives the code instead.
        view.findViewById(R.id.rl_show).setVisibility(View.GONE);
        view.findViewById(R.id.tv_forget_pwd).setVisibility(View.GONE);
        et_pwd.setHint("请输入验证码");
        // rl_del and iv_del both clear the phone field; ids outside this array get no listener.
        for (int id : new int[]{R.id.tv_getcode, R.id.tv_login, R.id.tv_register, R.id.tv_protocol, R.id.rl_del, R.id.iv_del}) {
            view.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Trimmed before any check, so a number typed with surrounding spaces is checked and sent
        // without them.
        String mobile = et_phone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.rl_del:
            case R.id.iv_del:
                et_phone.setText("");
                break;
            case R.id.tv_getcode:
                // Emptiness is checked before format, so each case gets its own toast; only a
                // number that passes isMobile is sent.
                if (StringUtils2.isEmpty(mobile)) {
                    toast("请输入手机号");
                } else if (!StringUtils2.isMobile(mobile)) {
                    toast("请输入正确的手机号");
                } else {
                    showLoadingDialog();
                    mPresenter.sendCode(mobile);
                }
                break;
            case R.id.tv_login:
                String code = et_pwd.getText().toString().trim();
                // Login checks only that both fields are non-empty; the isMobile format check
                // applies just to sending a code.
                if (StringUtils2.isEmpty(mobile)) {
                    toast("请输入手机号");
                } else if (StringUtils2.isEmpty(code)) {
                    toast("请输入验证码");
                } else {
                    showLoadingDialog();
                    // The password slot is empty and the code goes third; "3" and the push
                    // registration ID are passed as they are.
                    mPresenter.login(mobile, "", code, "3", JPushInterface.getRegistrationID(mContext));
                }
                break;
            case R.id.tv_register:
                startActivity(new Intent(mContext, RegisterActivity.class));
                break;
            case R.id.tv_protocol:
                startActivity(new Intent(mContext, AgreementActivity.class));
                break;
            default:
                break;
        }
    }

    /** The code is on its way: the button counts down 60 s before it can send again. */
    @Override
    public void onSendCodeSuccess() {
        toast("验证码已发送");
        // Disabling clicks stops a second send during the countdown; onFinish turns them back on.
        tv_getcode.setClickable(false);
        // Counts 60000 ms in 1000 ms steps. The label uses integer division, so 42700 ms left
        // gives 42700 / 1000 = 42, shown as "42s".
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
    public void startImLogin(String username, String password) {
        // As in PasswordLoginFg: the agent enters the app whether or not the chat login succeeds.
        LoginHelper.loginWithCallback(getActivity(), username, password, new LoginHelper.LoginCallback() {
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
     * This is the shared end of both chat-login outcomes. It closes the loading dialog opened by
     * the login tap, then replaces the login screen with the main one by finishing the host
     * activity.
     */
    private void enter() {
        dismissLoading();
        toast("登录成功");
        startActivity(new Intent(mContext, MainTabActivity.class));
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // timer stays null until a code has been sent once.
        if (timer != null) {
            timer.cancel();
        }
    }
}

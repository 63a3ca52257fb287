/*
 * Password login tab. processData sets the layout up for password entry: the show toggle is
 * visible, the code button is hidden, and the text is masked. It also attaches watchers that show
 * the phone clear button and recolour the login button as the fields change. onClick toggles
 * masking, clears the phone field, opens the forgot-password, register or agreement screens, or
 * validates input and asks the presenter to log in. The presenter later calls startImLogin, which
 * signs in to IM and opens the main tab screen.
 */
package com.tortemex.izhiliao.tabmain.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.base.BaseFragment;
import com.tortemex.izhiliao.tabmain.agreement.AgreementActivity;
import com.tortemex.izhiliao.tabmain.forgetpwd.ForgetPwdActivity;
import com.tortemex.izhiliao.tabmain.maintab.MainTabActivity;
import com.tortemex.izhiliao.tabmain.register.RegisterActivity;
import com.tortemex.izhiliao.utils.LoginHelper;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * desc   :密码登录
 */
public class PasswordLoginFg extends BaseFragment<LoginPresenter, LoginModel> implements LoginContract.LoginView {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.rl_del)
    RelativeLayout rl_del;
    @BindView(R.id.rl_show)
    RelativeLayout rl_show;
    @BindView(R.id.iv_show)
    ImageView iv_show;
    @BindView(R.id.tv_getcode)
    TextView tv_getcode;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_register)
    TextView tv_register;
    /**
     * Whether the password is shown as plain text; false matches the masking applied in
     * processData.
     */
    boolean passwordVisible = false;
    @Override
    protected int setLayout() {
        setType(TYPE_NORMAL);
        return R.layout.login_fg;
    }

    @Override
    protected void processData() {
        // Password mode: the show/hide toggle is visible and the get-code button is removed from
        // layout.
        rl_show.setVisibility(View.VISIBLE);
        tv_getcode.setVisibility(View.GONE);
        et_pwd.setHint("请输入密码");
        // Masks the password from the start, in step with passwordVisible being false.
        et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the trimmed length, so spaces alone hide the clear button: "  " trims to
                // length 0 and gives GONE.
                if (s.toString().trim().length()>0){
                    rl_del.setVisibility(View.VISIBLE);
                }else {
                    rl_del.setVisibility(View.GONE);
                }
                // Phone edits also recompute the login button, so clearing the phone greys it even
                // with a password typed.
                updateLoginButton();
            }
        });
        // Login starts non-clickable and grey. The phone and password watchers change that state.
        tv_login.setClickable(false);
        et_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The enabled state is recomputed when either field changes. onClick still
                // checks both fields again.
                updateLoginButton();
            }
        });
    }

    /** Login is red and clickable only while both the phone and the password hold non-blank text. */
    private void updateLoginButton() {
        // Both fields are trimmed first. Example: phone "138" with password " " gives a trimmed
        // password length of 0, so the button stays grey and not clickable.
        if (!StringUtils2.isEmpty(et_phone.getText().toString().trim())&&et_pwd.getText().toString().trim().length()>0){
            tv_login.setBackgroundResource(R.drawable.shape_corners_red_radius35);
            tv_login.setClickable(true);
        }else {
            tv_login.setBackgroundResource(R.drawable.shape_corners_graye3_radius35);
            tv_login.setClickable(false);
        }
    }

    @OnClick({R.id.rl_show, R.id.iv_show, R.id.tv_forget_pwd, R.id.tv_login, R.id.tv_register,R.id.tv_protocol,R.id.rl_del,R.id.iv_del})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Reports the click to Sensors analytics before the switch handles it.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        switch (view.getId()) {
            case R.id.rl_show:
            case R.id.iv_show:
                // The flag flips first and the new value picks the state. True shows plain text
                // through HideReturnsTransformationMethod with the hide icon. False restores
                // masking with the show icon.
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iv_show.setImageResource(R.mipmap.hide);
                } else {
                    et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iv_show.setImageResource(R.mipmap.show);
                }
                break;
            case R.id.rl_del:
            case R.id.iv_del:
                // Setting empty text fires the phone watcher, which hides rl_del and greys the
                // login button.
                et_phone.setText("");
                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(mContext, ForgetPwdActivity.class));
                break;
            case R.id.tv_login:
                // Values are trimmed, so leading and trailing spaces are never sent.
                String mobile = et_phone.getText().toString().trim();
                String pwd = et_pwd.getText().toString().trim();
                // Checks run in order: empty phone, empty password, then password format. The
                // first that fails shows a toast and returns before any loading dialog. The format
                // message asks for 6 to 16 letters and digits, case-sensitive.
                if (StringUtils2.isEmpty(mobile)){
                    toast("请输入手机号");
                    return;
                }
                if (StringUtils2.isEmpty(pwd)){
                    toast("请输入密码");
                    return;
                }
                if (!StringUtils2.isValidPassword(pwd)){
                    toast("密码应为6-16位字母数字组合，区分大小写");
                    return;
                }
                // The dialog opened here is closed by the presenter's onFailure or by the
                // startImLogin callbacks.
                showLoadingDialog();
                String deviceId = JPushInterface.getRegistrationID(mContext);
                // An empty code and source "3" are passed, with the JPush registration id as
                // registrationId; the presenter adds the anonymous id.
                mPresenter.login(mobile,pwd,"","3",deviceId);

                break;
            case R.id.tv_register:
                startActivity(new Intent(mContext, RegisterActivity.class));
                break;
            case R.id.tv_protocol:
                startActivity(new Intent(mContext, AgreementActivity.class));
                break;
        }
    }

    @Override
    public void startImLogin(String username, String password) {
        // Runs after the presenter has the IM credentials; LoginHelper signs in with them on the
        // host activity.
        LoginHelper.loginWithCallback(getActivity(), username, password, new LoginHelper.LoginCallback() {
            @Override
            public void onLoginSuccess() {
                // Closes the dialog opened on the login click, then opens the main tab screen.
                dismissLoading();
                toast("登录成功");
                startActivity(new Intent(mContext, MainTabActivity.class));
                // Finishing the host activity removes LoginActivity from the back stack.
                getActivity().finish();
            }

            @Override
            public void onFailure() {
                dismissLoading();
                toast("登录成功");
                startActivity(new Intent(mContext, MainTabActivity.class));
                getActivity().finish();
            }
        });

    }

    @Override
    public void onSendCodeSuccess() {

    }
}

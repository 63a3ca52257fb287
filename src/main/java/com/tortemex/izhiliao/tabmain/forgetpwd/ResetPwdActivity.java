/*
 * Second step of the reset. The screen reads the verified phone number from the "mobile" extra,
 * takes the new password twice and submits it through the shared ForgetPwdPresenter. Watchers on
 * both fields keep submit enabled only while both fields are non-empty. Two toggle areas switch
 * each field between plain and masked text, and submit validates the pair before calling
 * resetPassword. The send and verify callbacks of the shared view interface are left empty because
 * this screen never makes those requests.
 */
package com.tortemex.izhiliao.tabmain.forgetpwd;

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

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.utils.StringUtils2;

public class ResetPwdActivity extends IfengBaseActivity<ForgetPwdPresenter, ForgetPwdModel> implements ForgetPwdContract.ForgetPwdView {

    /**
     * Phone number from the first screen, passed unchanged to resetPassword.
     */
    String mobile;
    /**
     * Visibility flags for the two fields. Each click flips the flag before applying it, so the
     * first click on a toggle applies the masked state.
     */
    boolean showPassword = true;
    boolean showConfirm = true;

    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.iv_pwd_show)
    ImageView iv_pwd_show;
    @BindView(R.id.et_pwd_confirm)
    EditText et_pwd_confirm;
    @BindView(R.id.iv_pwd_confirm_show)
    ImageView iv_pwd_confirm_show;
    @BindView(R.id.rl_pwd)
    RelativeLayout rl_pwd;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.rl_pwd_confirm)
    RelativeLayout rl_pwd_confirm;


    @Override
    protected void setLayout() {
        setView(R.layout.login_reset_pwd, TYPE_HEADER);
        setHeaderBar("输入新密码");
    }

    @Override
    protected void processData() {
        mobile = getIntent().getStringExtra("mobile");

        // Submit starts disabled, with the grey background, until both fields have text.
        tv_submit.setClickable(false);
        tv_submit.setBackgroundResource(R.drawable.shape_corners_graye3_radius35);
        // Both watchers run the same check over both fields, so editing either field updates
        // submit. For example, typing into et_pwd while et_pwd_confirm is empty keeps submit grey.
        et_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String pwd = et_pwd.getText().toString().trim();
                String pwd_confirm = et_pwd_confirm.getText().toString().trim();
                if (!StringUtils2.isEmpty(pwd) && !StringUtils2.isEmpty(pwd_confirm)) {
                    tv_submit.setClickable(true);
                    tv_submit.setBackgroundResource(R.drawable.shape_corners_red_radius35);
                } else {
                    tv_submit.setClickable(false);
                    tv_submit.setBackgroundResource(R.drawable.shape_corners_graye3_radius35);
                }
            }
        });
        et_pwd_confirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String pwd = et_pwd.getText().toString().trim();
                String pwd_confirm = et_pwd_confirm.getText().toString().trim();
                if (!StringUtils2.isEmpty(pwd) && !StringUtils2.isEmpty(pwd_confirm)) {
                    tv_submit.setClickable(true);
                    tv_submit.setBackgroundResource(R.drawable.shape_corners_red_radius35);
                } else {
                    tv_submit.setClickable(false);
                    tv_submit.setBackgroundResource(R.drawable.shape_corners_graye3_radius35);
                }
            }
        });
    }

    @OnClick({R.id.rl_pwd_show, R.id.rl_pwd_confirm_show, R.id.tv_submit})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_pwd_show:
                showPassword = !showPassword;
                // A true flag shows plain text with the hide icon; a false flag masks the text and
                // shows the show icon.
                if (showPassword) {
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iv_pwd_show.setImageResource(R.mipmap.hide);
                } else {
                    et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iv_pwd_show.setImageResource(R.mipmap.show);
                }
                break;
            case R.id.rl_pwd_confirm_show:
                showConfirm = !showConfirm;
                if (showConfirm) {
                    et_pwd_confirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iv_pwd_confirm_show.setImageResource(R.mipmap.hide);
                } else {
                    et_pwd_confirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iv_pwd_confirm_show.setImageResource(R.mipmap.show);
                }
                break;
            case R.id.tv_submit:
                // The checks run in order and toast only the first failure: empty password, empty
                // confirmation, mismatch, then StringUtils2.isValidPassword. Both values are
                // trimmed before comparison, so surrounding spaces are ignored.
                String pwd = et_pwd.getText().toString().trim();
                String pwd_confirm = et_pwd_confirm.getText().toString().trim();
                if (StringUtils2.isEmpty(pwd)) {
                    toast("请输入新密码");
                } else if (StringUtils2.isEmpty(pwd_confirm)) {
                    toast("请输入确认新密码");
                } else if (!pwd.equals(pwd_confirm)) {
                    toast("确认新密码与新密码不一致");
                } else if (!StringUtils2.isValidPassword(pwd)) {
                    toast("密码应为6-16位字母数字组合，区分大小写");
                } else {
                    // The loading dialog opened here is dismissed by the presenter in onResponse
                    // or onFailure.
                    showLoadingDialog();
                    mPresenter.resetPassword(mobile, pwd, pwd_confirm);
                }
                break;
        }
    }

    /**
     * Required by the shared view interface; this screen only calls resetPassword.
     */
    @Override
    public void onCodeSent() {

    }

    @Override
    public void onCodeVerified() {

    }

}

/*
 * First step of a password reset. The screen shows or collects a phone number, requests an SMS
 * code through the presenter, and submits that code for verification before opening
 * ResetPwdActivity. If the launching intent carries a "mobile" extra, the number is fixed and
 * shown read-only; otherwise the user types it into et_phone. Text watchers switch the get-code
 * and submit views between clickable and unclickable, and SendCodeTimer runs a 60-second countdown
 * on the get-code view. The presenter reports back through onCodeSent and onCodeVerified, and a
 * "reset_pwd" event received through RxEventHub finishes this screen.
 */
package com.tortemex.izhiliao.tabmain.forgetpwd;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.core.RxEventHub;
import com.tortemex.izhiliao.utils.StringUtils2;

import rx.functions.Action1;

public class ForgetPwdActivity extends IfengBaseActivity<ForgetPwdPresenter, ForgetPwdModel> implements ForgetPwdContract.ForgetPwdView {

    /**
     * Phone number passed in by the caller. When it is null or empty the screen is in typed-number
     * mode, and each later branch checks it to choose between this value and et_phone.
     */
    String mobile;

    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_getcode)
    TextView tv_getcode;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.rl_code)
    RelativeLayout rl_code;

    @Override
    protected void setLayout() {
        setView(R.layout.login_forget_pwd, TYPE_HEADER);
        setHeaderBar("忘记密码");
    }

    @Override
    protected void processData() {
        // Submit starts disabled and is only enabled again by the et_code watcher below.
        tv_submit.setClickable(false);
        mobile = getIntent().getStringExtra("mobile");
        // In typed-number mode, get-code stays unclickable until et_phone holds exactly 11
        // characters. For example, typing the eleventh digit enables it and deleting one disables
        // it again.
        if(StringUtils2.isEmpty(mobile)){
            tv_getcode.setClickable(false);
            et_phone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if(11 == s.length()){
                        tv_getcode.setClickable(true);
                    }else {
                        tv_getcode.setClickable(false);
                    }
                }
            });
        }else {
            // In fixed-number mode, tv_mobile shows the number in place of the editable field and
            // the get-code text turns red. Its clickability is not changed here.
            setHeaderBar("验证手机号");
            tv_mobile.setText(mobile);
            tv_mobile.setVisibility(View.VISIBLE);
            et_phone.setVisibility(View.GONE);
            tv_getcode.setTextColor(ContextCompat.getColor(mContext, R.color.red600));
        }
        // Runs on every code edit: submit is enabled only when the phone number (fixed, or typed
        // and trimmed) has 11 characters and the code field is non-empty. Editing et_phone alone
        // does not rerun this check, so the submit state follows the number as it was at the last
        // code edit.
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String pwd = "";
                if(!StringUtils2.isEmpty(mobile)){
                    pwd = mobile;
                }else {
                    pwd = et_phone.getText().toString().trim();
                }
                if(!StringUtils2.isEmpty(pwd) && 11 == pwd.length() && s.length()>0){
                    tv_submit.setClickable(true);
                    tv_submit.setBackgroundResource(R.drawable.shape_corners_red_radius35);
                }else {
                    tv_submit.setClickable(false);
                    tv_submit.setBackgroundResource(R.drawable.shape_corners_graye3_radius35);
                }
            }
        });
        // Finishes this screen when a "reset_pwd" event arrives; ForgetPwdPresenter posts an event
        // under that name after a successful password reset.
        new RxEventHub().subscribe("reset_pwd", new Action1<Object>() {
            @Override
            public void call(Object o) {
                finish();
            }
        });
    }

    @OnClick({R.id.tv_getcode, R.id.tv_submit})
    protected void onClick(View view){
        switch (view.getId()){
            case R.id.tv_getcode:
                // With a fixed number the countdown starts at once, before the send request
                // completes, and onCodeSent then restarts it. In typed-number mode the countdown
                // starts only from onCodeSent.
                if(!StringUtils2.isEmpty(mobile)){
                    codeTimer = new SendCodeTimer(60 * 1000, 1000);
                    codeTimer.start();
                    mPresenter.sendCode(mobile);
                }else {
                    String phone = et_phone.getText().toString().trim();
                    if(StringUtils2.isEmpty(phone)){
                        toast("请输入手机号");
                    }else {
                        mPresenter.sendCode(phone);
                    }
                }
                break;
            case R.id.tv_submit:
                // Here pwd holds the phone number, taken from the extra or the trimmed input. The
                // checks run in order and toast only the first failure: empty number, then a
                // format rejected by StringUtils2.isValidPhone, then an empty code.
                String pwd = "";
                if(!StringUtils2.isEmpty(mobile)){
                    pwd = mobile;
                }else {
                    pwd = et_phone.getText().toString().trim();
                }
                String code = et_code.getText().toString().trim();
                if(StringUtils2.isEmpty(pwd)){
                    toast("请输入手机号");
                } else if (!StringUtils2.isValidPhone(pwd)) {
                    toast("请输入正确的手机号");
                }else if(StringUtils2.isEmpty(code)){
                    toast("请输入验证码");
                }else{
                    mPresenter.verifyCode(pwd, code);
                }
                break;
        }
    }

    /**
     * Countdown currently running on the get-code view, or null before the first send. It is kept
     * so it can be cancelled on restart and in onDestroy.
     */
    SendCodeTimer codeTimer;

    @Override
    public void onCodeSent() {
        // Cancels any running timer first, so two countdowns never write to tv_getcode at the same
        // time.
        if(codeTimer != null){
            codeTimer.cancel();
        }
        codeTimer = new SendCodeTimer(60 * 1000, 1000);
        codeTimer.start();
    }

    @Override
    public void onCodeVerified() {
        // Forwards the number that was just verified to ResetPwdActivity under the "mobile" extra.
        Intent intent = new Intent(mContext, ResetPwdActivity.class);
        intent.putExtra("mobile", StringUtils2.isEmpty(mobile)?et_phone.getText().toString().trim() : mobile);
        startActivity(intent);
    }

    /**
     * Shows the remaining seconds on tv_getcode. With the arguments used here it ticks once per
     * second for 60 seconds.
     */
    class SendCodeTimer extends CountDownTimer {
        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick disables and greys the view and shows the whole seconds left. For example,
            // 42,500 ms remaining shows 42, because of integer division.
            tv_getcode.setClickable(false);
            tv_getcode.setTextColor(ContextCompat.getColor(mContext, R.color.gray9));
            String str = "剩余" + millisUntilFinished / 1000 + "s";
            tv_getcode.setText(str);
        }

        @Override
        public void onFinish() {
            // Re-enables get-code only in fixed-number mode with an 11-character number. In
            // typed-number mode it stays unclickable until et_phone is edited again and its
            // watcher runs.
            tv_getcode.setText("重新获取");
            if(!StringUtils2.isEmpty(mobile) && 11 == mobile.length()){
                tv_getcode.setClickable(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so its callbacks do not touch views after the screen is destroyed.
        if(codeTimer != null){
            codeTimer.cancel();
        }
    }
}

/*
 * Lets the user bind a new phone number using an SMS code. The get-code button asks the presenter
 * to send a code, and a successful send starts a 60-second countdown that locks that button. The
 * submit button checks the number and code locally before asking the presenter to rebind, and a
 * confirmed rebind opens the login screen. The presenter reports back only through onCodeSent and
 * onPhoneChanged, and onDestroy cancels any running countdown.
 */
package com.tortemex.izhiliao.tabmy.phoneupdate;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.tabmain.login.LoginActivity;
import com.tortemex.izhiliao.utils.StringUtils2;

public class PhoneUpdateActivity extends IfengBaseActivity<PhoneUpdatePresenter, PhoneUpdateModel>
        implements PhoneUpdateContract.PhoneUpdateView {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_getcode)
    TextView tv_getcode;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    /**
     * A new timer is created on each successful send; the field holds the latest one so onDestroy
     * can cancel it.
     */
    CodeCountDownTimer countDownTimer;
    // number the verification code was last requested for
    String phone;

    @Override
    protected void setLayout() {
        setView(R.layout.login_forget_pwd, TYPE_HEADER);
        setHeaderBar("手机号改绑");
    }

    @Override
    protected void processData() {
        tv_submit.setBackgroundResource(R.drawable.shape_corners_red_radius35);
        tv_submit.setText("确定改绑");
    }

    @OnClick({R.id.tv_getcode, R.id.tv_submit})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_getcode:
                // Unlike submit, this only checks that the number is not empty; the trimmed value
                // is kept in phone for the countdown's re-enable check.
                phone = et_phone.getText().toString().trim();
                if (StringUtils2.isEmpty(phone)) {
                    toast("请输入手机号");
                    break;
                }
                mPresenter.sendCode(phone);
                break;
            case R.id.tv_submit:
                String mobile = et_phone.getText().toString().trim();
                String code = et_code.getText().toString().trim();
                if (StringUtils2.isEmpty(mobile)) {
                    toast("请输入手机号");
                    break;
                } else if (!StringUtils2.isPhoneNumber(mobile)) {
                    toast("请输入正确的手机号");
                    break;
                } else if (StringUtils2.isEmpty(code)) {
                    toast("请输入验证码");
                    break;
                }
                mPresenter.changePhone(mobile, code);
                break;
        }
    }

    @Override
    public void onCodeSent() {
        // Counts down 60000 ms in 1000 ms steps, so the label drops by roughly one second per
        // tick.
        countDownTimer = new CodeCountDownTimer(60000, 1000);
        countDownTimer.start();
    }

    @Override
    public void onPhoneChanged() {
        // Opens login with CLEAR_TOP and NEW_TASK, so activities above an existing login screen in
        // the task are cleared.
        startActivity(
                new Intent(mContext, LoginActivity.class)
                        .setFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                        )
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Set on every tick, so the button stays locked for the whole countdown.
            tv_getcode.setClickable(false);
            tv_getcode.setTextColor(
                    ContextCompat.getColor(mContext, R.color.gray9)
            );
            // Integer division truncates, e.g. 45800 ms left shows 45s.
            tv_getcode.setText("剩余" + (l / 1000) + "s");
        }

        @Override
        public void onFinish() {
            tv_getcode.setText("重新获取");
            // The button becomes clickable again only if the last requested number has 11
            // characters; otherwise it stays locked after the countdown ends.
            if (!StringUtils2.isEmpty(phone) && 11 == phone.length()) {
                tv_getcode.setClickable(true);
            }
        }
    }
}

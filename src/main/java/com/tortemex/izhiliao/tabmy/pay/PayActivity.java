/*
 * Recharge screen: the user picks a preset package from a three-column grid or types an amount of
 * 1 to 5000, chooses WeChat or Alipay, and submits an order through the presenter. Packages arrive
 * in showChargeInfo, and gift coins for a typed amount arrive in showGiftCoin. Picking a package
 * clears the typed amount, and typing deselects the package. launchAliPay pays on a worker thread
 * and posts the result to the handler, which opens the result page. launchWechatPay sends the
 * request through the WeChat SDK and leaves the order number and from in AppGlobals.
 */
package com.tortemex.izhiliao.tabmy.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.PayRecyclerAdapter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.ChargeObj;
import com.tortemex.izhiliao.bean.PayAliBean;
import com.tortemex.izhiliao.bean.PayResult;
import com.tortemex.izhiliao.bean.PayWechatBean;
import com.tortemex.izhiliao.config.AppGlobals;
import com.tortemex.izhiliao.listener.ViewClickListener;
import com.tortemex.izhiliao.tabmain.agreement.AgreementActivity;
import com.tortemex.izhiliao.tabmy.payresult.PayResultActivity;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.utils.SystemUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

// 充值
public class PayActivity extends IfengBaseActivity<PayPresenter, PayModel> implements PayContract.PayView {

    @BindView(R.id.tv_agentcoin)
    TextView tv_agentcoin;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.tv_coin)
    TextView tv_coin;
    @BindView(R.id.tv_giftcoin)
    TextView tv_giftcoin;
    @BindView(R.id.rb_wechat)
    RadioButton rb_wechat;
    @BindView(R.id.rb_alipay)
    RadioButton rb_alipay;

    private PayRecyclerAdapter adapter;
    /**
     * Read from the "from" extra, defaulting to 3, and forwarded to the result page and to
     * AppGlobals.
     */
    private int from;
    /**
     * "3" for WeChat and "1" for Alipay. It is set only by clicking a radio button and stays null
     * until then, even if a button starts out checked.
     */
    String payType;
    /**
     * Kept so openResultPage can pass its orderNo once the Alipay result arrives.
     */
    PayAliBean aliBean;
    Thread payThread;


    private static final int MSG_PAY_RESULT = 1;
    /**
     * Built in a field initializer while the activity is constructed, so it runs on the main
     * thread's looper and the worker thread's result is handled there.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    // msg.obj is the map returned by payV2 in launchAliPay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 无论结果如何都打开支付结果页
                    if (TextUtils.equals(resultStatus, "9000")) {
                        openResultPage();
                    } else {
                        openResultPage();
                    }

                    break;
                default:
                    break;
            }
        }

    };

    /**
     * orderNo is added only when Alipay is checked and a bean was received; otherwise the page
     * gets only from.
     */
    private void openResultPage() {
        Intent intent = new Intent(mContext, PayResultActivity.class);
        if (rb_alipay.isChecked()) {
            if (aliBean != null) {
                intent.putExtra("orderNo", aliBean.orderNo);
            }
        }
        intent.putExtra("from", from);
        startActivity(intent);
    }

    @Override
    protected void setLayout() {
        setView(R.layout.pay, TYPE_HEADER_PROGRESS);
        setHeaderBar("选择支付方式");
    }

    @Override
    protected void processData() {
        // Falls back to 3 when the extra is missing.
        from = getIntent().getIntExtra("from", 3);
        mPresenter.loadChargeInfo();

        et_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringUtils2.isEmpty(editable.toString())) {
                    // A leading zero empties the field. clear() runs this watcher again with empty
                    // text, which blanks tv_coin and tv_giftcoin; the outer call then sees empty
                    // text and skips the gift lookup.
                    if (editable.toString().startsWith("0")) {
                        editable.clear();
                    } else {
                        // Typing an amount deselects any package, so only one source of the amount
                        // is active.
                        if (adapter != null && adapter.selectedIndex != -1) {
                            adapter.selectedIndex = -1;
                            adapter.notifyDataSetChanged();
                        }
                    }
                    if (!StringUtils2.isEmpty(editable.toString())) {
                        // Every edit that leaves a non-empty amount asks the presenter for the
                        // gift coins; the answer comes back through showGiftCoin.
                        mPresenter.calculateGift(editable.toString());
                        tv_coin.setText(editable.toString());
                    }
                } else {
                    tv_coin.setText("");
                    tv_giftcoin.setText("");
                }
            }
        });
        et_price.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // Refuses any edit that would make the amount longer than four digits or
                        // above 5000, by returning the replaced text unchanged. For example, "500"
                        // plus "1" gives "5001" and is refused, while "4999" plus "9" fails on
                        // length before parsing. The check runs only when the field already has
                        // text, so input into an empty field is not limited here, and submit
                        // checks the range again.
                        if (!StringUtils2.isEmpty(dest.toString()) && !StringUtils2.isEmpty(source.toString())) {
                            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
                            if (result.length() > 4 || Integer.parseInt(result) > 5000) {
                                return dest.subSequence(dstart, dend);
                            }
                        }
                        // Returning null keeps the edit as typed.
                        return null;
                    }
                }

        });
    }


    @OnClick({R.id.rb_wechat, R.id.rb_alipay, R.id.tv_submit, R.id.tv_protocol})
    protected void onClick(View v) {
        switch (v.getId()) {
            // The two buttons are unchecked by hand in these cases, so only one stays checked.
            case R.id.rb_wechat:
                //微信
                if (rb_alipay.isChecked()) {
                    rb_alipay.setChecked(false);
                }
                payType = "3";
                break;
            case R.id.rb_alipay:
                //支付宝
                if (rb_wechat.isChecked()) {
                    rb_wechat.setChecked(false);
                }
                payType = "1";
                break;
            // The SDK needed by the checked button is checked before any amount validation; for
            // WeChat the method returns without a toast here.
            case R.id.tv_submit:
                //立即支付
                if (rb_alipay.isChecked() && !SystemUtils.isAlipayInstalled(mContext)) {
                    toast("请您检查是否安装支付宝");
                    return;
                }
                if (rb_wechat.isChecked() && !SystemUtils.checkWeChatSupport(mContext)) {
                    return;
                }
                String price = et_price.getText().toString();
                // The amount is checked first, from either a selected package or the text field,
                // and then the pay type.
                if ((adapter == null || adapter.selectedIndex < 0) && StringUtils2.isEmpty(price)) {
                    toast("请选择或输入充值金额");
                } else if (StringUtils2.isEmpty(payType)) {
                    toast("请选择支付方式");
                } else {
                    // A selected package takes priority: its id is sent with a null coin.
                    // Otherwise the typed price is sent with a null charge id.
                    if (adapter != null && adapter.selectedIndex > -1 && adapter.getSelectedCharge() != null) {
                        mPresenter.submitOrder(adapter.getSelectedCharge().id, payType, null);
                    } else if (!StringUtils2.isEmpty(price)) {
                        // Non-numeric text falls through without any message.
                        if (StringUtils2.isNumeric(price)) {
                            // A pasted amount of more than four digits is past 5000 and may not fit an int.
                            int number = price.length() > 4 ? Integer.MAX_VALUE : Integer.parseInt(price);
                            if (number >= 1 && number <= 5000) {
                                mPresenter.submitOrder(null, payType, price);
                            } else {
                                toast("请输入1-5000之间的数字");
                            }
                        }
                    }
                }
                break;
            case R.id.tv_protocol:
                //充值协议
                Intent intent = new Intent(mContext, AgreementActivity.class);
                // type 2 is the only extra the agreement screen receives.
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showChargeInfo(ChargeObj chargeInfo) {
        // tv_agentcoin is set only when agentCoin is non-empty; otherwise it keeps its current
        // text.
        if (!StringUtils2.isEmpty(chargeInfo.agentCoin)) {
            tv_agentcoin.setText(chargeInfo.agentCoin);
        }
        // A new adapter replaces the old one on every load, for example after a reload, so any
        // previous selection is lost.
        adapter = new PayRecyclerAdapter(mContext, chargeInfo.mealList);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rv_recycler.setLayoutManager(manager);
        rv_recycler.setAdapter(adapter);
        adapter.setListener(new ViewClickListener() {
            @Override
            public void onClick(View v, Object obj) {
                // Choosing a package clears the typed amount; the watcher then sees empty text,
                // and the coin labels are also blanked here.
                et_price.setText("");
                tv_coin.setText("");
                tv_giftcoin.setText("");
            }
        });
    }

    @Override
    public void showGiftCoin(String price) {
        tv_giftcoin.setText(price);
    }

    @Override
    public void launchAliPay(final PayAliBean bean) {
        // Stored before the thread starts so openResultPage can read orderNo when the result
        // arrives.
        aliBean = bean;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment finishes, so it runs on payThread, and its result
                // map is handed to handler as MSG_PAY_RESULT.
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(bean.aliPay, true);
                Message msg = new Message();
                msg.what = MSG_PAY_RESULT;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void launchWechatPay(PayWechatBean bean) {
        IWXAPI api = WXAPIFactory.createWXAPI(PayActivity.this, "YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = bean.appid;
        request.partnerId = bean.partnerid;
        request.prepayId = bean.prepayid;
        // An empty packageValue from the server falls back to "Sign=WXPay".
        if (!StringUtils2.isEmpty(bean.packageValue)) {
            request.packageValue = bean.packageValue;
        } else {
            request.packageValue = "Sign=WXPay";
        }
        request.nonceStr = bean.noncestr;
        request.timeStamp = bean.timestamp;
        request.sign = bean.sign;
        // The app is registered on this api instance before the request is sent through it.
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.sendReq(request);
        // No WeChat result comes back through this activity's handler; the order number and from
        // are left in AppGlobals for code outside this class.
        AppGlobals.pendingUrl = bean.orderNo;
        AppGlobals.pendingAction = from;
    }

    @Override
    public void onReLoadButtonClick() {
        super.onReLoadButtonClick();
        // Only the charge info is reloaded; the watcher and filter added in processData stay in
        // place.
        mPresenter.loadChargeInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Drops any queued MSG_PAY_RESULT so a result already waiting does not open the result
            // page after the screen closes.
            handler.removeCallbacks(payThread);
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

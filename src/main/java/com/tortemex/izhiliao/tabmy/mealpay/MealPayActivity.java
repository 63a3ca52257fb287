/*
 * Shows one meal's details and runs its payment. processData reads the meal from the "meal" extra
 * and a balance from "account", then fills in the labels. When both price and balance are numbers,
 * it shows either the submit button or the payment panel. Submitting asks the presenter for an
 * order with a pay type. The presenter answers through showAliPay, which runs the Alipay PayTask
 * on a worker thread and posts the result to payHandler so that PayResultActivity opens, or
 * through showWechatPay, which sends a WeChat PayReq and records the order number in AppGlobals.
 */
package com.tortemex.izhiliao.tabmy.mealpay;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.MealListBean;
import com.tortemex.izhiliao.bean.PayAliBean;
import com.tortemex.izhiliao.bean.PayResult;
import com.tortemex.izhiliao.bean.PayWechatBean;
import com.tortemex.izhiliao.config.AppGlobals;
import com.tortemex.izhiliao.tabmain.agreement.AgreementActivity;
import com.tortemex.izhiliao.tabmy.pay.PayActivity;
import com.tortemex.izhiliao.tabmy.payresult.PayResultActivity;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.utils.SystemUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class MealPayActivity extends IfengBaseActivity<MealPayPresenter, MealPayModel> implements MealPayContract.PayView {
 /**
  * The what code of the Message that the Alipay worker thread posts to payHandler.
  */
 private static final int MSG_PAY_RESULT = 1;
 @BindView(R.id.tv_name)
 TextView tv_name;
 @BindView(R.id.tv_meal_num)
 TextView tv_meal_num;
 @BindView(R.id.tv_mealday)
 TextView tv_mealday;
 @BindView(R.id.tv_price)
 TextView tv_price;
 @BindView(R.id.tv_giftcoin)
 TextView tv_giftcoin;
 @BindView(R.id.tv_account)
 TextView tv_account;
 @BindView(R.id.ll_pay)
 LinearLayout ll_pay;
 @BindView(R.id.rb_wechat)
 RadioButton rb_wechat;
 @BindView(R.id.rb_alipay)
 RadioButton rb_alipay;
 @BindView(R.id.tv_submit)
 TextView tv_submit;
 /**
  * 商品信息
  */
 private MealListBean meal;
 private static final int PERMISSION_REQUEST_CODE = 1002;
 /**
  * These are set by showAliPay and showWechatPay and read by openPayResult to pick the order
  * number; each stays null until the presenter answers with that pay type.
  */
 PayAliBean aliPayBean;
 PayWechatBean wechatPayBean;
 /**
  * The worker thread that runs the blocking Alipay payV2 call.
  */
 Thread payThread;

 /**
  * Created on the main thread without a Looper argument, so handleMessage runs on the main thread
  * and can start activities there.
  */
 @SuppressLint("HandlerLeak")
 private Handler payHandler = new Handler() {
  @Override
  public void handleMessage(Message msg) {
   switch (msg.what) {
    case MSG_PAY_RESULT:
     // msg.obj is the Map returned by PayTask.payV2 in showAliPay, and PayResult reads the status
     // and result text out of it.
     PayResult payResult = new PayResult((Map<String, String>) msg.obj);

     String resultInfo = payResult.getResult();
     String resultStatus = payResult.getResultStatus();
// 判断resultStatus 为9000则代表支付成功
     if (TextUtils.equals(resultStatus, "9000")) {
      // Both the success status and every other status lead to openPayResult.
      openPayResult();

     } else {
      openPayResult();
     }
     break;
    default:
     break;
   }
  }
 };
 /**
  * The order number is chosen by whichever radio button is checked now. If the bean for the
  * checked option is null, no orderNo extra is added; from=1 is always added.
  */
 private void openPayResult(){
  Intent intent = new Intent(mContext, PayResultActivity.class);
  if (rb_alipay.isChecked()&&aliPayBean!=null) {
    intent.putExtra("orderNo", aliPayBean.orderNo);
  }else if(rb_wechat.isChecked()&&wechatPayBean!=null){
    intent.putExtra("orderNo",wechatPayBean.orderNo);
  }
  intent.putExtra("from",1);
  startActivity(intent);
 }

 @Override
 protected void setLayout() {
  setView(R.layout.meal_pay, TYPE_HEADER);
  setHeaderBar("");
 }

 @Override
 protected void processData() {
  // processData needs the "meal" extra, because the labels below dereference meal without a null
  // check.
  meal = getIntent().getParcelableExtra("meal");
  // The balance string under "account" is shown as is and compared against the price below.
  String isCombo=getIntent().getStringExtra("account");

  tv_name.setText(meal.title);
  if (!StringUtils2.isEmpty(meal.mealSpreadNum)) {
   tv_meal_num.setText(meal.mealSpreadNum + "");
  }
  if (!StringUtils2.isEmpty(meal.mealDay)) {
   tv_mealday.setText( meal.mealDay + "");
  }
  if (!StringUtils2.isEmpty(meal.price)) {
   // The price is wrapped in an orange font tag followed by a unit character and rendered through
   // Html.fromHtml.
   String price="<font color=\"#FF6600\">" + meal.price + "</font>元";
   tv_price.setText(Html.fromHtml(price));
  }
  if (!StringUtils2.isEmpty(meal.giftCoin)) {
   String coin = "<font color=\"#FF6600\">" + meal.giftCoin + "";
   tv_giftcoin.setText(Html.fromHtml(coin));
  }
  if(!StringUtils2.isEmpty(isCombo)){
   tv_account.setText(isCombo);
  }
  // One of the two controls is chosen only when both strings pass StringUtils2.isNumber; otherwise
  // the layout's own visibility stays. Example: balance 50 and price 30 show tv_submit and hide
  // ll_pay, while balance 20 and price 30 do the reverse.
  if(StringUtils2.isNumber(meal.price)&&StringUtils2.isNumber(isCombo)){

   if(Double.parseDouble(isCombo) >= Double.parseDouble(meal.price)){
    tv_submit.setVisibility(View.VISIBLE);
    ll_pay.setVisibility(View.GONE);
   }else {
    tv_submit.setVisibility(View.GONE);
    ll_pay.setVisibility(View.VISIBLE);
   }
  }
 }
/**
 * One handler serves the five bound views; MealPayActivity_ViewBinding wires it up with debounced
 * listeners.
 */
@OnClick({R.id.tv_submit, R.id.rb_wechat, R.id.rb_alipay, R.id.tv_protocol,R.id.tv_pay})
 protected void onClick(View view){
  switch (view.getId()){
   case R.id.tv_submit:
   {
    // The installed app for the chosen method is checked before any order is requested, and either
    // failure returns early.
    if (rb_alipay.isChecked() && !SystemUtils.isAlipayInstalled(mContext)) {
     this.toast("");
     return;
    }
    if (rb_wechat.isChecked() && !SystemUtils.checkWeChatSupport(mContext)) {
     return;
    }
    if (!rb_wechat.isChecked() && !rb_alipay.isChecked()) {
     this.toast("请选择支付方式");

    } else {
     // Pay type codes sent to the presenter: "3" for WeChat and "1" for Alipay.
     String payType = null;
     if (rb_wechat.isChecked()) {
      payType = "3";
     } else if (rb_alipay.isChecked()) {
      payType = "1";
     }
     // The order is requested only when user info with a non-null agent exists; otherwise the tap
     // does nothing.
     if(mApp.getUserInfo()!=null&&mApp.getUserInfo().agent!=null){
      mPresenter.requestPay(meal.id,payType,null);
     }

    }
   }
    break;
   case R.id.tv_protocol:
   {
    Intent it = new Intent(mContext, AgreementActivity.class);
    it.putExtra("type", 1);
    startActivity(it);
   }
    break;
   // The radio buttons are toggled by hand, so checking one always unchecks the other.
   case R.id.rb_alipay:
    rb_alipay.setChecked(true);
    if(rb_wechat.isChecked()){
     rb_wechat.setChecked(false);
    }
    break;
   case R.id.rb_wechat:
    rb_wechat.setChecked(true);
    if(rb_alipay.isChecked()){
     rb_alipay.setChecked(false);
    }
    break;
   case  R.id.tv_pay:
   {
    startActivity(new Intent(mContext, PayActivity.class));
   }
    break;
  }
}
 private void requestPayPermissions() {
  if ((ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
      || (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
   ActivityCompat.requestPermissions(this,
       new String[]{},
       PERMISSION_REQUEST_CODE);
  }
 }
 /**
  * An empty grantResults, which Android delivers when the request is cancelled, counts as not
  * granted, and so does any denied entry. The loop breaks at the first denial so the toast appears
  * only once.
  */
 @Override
 public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                        int[] grantResults) {
  switch (requestCode) {
   case PERMISSION_REQUEST_CODE:
    boolean isAllGranted = true;
    if (grantResults.length == 0) {
     isAllGranted = false;
     toast("无法获取支付宝 SDK 所需的权限, 请到系统设置开启");
    } else {
     for (int grantResult : grantResults) {
      if (grantResult == PackageManager.PERMISSION_DENIED) {
       isAllGranted = false;
       toast("无法获取支付宝 SDK 所需的权限, 请到系统设置开启");
       break;
      }
     }
    }
    if (isAllGranted) {
     toast("支付宝 SDK 所需的权限已经正常获取");
    }
    break;
   default:
    break;
  }
 }
 @Override
 public void showAliPay(final PayAliBean aliPay) {
  aliPayBean=aliPay;
  // payV2 blocks until the Alipay flow ends, so it runs off the main thread and hands its result
  // map back through payHandler.
  Runnable payRunnable = new Runnable() {

   @Override
   public void run() {
    PayTask alipay = new PayTask(mActivity);
    Map<String, String> result = alipay.payV2(aliPay.aliPay, true);

    Message msg = new Message();
    msg.what = MSG_PAY_RESULT;
    msg.obj = result;
    payHandler.sendMessage(msg);
   }
  };
  payThread = new Thread(payRunnable);
  payThread.start();
 }

 @Override
 public void showWechatPay(PayWechatBean wechatPay) {
  wechatPayBean=wechatPay;
  IWXAPI api = WXAPIFactory.createWXAPI(this, "");
  PayReq req = new PayReq();
  req.appId = wechatPay.appid;
  req.partnerId = wechatPay.partnerid;
  req.prepayId =wechatPay.prepayid;
  // An empty packageValue from the server falls back to "Sign=WXPay".
  if (!StringUtils2.isEmpty(wechatPay.packageValue)) {
   req.packageValue = wechatPay.packageValue;
  } else {
   req.packageValue =  "Sign=WXPay";
  }
  req.nonceStr = wechatPay.noncestr;
  req.timeStamp = wechatPay.timestamp;
  req.sign = wechatPay.sign;
  String appId = "";
  api.registerApp(appId);
  api.sendReq(req);
  // The WeChat order number and a pending action of 1 are stored in AppGlobals; nothing in this
  // class reads them back.
  AppGlobals.pendingUrl= wechatPay.orderNo;
  AppGlobals.pendingAction=1;
 }

 @Override
 protected void onDestroy() {
  super.onDestroy();
  try {
   // Clears any pay result messages still queued, so handleMessage does not open PayResultActivity
   // from them after destruction.
   payHandler.removeCallbacks(payThread);
   payHandler.removeCallbacksAndMessages(null);
  } catch (Exception e) {
   e.printStackTrace();
  }
 }

}

/*
 * Robolectric tests of wallet recharge through PayActivity against the stub server. They cover
 * amount filtering and validation toasts, paying when there are no charge options, the identity
 * gate on the wallet's pay button, and how an order's paid state and WeChat's answer decide the
 * text of PayResultActivity. openPay logs in, makes Alipay appear installed and waits for the
 * option list. payWithAlipay selects Alipay, submits, and returns the result intent the app
 * starts. Orders stay unpaid in the store until WalletRoutes.markPaid is called with their number.
 */
package com.tortemex.izhiliao.tabmy.pay;

import static com.tortemex.izhiliao.AppTestSupport.AGENT;
import static com.tortemex.izhiliao.AppTestSupport.UNVERIFIED_AGENT;
import static com.tortemex.izhiliao.AppTestSupport.app;
import static com.tortemex.izhiliao.AppTestSupport.awaitStarted;
import static com.tortemex.izhiliao.AppTestSupport.latestToast;
import static com.tortemex.izhiliao.AppTestSupport.launch;
import static com.tortemex.izhiliao.AppTestSupport.loginAs;
import static com.tortemex.izhiliao.AppTestSupport.start;
import static com.tortemex.izhiliao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.tortemex.izhiliao.AppTestSupport;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.config.AppGlobals;
import com.tortemex.izhiliao.tabmain.maintab.MainTabActivity;
import com.tortemex.izhiliao.tabmy.account.AccountActivity;
import com.tortemex.izhiliao.tabmy.mydetail.MyDetailActivity;
import com.tortemex.izhiliao.tabmy.payresult.PayResultActivity;
import com.tortemex.izhiliao.tabmy.paysuccess.PaySuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.WalletRoutes;

/**
 * Job: recharge coins from the wallet. Amount rules, the identity gate, and the payment result:
 * Alipay's stand-in never pays, so the order stays unpaid unless test code marks it paid.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    /**
     * Kept to seed and inspect the store and to count the requests it has answered.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
    }

    /** A device app that opens alipays:// links, so the screens take Alipay as installed. */
    public static void installAlipay() {
        // Registers an activity with an ACTION_VIEW filter for the alipays scheme in the shadow
        // package manager, so a query for an app that handles those links finds one.
        ComponentName alipay = new ComponentName("alipay.standin", "alipay.standin.Pay");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("alipays");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(alipay);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(alipay, filter);
    }

    private PayActivity openPay() {
        loginAs(AGENT);
        installAlipay();
        PayActivity pay = start(PayActivity.class);
        RecyclerView options = pay.findViewById(R.id.rv_recycler);
        // Waits until the option at adapter position 2 is bound, which is taken as the options
        // having loaded. paidOrderCreditsTheChosenOptionsCoins later clicks position 1.
        waitUntil(() -> options.getAdapter() != null && options.findViewHolderForAdapterPosition(2) != null);
        return pay;
    }

    private static void click(PayActivity pay, int id) {
        AppTestSupport.click(pay.findViewById(id));
        // An always-true wait, used as a pause after each click before the caller reads a toast or
        // a started intent.
        waitUntil(() -> true);
    }

    /** Submits with Alipay and returns the result screen the app opens. */
    private static Intent payWithAlipay(PayActivity pay) {
        click(pay, R.id.rb_alipay);
        click(pay, R.id.tv_submit);
        return awaitStarted(PayResultActivity.class);
    }

    @Test
    public void amountMustBeGivenAndBetweenOneAndFiveThousand() {
        PayActivity pay = openPay();
        EditText price = pay.findViewById(R.id.et_price);
        click(pay, R.id.rb_alipay);
        click(pay, R.id.tv_submit);
        // With no amount chosen or typed, submitting shows the choose-or-enter toast.
        assertEquals("请选择或输入充值金额", latestToast());

        // The field's input filter refuses a leading 0, so the field stays empty.
        price.setText("0");
        assertEquals("", price.getText().toString());

        // Appending to 500 is refused, both for 5001 and for a long run of digits. Replacing all
        // three digits with 7 is accepted.
        price.setText("500");
        price.append("1");
        assertEquals("500", price.getText().toString());
        price.append("123456789012");
        assertEquals("500", price.getText().toString());
        price.getText().replace(0, 3, "7");
        assertEquals("7", price.getText().toString());

        // Starting from an empty field, a 12-digit number gets past the filter. The range check on
        // submit then rejects it with the 1-5000 toast, and it rejects 6000 the same way.
        price.setText("");
        price.append("123456789012");
        click(pay, R.id.tv_submit);
        assertEquals("请输入1-5000之间的数字", latestToast());

        price.setText("6000");
        click(pay, R.id.tv_submit);
        assertEquals("请输入1-5000之间的数字", latestToast());

        // With a valid amount, choosing WeChat when WeChat is not installed stops at a toast. None
        // of the attempts above adds an order to the store.
        price.setText("100");
        click(pay, R.id.rb_wechat);
        click(pay, R.id.tv_submit);
        assertEquals("请检查您是否安装微信", latestToast());
        assertEquals(0, server.store.list("orders").size());
    }

    @Test
    public void anAmountCanBePaidWithoutChargeOptions() {
        // Empties the store's chargeOptions array in place before the screen loads, removing from
        // the front until no element is left.
        JsonArray options = server.store.list("chargeOptions");
        while (options.size() > 0) {
            options.remove(0);
        }
        loginAs(AGENT);
        installAlipay();
        PayActivity pay = start(PayActivity.class);
        // Waits for the single charge/index request, so the screen has loaded its empty option
        // list before the amount is typed.
        waitUntil(() -> server.answered("charge/index") == 1);
        pay.<EditText>findViewById(R.id.et_price).setText("100");
        payWithAlipay(pay);
        assertEquals(1, server.store.list("orders").size());
    }

    @Test
    public void rechargeIsBehindTheIdentityGate() {
        loginAs(UNVERIFIED_AGENT);
        AccountActivity wallet = start(AccountActivity.class);
        // The test waits until tv_pay is shown before clicking it. As the unverified agent, the
        // click brings up the gate's dialog, and confirming it opens the profile.
        waitUntil(() -> wallet.findViewById(R.id.tv_pay).isShown());
        AppTestSupport.click(wallet.findViewById(R.id.tv_pay));
        AppTestSupport.clickInLatestDialog(R.id.tv_confirm);
        awaitStarted(MyDetailActivity.class);
    }

    @Test
    public void unpaidOrderLeadsToTheUnpaidResult() {
        PayActivity pay = openPay();
        pay.<EditText>findViewById(R.id.et_price).setText("1000");
        // Typing 1000 must show 150 gift coins, so the gift follows the typed amount without any
        // option being picked.
        waitUntil(() -> "150".equals(pay.tv_giftcoin.getText().toString()));
        Intent result = payWithAlipay(pay);
        // The result intent carries from = 3.
        assertEquals(3, result.getIntExtra("from", 0));

        PayResultActivity screen = (PayResultActivity) launch(result);
        TextView state = screen.findViewById(R.id.tv_result);
        waitUntil(() -> "待支付!".equals(state.getText().toString()));
        assertEquals("返回重新充值", screen.<TextView>findViewById(R.id.tv_action).getText().toString());
        // An unpaid order leaves the agent's coin balance at 120, the same balance that becomes
        // 620 in the paid test.
        assertEquals(120, server.store.find("wallets", "agentId", "10001").get("coin").getAsInt());
    }

    @Test
    public void weChatsAnswerOpensTheResultOfThePendingOrder() {
        PayActivity pay = openPay();
        // WeChat can't be installed here: the presenter sends the WeChat order as tv_submit does.
        pay.mPresenter.submitOrder(null, "3", "100");
        // Waits until exactly one order exists and AppGlobals.pendingUrl equals its orderNo. That
        // is the pending order the answer below must lead to.
        waitUntil(() -> server.store.list("orders").size() == 1 && AppGlobals.pendingUrl.equals(
                server.store.list("orders").get(0).getAsJsonObject().get("orderNo").getAsString()));
        // WeChat answers the app's callback screen through its SDK's channel.
        PayResp answer = new PayResp();
        // A user-cancel answer must still lead to the result screen, which shows the unpaid order
        // as 待支付!.
        answer.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = "com.tortemex.izhiliao.wxapi.WXPayEntryActivity";
        args.bundle = new Bundle();
        answer.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // send starts the target activity named in args. nextStarted returns that intent, and
        // launch runs WXPayEntryActivity with it.
        MMessageActV2.send(app(), args);
        launch(AppTestSupport.nextStarted());

        PayResultActivity screen = (PayResultActivity) launch(awaitStarted(PayResultActivity.class));
        waitUntil(() -> "待支付!".equals(screen.<TextView>findViewById(R.id.tv_result).getText().toString()));
    }

    @Test
    public void paidOrderCreditsTheChosenOptionsCoins() {
        PayActivity pay = openPay();
        RecyclerView options = pay.findViewById(R.id.rv_recycler);
        AppTestSupport.click(options.findViewHolderForAdapterPosition(1).itemView);
        Intent result = payWithAlipay(pay);
        // Marks the order paid in the store before the result screen asks about it.
        WalletRoutes.markPaid(server.store, result.getStringExtra("orderNo"));

        PayResultActivity screen = (PayResultActivity) launch(result);
        TextView action = screen.findViewById(R.id.tv_action);
        waitUntil(() -> "返回我的钱包".equals(action.getText().toString()));
        assertEquals("支付成功!", screen.<TextView>findViewById(R.id.tv_result).getText().toString());
        AppTestSupport.click(action);
        waitUntil(pay::isFinishing);

        AccountActivity wallet = start(AccountActivity.class);
        // Paying option 1 takes the balance from 120 to 620, that is 500 coins, and shows 70 as
        // the gift balance.
        waitUntil(() -> "620".equals(wallet.<TextView>findViewById(R.id.tv_coin).getText().toString()));
        assertEquals("70", wallet.<TextView>findViewById(R.id.tv_coingift).getText().toString());
    }

    @Test
    public void paySuccessScreenOpensTheListingsTab() {
        loginAs(AGENT);
        PaySuccessActivity success = start(PaySuccessActivity.class);
        AppTestSupport.click(success.findViewById(R.id.tv_house));
        // tv_house must start MainTabActivity with index 1.
        assertEquals(1, awaitStarted(MainTabActivity.class).getIntExtra("index", 0));
    }
}

package com.tortemex.izhiliao.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tortemex.izhiliao.core.WeChatShare;
import com.tortemex.izhiliao.tabmy.payresult.PayResultActivity;

/**
 * WeChat's pay callback screen: WeChat starts it with its answer to a PayReq, which the SDK hands
 * to this handler; the pay response opens the result of the order PayActivity/MealPayActivity keep
 * in AppGlobals.pendingUrl/pendingAction (PayResultActivity reads them without an orderNo).
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, WeChatShare.APP_ID).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            startActivity(new Intent(this, PayResultActivity.class));
        }
    }
}

package com.tortemex.izhiliao.tabhome.sysnotice;

import com.tortemex.izhiliao.config.AppGlobals;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;

/**
 * 消息通知
 */
public class NoticePresenter extends NoticeContract.Presenter implements ResponseListener {

    String type;

    @Override
    protected void markRead(String type) {
        this.type = type;
        mRxManager.add(mModel.markRead(type).subscribe(new ResultSubscriber(this, "UPDATEMSGREAD")));
    }

    @Override
    public void onResponse(String requestCode, String data) {
        mView.dismissLoading();
        mView.toast("标记成功");

        switch (type) {
            case "1":
                AppGlobals.selectedTab = 0;
                break;
            case "2":
                AppGlobals.selectedCity = 0;
                break;
            case "3":
                AppGlobals.selectedArea = 0;
                break;
        }

        mView.onMarkReadSuccess();
    }

    @Override
    public void onFailure(String requestCode, String msg) {
        mView.dismissLoading();
        mView.showErrorToast(msg);
    }
}

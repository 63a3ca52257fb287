package com.tortemex.izhiliao.tabhome.sysnoticefg;

import com.tortemex.izhiliao.adapter.NoticeRecyclerAdapter;
import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.NoticeBean;

import java.util.List;

import rx.Observable;

/**
 * 系统通知
 */
public interface SysNoticeContract {
    abstract class Presenter extends BasePresenter<SysNoticeContract.Model, SysNoticeContract.SysNoticeView> {

        @Override
        public void onStart() {

        }

        protected abstract void loadList(String type);// 刷新列表

        protected abstract void fetchNotices(String type, String page, String rowPage);// 系统通知
    }

    interface SysNoticeView extends BaseView {
        void showEmpty();

        void showNotices(List<NoticeBean> notices);

        NoticeRecyclerAdapter getAdapter();

        void stopRefresh();

        void updateUnreadBadge();
    }

    interface Model extends BaseModel {
        /**
         * 消息通知
         */
        Observable<Result> fetchNotices(String type, String page, String rows);
    }
}

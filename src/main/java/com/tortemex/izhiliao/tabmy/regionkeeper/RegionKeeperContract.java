package com.tortemex.izhiliao.tabmy.regionkeeper;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.KeeperResultBean;
import com.tortemex.izhiliao.bean.SeneschalObj;

import java.util.List;

import rx.Observable;

/**
 * The model returns raw Result streams. The presenter parses them and drives the view.
 */
public interface RegionKeeperContract {
    interface Model extends BaseModel {
        Observable<Result> fetchList(String userId, String fastsValue);

        Observable<Result> saveKeeper(String userId, String houseId, String name, String money);

        /**
         * bdt and ddt are forwarded unchanged to the balance request.
         */
        Observable<Result> fetchBalance(String userId, String houseId, String bdt, String ddt, String fastsValue);
    }

    interface RegionKeeperView extends BaseView {
        void showList(SeneschalObj obj);

        void showBalance(List<String> res);

        void showSaveResult(KeeperResultBean res);
    }

    abstract class Presenter extends BasePresenter<Model, RegionKeeperView> {

        /**
         * Nothing loads on start. Requests only happen through the abstract methods below.
         */
        @Override
        public void onStart() {

        }

        protected abstract void loadList(String userId, String fastsValue);

        protected abstract void loadBalance(String userId, String houseId, String bdt, String ddt, String fastsValue);

        protected abstract void saveKeeper(String userId, String houseId, String name, String money);
    }
}

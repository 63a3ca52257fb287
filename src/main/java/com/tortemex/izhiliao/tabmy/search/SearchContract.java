/*
 * Declares the three roles of the search screen: the view that shows the result list, the
 * presenter it calls with an id and a keyword, and the model that turns the same arguments into an
 * Observable of Result.
 */
package com.tortemex.izhiliao.tabmy.search;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.IdNameBean;

import java.util.List;

import rx.Observable;

public interface SearchContract {

    interface SearchResultView extends BaseView {

        void showResults(List<IdNameBean> list);
    }

    abstract class Presenter extends BasePresenter<Model, SearchResultView> {
        /**
         * Nothing is loaded on start; a search runs only when the view calls one of the two
         * methods.
         */
        @Override
        public void onStart() {
        }

        protected abstract void searchCompanies(String cityId, String keyword);

        protected abstract void searchBranches(String companyId, String keyword);
    }

    interface Model extends BaseModel {

        Observable<Result> searchCompanies(String cityId, String keyword);

        Observable<Result> searchBranches(String companyId, String keyword);
    }
}

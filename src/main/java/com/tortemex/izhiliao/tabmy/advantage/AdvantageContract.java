/*
 * Declares the personal-advantage roles: a model that sends the nine auth fields as one request, a
 * view that can store the accepted text, and a presenter whose submitAuth starts that request.
 */
package com.tortemex.izhiliao.tabmy.advantage;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;

import rx.Observable;

public interface AdvantageContract {

    interface Model extends BaseModel {
        Observable<Result> requestAuth(String name, String locationId, String areaId, String idcard, String visitingCard,
                                       String portrait, String branchId, String jobInformation, String personalAdvantage);
    }


    interface  AdvantageView extends BaseView{

        void saveAdvantage();
    }


    abstract class Presenter extends BasePresenter<Model,AdvantageView>
    {
        /**
         * No work on start; the request runs only when the activity's confirm handler calls
         * submitAuth.
         */
        @Override
        public void onStart() {

        }

        protected abstract void submitAuth(String name, String locationId, String areaId, String idcard, String visitingCard,
                                           String portrait, String branchId, String jobInformation, String personalAdvantage);
    }
}

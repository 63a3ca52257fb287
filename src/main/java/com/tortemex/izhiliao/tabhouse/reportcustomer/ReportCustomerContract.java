/*
 * Declares the roles of the report submission. The model sends the house ids, name, mobile number
 * and gender as one Observable call, and the view shows the protection entries. The presenter base
 * leaves onStart empty, so a submission starts only when the view calls submitReport.
 */
package com.tortemex.izhiliao.tabhouse.reportcustomer;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.ReportRemainBean;

import java.util.List;

import rx.Observable;

public interface ReportCustomerContract {

    interface IModel extends BaseModel {
        Observable<Result> submitReport(String houseIds, String name, String mobile, String sex);
    }

    interface ReportCustomerView extends BaseView{
        void showRemainList(List<ReportRemainBean> data);
    }

    abstract class Presenter extends BasePresenter<IModel, ReportCustomerView>{
        protected abstract void submitReport(String houseIds, String name, String mobile, String sex);

        @Override
        public void onStart() {

        }
    }
}

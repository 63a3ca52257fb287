/*
 * Declares the detail screen's MVP roles: a Presenter tied to a Model and a MyDetailView through
 * BasePresenter, the callbacks the view must provide, and the Model's network calls. Each
 * presenter operation has a Model counterpart that returns an rx Observable of Result and takes
 * the same parameters in the same order. This lets the presenter pass its arguments straight
 * through.
 */
package com.tortemex.izhiliao.tabmy.mydetail;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;

import rx.Observable;

public interface MyDetailContract {
	abstract class Presenter extends BasePresenter<Model, MyDetailView> {
		/**
		 * Left empty, so nothing loads when the presenter starts; loadDetail has to be called
		 * explicitly.
		 */
		@Override
		public void onStart() {

		}

		protected abstract void loadDetail();

		protected abstract void uploadImage(String filename);

		protected abstract void updateDetail(String realName, String cityId, String locationId, String areaId, String companyId, String idcard, String visitingCard, String portrait, String branchId, String jobInformation, String advantage);

		/**
		 * Same as updateDetail without cityId and companyId. Parameter order must match Model
		 * and the API call.
		 */
		protected abstract void updateAuthAlter(String realName, String locationId, String areaId, String idcard, String visitingCard, String portrait, String branchId, String jobInformation, String advantage);
	}

	interface MyDetailView extends BaseView{
        /**
         * Takes no data. The presenter stores the fetched MyBean on MyApplication before calling
         * this, so implementations read the bean from there.
         */
        void showDetail();

        void showImage(String url);

        // Shows the server's message after an update request
        void showMessage(String msg);
	}

	interface Model extends BaseModel{
		Observable<Result> fetchDetail();

		Observable<Result> uploadImage(String filename);

		Observable<Result> updateDetail(String realName, String cityId, String locationId, String areaId, String companyId, String idcard, String visitingCard, String portrait, String branchId, String jobInformation, String advantage);

		Observable<Result> updateAuthAlter(String realName, String locationId, String areaId, String idcard, String visitingCard, String portrait, String branchId, String jobInformation, String advantage);
	}
}

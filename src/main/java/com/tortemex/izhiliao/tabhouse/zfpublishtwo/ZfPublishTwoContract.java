/*
 * Declares the contract for the second publish step: a model that returns an Observable of
 * template results for a type, an empty view, and a presenter that must implement template
 * loading.
 */
package com.tortemex.izhiliao.tabhouse.zfpublishtwo;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;

import rx.Observable;

public interface ZfPublishTwoContract {
	interface Model extends BaseModel {

		Observable<Result> fetchTemplates(String templateType);
    }

	interface ZfPublishTwoView extends BaseView {
		
    }

    abstract class Presenter extends BasePresenter<Model, ZfPublishTwoView> {

    	/**
    	 * The empty body means starting this presenter triggers no work by itself.
    	 */
    	@Override
		public void onStart() {
			
		}

		protected abstract void loadTemplates(String templateType);
    }
}

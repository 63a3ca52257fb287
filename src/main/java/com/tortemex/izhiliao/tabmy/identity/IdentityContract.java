/*
 * Ties the upload flow together: the activity calls the presenter's uploadImage, the presenter
 * runs the model's Observable request, and the resulting image URL comes back through
 * onImageUploaded.
 */
package com.tortemex.izhiliao.tabmy.identity;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;

import rx.Observable;

public interface IdentityContract {

    interface Model extends BaseModel {
        Observable<Result> uploadImage(String imgPath);
    }

    /**
     * onStart does nothing; work starts only from uploadImage.
     */
    abstract class Presenter extends BasePresenter<Model, IdentityView> {
        @Override
        public void onStart() {

        }

        protected abstract void uploadImage(String imgPath);
    }

    interface IdentityView extends BaseView {
        void onImageUploaded(String imgPath);
    }
}

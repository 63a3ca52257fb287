/*
 * Declares the phone-rebind roles: a Model that returns Rx observables for sending a code and
 * rebinding, a view told when either succeeds, and an abstract presenter tying the two together.
 */
package com.tortemex.izhiliao.tabmy.phoneupdate;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;

import rx.Observable;

public interface PhoneUpdateContract {

    interface Model extends BaseModel {
        Observable<Result> requestCode(String phone);

        Observable<Result> bindPhone(String mobile, String code);
    }

    interface PhoneUpdateView extends BaseView {
        void onCodeSent();
        void onPhoneChanged();
    }

    abstract class Presenter extends BasePresenter<Model, PhoneUpdateView> {

        /**
         * Nothing happens on start; the activity's button handlers start the requests.
         */
        @Override
        public void onStart() {

        }

        protected abstract void sendCode(String phone);

        protected abstract void changePhone(String mobile, String code);
    }

}

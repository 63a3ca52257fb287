/*
 * Declares the model, view and presenter roles that belong together for this package's publish
 * screen, and the presenter's BasePresenter type arguments tie it to this Model and
 * EsfPublishView. Model calls return rx Observables of Result. View methods receive the tag and
 * loupan lists and expose a ScrollView and a Context. The presenter declares request actions and
 * picker bindings that attach to a TextView and report back through EsfPublishPresenter's
 * ConfirmCallback or InputCallback.
 */
package com.tortemex.izhiliao.tabhouse.esfpublish;

import android.content.Context;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.LoupanBean;
import com.tortemex.izhiliao.bean.TagBean;

import java.util.List;

import rx.Observable;

public interface EsfPublishContract {

    interface Model extends BaseModel {
        Observable<Result> fetchTags();
        Observable<Result> uploadImage(String path);
        Observable<Result> searchLoupan(String keyword, String siteId);
        Observable<Result> fetchTemplate(String name);
    }

    interface EsfPublishView extends BaseView {
        void showTags(List<TagBean> tagList);
        void showLoupanList(List<LoupanBean> list);
        ScrollView getScrollView();
        Context getContext();
    }

    /**
     * The range binders take intDigits and decimalDigits, while the single binders take one
     * length. The Option variants report through InputCallback instead of ConfirmCallback.
     */
    abstract class Presenter extends BasePresenter<Model, EsfPublishView> {
        protected abstract void closePublish();
        protected abstract void uploadImage(String path);
        protected abstract void searchLoupan(String keyword, String siteId);
        /**
         * The range pickers keep the input to intDigits integer and decimalDigits decimal places.
         */
        protected abstract void bindRangePicker(String title, String unit, int intDigits, int decimalDigits, TextView textView, EsfPublishPresenter.ConfirmCallback callback);
        protected abstract void bindRangeOptionPicker(String title, String unit, int intDigits, int decimalDigits, TextView textView, EsfPublishPresenter.InputCallback callback);
        protected abstract void bindSinglePicker(String title, String unit, int length, TextView textView, EsfPublishPresenter.ConfirmCallback callback);
        protected abstract void bindSingleOptionPicker(String title, String unit, int length, TextView textView, EsfPublishPresenter.InputCallback callback);
        /**
         * This binder takes a fixed options array in place of any digit or length limit.
         */
        protected abstract void bindListPicker(String title, String[] options, TextView textView, EsfPublishPresenter.InputCallback callback);
        protected abstract void loadTags();
        /**
         * template is passed through as given.
         */
        protected abstract void loadTemplate(String template);
    }
}

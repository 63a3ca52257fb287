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

/**
 * Model, view and presenter roles for the publish screen.
 */
public interface EsfPublishContract {

    interface Model extends BaseModel {
        Observable<Result> fetchTags();
        Observable<Result> uploadImage(String path);
        Observable<Result> searchLoupan(String keyword, String siteId);
        Observable<Result> fetchTemplate(String name);
    }

    /**
     * Exposes the view's scroll container and context to the presenter.
     */
    interface EsfPublishView extends BaseView {
        void showTags(List<TagBean> tagList);
        void showLoupanList(List<LoupanBean> list);
        ScrollView getScrollView();
        Context getContext();
    }

    abstract class Presenter extends BasePresenter<Model, EsfPublishView> {
        protected abstract void closePublish();
        protected abstract void uploadImage(String path);
        protected abstract void searchLoupan(String keyword, String siteId);
        /**
         * The range pickers take maxVal before minVal, so callers must pass them in that order.
         */
        protected abstract void bindRangePicker(String key, String title, int maxVal, int minVal, TextView textView, EsfPublishPresenter.ConfirmCallback callback);
        protected abstract void bindRangeOptionPicker(String key, String title, int maxVal, int minVal, TextView textView, EsfPublishPresenter.InputCallback callback);
        protected abstract void bindSinglePicker(String value, String title, int step, TextView textView, EsfPublishPresenter.ConfirmCallback callback);
        protected abstract void bindSingleOptionPicker(String value, String title, int step, TextView textView, EsfPublishPresenter.InputCallback callback);
        /**
         * Picks one entry from options and shows it in textView.
         */
        protected abstract void bindListPicker(String title, String[] options, TextView textView, EsfPublishPresenter.InputCallback callback);
        protected abstract void loadTags();
        /**
         * template is passed through as given.
         */
        protected abstract void loadTemplate(String template);
    }
}

/*
 * Declares the model, view and presenter roles for the rental publish form. The model returns rx
 * Observables of Result for searching loupans by keyword and site, loading tags and uploading an
 * image path. The view exposes its context and scroll root, and displays search results and the
 * two tag lists. The presenter is tied to both through BasePresenter and declares closing,
 * uploading, searching, tag loading and the picker dialogs.
 */
package com.tortemex.izhiliao.tabhouse.zfpublish;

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

public interface ZfPublishContract {
    interface Model extends BaseModel {
        Observable<Result> searchLoupan(String keyword, String siteId);

        Observable<Result> fetchTags();

        Observable<Result> uploadImage(String path);
    }

    interface ZfPublishView extends BaseView {

        Context getContext();

        ScrollView getScrollRoot();

        void showLoupans(List<LoupanBean> beans);

        void showTags(List<TagBean> beans);

        void showSupportTags(List<TagBean> beans);
    }

    abstract class Presenter extends BasePresenter<Model, ZfPublishView> {

        protected abstract void closePublish();

        protected abstract void uploadImage(String path);

        protected abstract void searchLoupan(String keyword, String siteId);

        /**
         * Each picker gets the TextView that shows the chosen value and a callback type from
         * ZfPublishPresenter; showOptionPicker alone takes ValidatedCallback instead of
         * InputCallback.
         */
        protected abstract void showRangePicker(String leftName, String rightName, int leftLowerLimit, int rightUpperLimit, String measureDesc, TextView child,
                                                ZfPublishPresenter.InputCallback inputCallback);

        protected abstract void showOptionPicker(String title, String optionName, int upperLimit, String measureDesc, TextView child, ZfPublishPresenter.ValidatedCallback inputCallback);

        protected abstract void showOptionPickerWithTag(String title, String optionName, int upperLimit, String measureDesc, TextView child, ZfPublishPresenter.InputCallback inputCallback);

        protected abstract void showArrayPicker(String title, String[] array, TextView child, ZfPublishPresenter.InputCallback inputCallback);

        protected abstract void loadTags();
    }
}

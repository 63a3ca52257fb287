/*
 * Defines a presenter whose onStart does nothing, plus a view and a model with no members, for
 * TopAllActivity.
 */
package com.tortemex.izhiliao.tabhouse.topall;

import com.tortemex.izhiliao.base.BaseModel;
import com.tortemex.izhiliao.base.BasePresenter;
import com.tortemex.izhiliao.base.BaseView;

public interface TopAllContract {

    abstract class Presenter extends BasePresenter<Model, TopAllView> {

        @Override
        public void onStart() {
        }
    }

    interface TopAllView extends BaseView {

    }

    interface Model extends BaseModel {

    }
}

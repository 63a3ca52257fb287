/*
 * Base for presenters. setVM stores the view and model and then calls onStart, so subclass start
 * logic can use both. onDestroy releases the RxEventHub subscriptions and drops the view
 * reference.
 */
package com.tortemex.izhiliao.base;

import com.tortemex.izhiliao.core.RxEventHub;
import com.tortemex.izhiliao.utils.AppConfig;

public abstract class BasePresenter<M, V> {
    public V mView;
    public M mModel;
    public RxEventHub mRxManager = new RxEventHub();

    public void setVM(V v, M m) {
        this.mView = v;
        this.mModel = m;
        this.onStart();
    }

    protected abstract void onStart();

    public void onDestroy() {
        mRxManager.release();
        if (mView != null){
            AppConfig.logInfo("super:onDestroy:"+mView.getClass().getSimpleName());
            mView = null;
            System.gc();
        }
    }
}

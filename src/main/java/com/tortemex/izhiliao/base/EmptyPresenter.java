/*
 * Presenter with an empty onStart, typed to EmptyModel and EmptyView.
 */
package com.tortemex.izhiliao.base;

/**
 * Presenter空实现
 */
public class EmptyPresenter extends BasePresenter<EmptyModel, EmptyView> {
    @Override
    protected void onStart() {
    }
}

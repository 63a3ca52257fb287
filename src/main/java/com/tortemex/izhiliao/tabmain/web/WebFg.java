/*
 * A fragment with the empty presenter and model: setLayout returns layout id 0, and processData
 * does nothing.
 */
package com.tortemex.izhiliao.tabmain.web;

import com.tortemex.izhiliao.base.BaseFragment;
import com.tortemex.izhiliao.base.EmptyModel;
import com.tortemex.izhiliao.base.EmptyPresenter;

public class WebFg extends BaseFragment<EmptyPresenter, EmptyModel> {

    @Override
    protected int setLayout() {
        return 0;
    }

    @Override
    protected void processData() {

    }



}

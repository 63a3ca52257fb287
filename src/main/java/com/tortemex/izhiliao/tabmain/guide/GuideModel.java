/*
 * Implements the guide model contract; its only method, fetchGuide, returns null for any value.
 */
package com.tortemex.izhiliao.tabmain.guide;

import com.tortemex.izhiliao.base.Result;

import rx.Observable;

/**
 * desc   : 引导页
 */
public class GuideModel implements GuideContract.Model {
    @Override
    public Observable<Result> fetchGuide(String value) {
        return null;
    }
}

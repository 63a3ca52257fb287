package com.tortemex.izhiliao.adapter;

import android.content.Context;

import java.util.List;

/** The list of SlidePopupWindow: the popup pickers' single-choice list. */
public class PwCenterAdapter extends PopupWindowAdapter {
    public PwCenterAdapter(Context context, List<String> list) {
        super(context, list);
    }
}

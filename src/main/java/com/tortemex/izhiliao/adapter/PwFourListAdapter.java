package com.tortemex.izhiliao.adapter;

import android.content.Context;

import java.util.List;

/** A column of FourListPopupWindow: the popup pickers' single-choice list. */
public class PwFourListAdapter extends PopupWindowAdapter {
    public PwFourListAdapter(Context context, List<String> list) {
        super(context, list);
    }
}

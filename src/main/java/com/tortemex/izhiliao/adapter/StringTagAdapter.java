/*
 * Turns each string of the list into a tag of the flexbox layout by building a StringTagView on
 * the inherited context.
 */
package com.tortemex.izhiliao.adapter;

import android.content.Context;

import com.tortemex.izhiliao.view.StringTagView;

import java.util.List;

import zhouyou.flexbox.adapter.TagAdapter;

/**
 * Tags of plain strings (the search history), one StringTagView each.
 */
public class StringTagAdapter extends TagAdapter<StringTagView, String> {

    public StringTagAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    protected StringTagView addTag(String item) {
        // The item is not read here, and each call builds a new view instead of reusing one.
        return new StringTagView(context);
    }
}

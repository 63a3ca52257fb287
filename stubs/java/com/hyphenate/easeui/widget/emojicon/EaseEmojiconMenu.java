package com.hyphenate.easeui.widget.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * Stand-in for EaseUI's emoji menu (the EaseUI kit at the version the code uses is not served): a
 * grid of the emoji of the groups added; a tap hands the emoji to the input menu.
 */
public class EaseEmojiconMenu extends GridView {
    private final ArrayAdapter<String> adapter;

    public EaseEmojiconMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        setAdapter(adapter);
    }

    public void addEmojiconGroup(EaseEmojiconGroupEntity group) {
        adapter.addAll(group.getEmojiconList());
    }

    public void setEmojiconListener(Consumer<String> listener) {
        setOnItemClickListener((parent, view, position, id) -> listener.accept(adapter.getItem(position)));
    }
}

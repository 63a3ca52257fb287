/*
 * Displays a list of strings as plain tag labels, one text_tag row per string, with no click
 * handling. onCreateViewHolder and onBindViewHolder pass to createTagHolder and bindTagHolder,
 * which inflate the row and set its text from items at that position.
 */
package com.tortemex.izhiliao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortemex.izhiliao.R;

import java.util.List;

public class TagRecyclerAdapter extends RecyclerView.Adapter{

    /**
     * Read directly by getItemCount and bindTagHolder with no null check, so it must be a list
     * before the RecyclerView asks for rows.
     */
    List<String> items;
    LayoutInflater inflater;
    Context context;

    public TagRecyclerAdapter(Context context, List<String> items) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTagHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTagHolder((TagHolder)holder, position);
    }

    public TagHolder createTagHolder(ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.text_tag, parent, false);
        TagHolder holder = new TagHolder(view);
        return holder;
    }

    public void bindTagHolder(TagHolder holder, int position){
        String text = items.get(position);
        holder.tv_tag.setText(text);

    }

    @Override
    public int getItemCount() {
        // The size is read on each layout pass, so outside changes to items show only after a
        // notify call.
        return items.size();
    }

    public static class TagHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_tag)
        TextView tv_tag;

        public TagHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

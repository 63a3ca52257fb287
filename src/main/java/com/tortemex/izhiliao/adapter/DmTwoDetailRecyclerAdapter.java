/*
 * Shows a read-only list of pictures, each row an image loaded from the picture's imgPath with a
 * placeholder. The adapter holds the list it was given, so the row count follows that list's
 * current size, and callers must notify the adapter after changing it.
 */
package com.tortemex.izhiliao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.bean.Picture;
import com.tortemex.izhiliao.core.GlideHelper;

import java.util.List;

public class DmTwoDetailRecyclerAdapter extends RecyclerView.Adapter {
    LayoutInflater inflater;
    Context context;
    List<Picture> pictures;

    public DmTwoDetailRecyclerAdapter(Context context, List<Picture> pictures){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.pictures = pictures;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.dm_two_item,parent,false);
        return new TwoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
        TwoViewHolder holder = (TwoViewHolder) holder1;
        // Position indexes straight into pictures, so it must stay below getItemCount.
        String url = pictures.get(position).imgPath;
        GlideHelper.loadWithPlaceholder(context,url,holder.iv_img,R.mipmap.bg_small);
    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }

    static class TwoViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_img)
        ImageView iv_img;

        public TwoViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills iv_img through the matching TwoViewHolder_ViewBinding class;
            // if dm_two_item lacks the view, binding throws.
            ButterKnife.bind(this,itemView);
        }
    }
}

/*
 * Shows a list of pictures with checkboxes and caps how many can be selected at once at
 * maxSelected. Binding loads each image through GlideHelper and copies the picture's isChecked
 * flag onto the checkbox. Once the selection list is full, it dims and disables the unchecked
 * rows. The click listener set at bind time updates isChecked and selectedPictures. Near the limit
 * it rebinds the whole list, so every row works out its enabled state again.
 */
package com.tortemex.izhiliao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.bean.Picture;
import com.tortemex.izhiliao.core.GlideHelper;

import java.util.ArrayList;
import java.util.List;

public class DmHomeRecyclerAdapter extends RecyclerView.Adapter {
    Context context;
    LayoutInflater inflater;
    public List<Picture> pictures;
    int maxSelected = 6;
    /**
     * Starts empty and changes only through checkbox clicks; its size drives every limit check.
     */
    List<Picture> selectedPictures;

    public DmHomeRecyclerAdapter(Context context, List<Picture> pictures) {
        this.context = context;
        this.pictures = pictures;
        this.inflater = LayoutInflater.from(context);
        this.selectedPictures = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,int viewType) {
        View view = inflater.inflate(R.layout.dm_home_item,parent,false);
        return new DmHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
        Picture picture = pictures.get(position);
        DmHolder holder = (DmHolder) holder1;
        GlideHelper.loadWithPlaceholder(this.context,picture.imgPath,holder.iv_img,R.mipmap.bg_small);
        holder.cb_check.setChecked(picture.isChecked);
        // With maxSelected at its default of 6 and six selected, checked rows stay at alpha 250
        // and stay usable, while unchecked rows drop to 150 and are disabled.
        if (selectedPictures.size() >= maxSelected) {
            if (picture.isChecked) {
                holder.iv_img.setImageAlpha(250);
                holder.cb_check.setEnabled(true);
            } else {
                holder.iv_img.setImageAlpha(150);
                holder.cb_check.setEnabled(false);
            }
        } else {
            holder.iv_img.setImageAlpha(250);
            holder.cb_check.setEnabled(true);
        }

        holder.cb_check.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                boolean checked = holder.cb_check.isChecked();
                // && binds tighter than ||, so unchecking is always recorded, while checking is
                // recorded only when fewer than maxSelected pictures are selected.
                if (checked && selectedPictures.size() < maxSelected || !checked) {
                    picture.isChecked = checked;
                    if(checked){
                        selectedPictures.add(picture);
                    }else{
                        // remove drops the first entry equal to picture.
                        selectedPictures.remove(picture);
                    }
                }
                // Rebind all items near the limit so unchecked ones get disabled or re-enabled
                if (selectedPictures.size() >= maxSelected - 1) {
                    notifyDataSetChanged();
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return pictures.size();
    }

    static class DmHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.cb_check)
        CheckBox cb_check;
        public DmHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

/*
 * Manages a list of picked pictures followed by an add tile, and lets the user delete a picture or
 * make one the cover. Rows below pictures.size() show a picture with delete and cover controls.
 * The extra row after them is an empty tile whose click goes to AddClickListener. Deleting the
 * cover picture also clears coverPicture and the separate coverView. Choosing a cover in
 * CoverDialog moves that picture to the front, stores it in coverPicture and loads it into
 * coverView. getPictures returns the list this adapter edits.
 */
package com.tortemex.izhiliao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.bean.Picture;
import com.tortemex.izhiliao.core.GlideHelper;
import com.tortemex.izhiliao.view.dialog.CoverDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class PicAddRecyclerAdapter extends RecyclerView.Adapter<PicAddRecyclerAdapter.PicHolder> {
    private final LayoutInflater inflater;
    private Context context;
    private List<Picture> pictures;
    private int maxCount;
    /**
     * Because this field is static, one cover is shared by every instance of the adapter. It stays
     * set until clearCover runs or that picture is deleted.
     */
    public static Picture coverPicture;
    /**
     * This image view lies outside the list and shows the chosen cover. It is emptied when the
     * cover picture is deleted.
     */
    private ImageView coverView;
    public AddClickListener listener;


    @Override
    public PicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(PicHolder holder, int position) {
        bindHolder(holder, position);
    }

    public List<Picture> getPictures() {
        return pictures;
    }


    public Picture getCoverPicture() {
        return coverPicture;
    }

    public void clearCover() {
        coverPicture = null;
    }

    /** Shows the pictures list again after it was added to. */
    public void refresh() {
        notifyDataSetChanged();
    }

    public PicAddRecyclerAdapter(Context context, ImageView coverView, List<Picture> pictures, int maxCount) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.coverView = coverView;
        this.maxCount = maxCount;
        this.pictures = pictures;
    }

    public PicHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.house_pic_item, parent, false);
        PicHolder holder = new PicHolder(view);
        return holder;
    }

    public void bindHolder(PicHolder holder, int position) {
        // Positions past the pictures belong to the add tile. getItemCount adds that tile only
        // while the count differs from maxCount.
        if (position < pictures.size()) {
            final Picture picture = pictures.get(position);
            GlideHelper.loadWithPlaceholder(context, picture.imgPath, holder.iv_pic, R.mipmap.bg_small);

            holder.iv_del.setVisibility(View.VISIBLE);
            holder.tv_cover_set.setVisibility(View.VISIBLE);
            // An alpha of 50 out of 255 makes the label's background mostly transparent.
            holder.tv_cover_set.getBackground().setAlpha(50);

            holder.iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    pictures.remove(picture);
                    // The comparison is by identity, so only the exact object chosen as cover
                    // clears the cover.
                    if (coverPicture == picture) {
                        coverPicture = null;
                        coverView.setImageDrawable(null);
                    }
                    notifyDataSetChanged();
                }
            });

            holder.iv_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(final View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    final CoverDialog dialog = new CoverDialog(context);
                    dialog.show();
                    GlideHelper.loadWithPlaceholder(context, picture.imgPath, dialog.coverImage, R.mipmap.bg_big);
                    dialog.setButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            // Removing and then inserting at index 0 moves the picture to the
                            // front without duplicating it: with [A, B, C] and B chosen, the list
                            // becomes [B, A, C].
                            pictures.remove(picture);
                            pictures.add(0, picture);
                            notifyDataSetChanged();
                            dialog.dismiss();
                            coverPicture = picture;
                            GlideHelper.loadWithPlaceholder(context, picture.imgPath, coverView, R.mipmap.bg_big);
                        }
                    });
                }
            });

        } else {
            //最后一个末尾添加
            holder.iv_del.setVisibility(View.GONE);
            holder.iv_pic.setImageDrawable(null);
            holder.tv_cover_set.setVisibility(View.GONE);
            holder.iv_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (listener != null) {
                        listener.onAddClick();
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // With maxCount 9, nine pictures give nine rows and no add tile, while four pictures give
        // five rows with the tile last.
        if (pictures.size() == maxCount) {
            return pictures.size();
        } else {
            return pictures.size() + 1;
        }
    }

    public void setListener(AddClickListener listener) {
        this.listener = listener;
    }


    /**
     * Called when the add tile is tapped; the adapter itself adds nothing to the list.
     */
    public interface AddClickListener {
        public void onAddClick();
    }

    static class PicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView iv_pic;
        @BindView(R.id.iv_del)
        ImageView iv_del;
        @BindView(R.id.tv_cover_set)
        TextView tv_cover_set;

        public PicHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}

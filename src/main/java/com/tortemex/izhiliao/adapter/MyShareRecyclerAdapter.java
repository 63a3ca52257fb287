/*
 * Lists the user's shared houses with a load-more footer, building on LoadMoreAdapter, which
 * supplies inflater, context, items, the view type constants and footer binding.
 * onCreateViewHolder makes a ShareHolder for TYPE_ITEM and a FooterHolder for TYPE_FOOTER.
 * onBindViewHolder switches on getItemViewType(position) to fill a house card or to hand the
 * footer to bindFooter. Tapping a card passes the view and its MyShareBean to the
 * ViewClickListener, if one is set.
 */
package com.tortemex.izhiliao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.bean.MyShareBean;
import com.tortemex.izhiliao.core.GlideHelper;
import com.tortemex.izhiliao.listener.ViewClickListener;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.view.pilelayout.FlowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class MyShareRecyclerAdapter extends LoadMoreAdapter {

    ViewClickListener listener;

    /**
     * Hands the context and the raw item list to LoadMoreAdapter. Items are cast to MyShareBean
     * when bound, so item positions must hold that type.
     */
    public MyShareRecyclerAdapter(Context android, List items) {
        super(android, items);
    }

    /**
     * May stay null. The card handler checks it at tap time, so a listener set later still applies
     * to cards already bound.
     */
    public void setListener(final ViewClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;

        switch (viewType) {
            case TYPE_ITEM: // share item
                view = inflater.inflate(R.layout.my_share_item, parent, false);
                holder = new ShareHolder(view);
                break;
            case TYPE_FOOTER: // load-more footer
                view = inflater.inflate(R.layout.more_load, parent, false);
                holder = new FooterHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getItemViewType comes from LoadMoreAdapter. Only TYPE_ITEM positions may index items,
        // because getItemCount reports one position more than items holds.
        switch (getItemViewType(position)) {
            case TYPE_ITEM: {
                final ShareHolder shareHolder = (ShareHolder) holder;
                final MyShareBean share = (MyShareBean) items.get(position);
                // R.mipmap.bg_small is passed as the placeholder for the cover image.
                GlideHelper.loadWithPlaceholder(context, share.houseCoverImgPath, shareHolder.iv_house, R.mipmap.bg_small);
                if (!StringUtils2.isEmpty(share.housePicNum)) {
                    // For housePicNum "8" this shows "8张".
                    shareHolder.tv_num.setText(share.housePicNum + "张");
                }
                // houseType "1" shows "二手房" and "2" shows "租房". Any other value leaves the text
                // unchanged.
                if ("1".equals(share.houseType)) {
                    shareHolder.tv_type.setText("二手房");
                } else if ("2".equals(share.houseType)) {
                    shareHolder.tv_type.setText("租房");
                }
                if (!StringUtils2.isEmpty(share.houseLpName)) {
                    shareHolder.tv_name.setText(share.houseLpName);
                }
                if (!StringUtils2.isEmpty(share.houseRoomNum)) {
                    shareHolder.tv_room.setText(share.houseRoomNum);
                }
                if (!StringUtils2.isEmpty(share.houseBuildArea)) {
                    shareHolder.tv_buildarea.setText(share.houseBuildArea);
                }
                // A ".0" followed by another digit stays, so "1.05万" is shown unchanged.
                if (!StringUtils2.isEmpty(share.housePrice)) {
                    // Strips a ".0" that ends the number, so "120.0万" shows as "120万".
                    shareHolder.tv_price.setText(share.housePrice.replaceAll("\\.0(?!\\d)", ""));
                }
                if (!StringUtils2.isEmpty(share.formatUpdateTime)) {
                    shareHolder.tv_time.setText(share.formatUpdateTime);
                }
                // With no visitors "0人" is set, the avatar row is hidden and tv_raise is cleared.
                if (share.visitorCount > 0) {
                    // For visitorCount 3 and visitorRaiseCount 1 the card shows "等3人" and "新客1人".
                    // fl_head gets a right padding of -20 pixels and tv_count gets no padding.
                    // With exactly one visitor, fl_head's padding is zero and tv_count's padding
                    // is left as it was.
                    if (share.visitorCount > 1) {
                        shareHolder.fl_head.setPadding(0, 0, -20, 0);
                        shareHolder.tv_count.setPadding(0, 0, 0, 0);
                    } else {
                        shareHolder.fl_head.setPadding(0, 0, 0, 0);
                    }
                    shareHolder.fl_head.setVisibility(View.VISIBLE);
                    shareHolder.fl_head.setFlag(true);
                    shareHolder.fl_head.setUrls(share.visitorLogos);
                    shareHolder.tv_count.setText("等" + share.visitorCount + "人");
                    if (share.visitorRaiseCount > 0) {
                        shareHolder.tv_raise.setText("新客" + share.visitorRaiseCount + "人");
                    } else {
                        shareHolder.tv_raise.setText("");
                    }
                } else {
                    shareHolder.tv_count.setText("0人");
                    // INVISIBLE keeps the avatar row's space in the layout, unlike GONE.
                    shareHolder.fl_head.setVisibility(View.INVISIBLE);
                    shareHolder.tv_raise.setText("");
                }

                // Each bind replaces the card's click handler, capturing this row's bean.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        if (listener != null) {
                            listener.onClick(view, share);
                        }
                    }
                });
                break;
            }
            case TYPE_FOOTER:
                // The bound footer is stored in the inherited footHolder field before bindFooter
                // fills it.
                footHolder = (FooterHolder) holder;
                super.bindFooter(footHolder);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // With 10 items this reports 11 positions, one beyond the items. An empty list reports 0,
        // so no footer row is counted.
        if (items.size() > 0) {
            return items.size() + 1;
        } else {
            return items.size();
        }
    }

    static class ShareHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_house)
        ImageView iv_house;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_room)
        TextView tv_room;
        @BindView(R.id.tv_buildarea)
        TextView tv_buildarea;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.fl_head)
        FlowLayout fl_head;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.tv_raise)
        TextView tv_raise;

        public ShareHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}

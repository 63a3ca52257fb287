/*
 * Shows news items with a load-more footer, building on LoadMoreAdapter, which supplies items,
 * inflater, context, footHolder, the view-type constants and bindFooter. onCreateViewHolder
 * inflates either a news row or the footer by view type. onBindViewHolder fills a row from its
 * NewsBean: the picture through GlideHelper, the title, and a line joining the source site and the
 * creation date. Row clicks are tracked first and then handed, together with the bean, to the
 * listener set through setListener.
 */
package com.tortemex.izhiliao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.bean.NewsBean;
import com.tortemex.izhiliao.core.GlideHelper;
import com.tortemex.izhiliao.utils.DateUtils;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class NewsRecyclerAdapter extends LoadMoreAdapter<NewsBean> {
    com.tortemex.izhiliao.listener.ViewClickListener listener;

    public NewsRecyclerAdapter(Context context, List<NewsBean> news) {
        super(context, news);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than the two handled below.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_ITEM://普通项
                View view = inflater.inflate(R.layout.news_item, parent, false);
                holder = new NewsHolder(view);
                break;
            case TYPE_FOOTER: {
                //加载更多
                View foot = inflater.inflate(R.layout.more_load, parent, false);
                holder = new FooterHolder(foot);
                break;
            }
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_ITEM:
                // Only TYPE_ITEM positions reach this lookup, and their position indexes items
                // directly.
                final NewsBean news = items.get(position);
                final NewsHolder itemHolder = (NewsHolder) holder;
                GlideHelper.loadWithPlaceholder(context, news.picUrl, itemHolder.iv_img, R.mipmap.bg_small);

                itemHolder.tv_title.setText(news.title);
                // With srcSite "abc" and an empty createTime the line reads "abc " with a trailing
                // space. With only a createTime it holds just the date formatted as yyyy-MM-dd.
                StringBuilder stringBuilder = new StringBuilder();
                if (!StringUtils2.isEmpty(news.srcSite)) {
                    stringBuilder.append(news.srcSite + " ");
                }
                if (!StringUtils2.isEmpty(news.createTime)) {
                    stringBuilder.append(DateUtils.format(news.createTime, "yyyy-MM-dd"));
                }
                // When both parts are empty, the text view is cleared.
                if (!StringUtils2.isEmpty(stringBuilder.toString())) {
                    itemHolder.tv_source_time.setText(stringBuilder.toString());
                } else {
                    itemHolder.tv_source_time.setText("");
                }
                // The listener field is read when the click happens, so a listener set after
                // binding still receives clicks. news is final so the anonymous class can capture
                // it.
                itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        if (listener != null) {
                            listener.onClick(v, news);
                        }
                    }
                });
                break;
            case TYPE_FOOTER:
                // The footer holder is kept in the inherited field before being passed to the base
                // class's bindFooter.
                footHolder = (FooterHolder) holder;
                super.bindFooter(footHolder);
                break;
        }
    }

    public void setListener(com.tortemex.izhiliao.listener.ViewClickListener listener) {
        this.listener = listener;
    }


    static class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_source_time)
        TextView tv_source_time;

        public NewsHolder(View view) {
            super(view);
            // Fills the three @BindView fields from this row's view.
            ButterKnife.bind(this, view);
        }

    }
}

/*
 * Shows AwardBean records as rows of description, mobile number and date text, followed by one
 * footer row when the list is not empty. getItemCount decides whether that footer exists, and
 * getItemViewType tells item rows from it. onBindViewHolder either fills an AwardHolder or passes
 * the footer to bindFooter.
 */
package com.tortemex.izhiliao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.bean.AwardBean;
import com.tortemex.izhiliao.utils.StringUtils2;

import java.util.List;

public class AwardRecyclerAdapter extends LoadMoreAdapter<AwardBean> {
    public AwardRecyclerAdapter(Context context, List<AwardBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view;
        // Left null for any view type other than the two handled here.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_ITEM:
                view = inflater.inflate(R.layout.award_item, parent, false);
                viewHolder = new AwardHolder(view);
                break;
            case TYPE_FOOTER:
                view = inflater.inflate(R.layout.more_load, parent, false);
                viewHolder = new LoadMoreAdapter.FooterHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_ITEM:
                final AwardHolder awardHolder = (AwardHolder) holder;
                // Item rows read items directly, so only positions below items.size() may be
                // reported as TYPE_ITEM.
                final AwardBean awardBean = items.get(position);

                // An empty field clears that view's text.
                if (!StringUtils2.isEmpty(awardBean.rewardDesc)) {
                    awardHolder.tv_content.setText(awardBean.rewardDesc);
                } else {
                    awardHolder.tv_content.setText("");
                }
                if (!StringUtils2.isEmpty(awardBean.customerMobile)) {
                    awardHolder.tv_mobile.setText(awardBean.customerMobile);
                } else {
                    awardHolder.tv_mobile.setText("");
                }
                if (!StringUtils2.isEmpty(awardBean.actualRewardDate)) {
                    awardHolder.tv_time.setText(awardBean.actualRewardDate);
                } else {
                    awardHolder.tv_time.setText("");
                }
                break;
            case TYPE_FOOTER:
                // Stores the footer in the inherited footHolder field before the base class binds
                // it.
                footHolder = (FooterHolder) holder;
                super.bindFooter(footHolder);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // An empty list reports zero rows, so no footer appears; otherwise the extra last position
        // is the footer. With 3 awards the count is 4: positions 0 to 2 are items and position 3
        // is the footer.
        if (items.size() > 0) {
            // 加一个增加底部加载显示
            return items.size() + 1;
        } else {
            return items.size();
        }
    }

    static class AwardHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_mobile)
        TextView tv_mobile;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public AwardHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the generated AwardHolder binding class, which fills the
            // three package-private TextView fields.
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows a ledger of AccountBean rows followed by a load-more footer. The view type picks
 * account_item or more_load when holders are created. When a holder is bound, the same type
 * decides whether to fill an account row or pass the footer to the inherited bindFooter. Each
 * account row shows a date formatted with the pattern yyyy-MM-dd, a label chosen from the source
 * code, and the coin amount signed by direction.
 */
package com.tortemex.izhiliao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.bean.AccountBean;
import com.tortemex.izhiliao.utils.DateUtils;
import com.tortemex.izhiliao.utils.StringUtils2;

import java.util.List;

public class TestAdapter extends LoadMoreAdapter<AccountBean>{


    public TestAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType){
            // account row
            case TYPE_ITEM:
                view = inflater.inflate(R.layout.account_item, parent, false);
                viewHolder = new AccountHolder(view);
                break;
            // load-more footer
            case TYPE_FOOTER:
                view = inflater.inflate(R.layout.more_load, parent, false);
                viewHolder = new FooterHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The type from getItemViewType decides which holder cast is made, so it must agree with
        // the type used in onCreateViewHolder.
        switch (getItemViewType(position)){
            case TYPE_ITEM:
                AccountHolder holder = (AccountHolder) viewHolder;
                AccountBean bean = items.get(position);
                // An empty createTime clears the date text.
                if(!StringUtils2.isEmpty(bean.createTime)) {
                    holder.tv_date.setText(DateUtils.format(bean.createTime, "yyyy-MM-dd"));
                } else {
                    holder.tv_date.setText("");
                }

                // Source codes 1 to 7 each pick a fixed label; any other code clears the label.
                if("1".equals(bean.source)){
                    holder.tv_type.setText("充值");
                }else if("2".equals(bean.source)){
                    holder.tv_type.setText("购买套餐");
                }else if("3".equals(bean.source)){
                    holder.tv_type.setText("门店转入");
                }else if("4".equals(bean.source)){
                    holder.tv_type.setText("门店收回");
                }else if("5".equals(bean.source)){
                    holder.tv_type.setText("置顶推广");
                }else if("6".equals(bean.source)){
                    holder.tv_type.setText("金币赠送");
                }else if("7".equals(bean.source)){
                    holder.tv_type.setText("金币过期");
                }else {
                    holder.tv_type.setText("");
                }

                // Sources 1, 3 and 6 take the plus branch; every other code, including unknown
                // ones, takes the minus branch. Example: source "2" with coinBalance "50" shows
                // "-50" in red600, and source "6" with "20" shows "+20" in black3.
                if(!StringUtils2.isEmpty(bean.coinBalance)){
                    if("1".equals(bean.source) || "3".equals(bean.source) || "6".equals(bean.source)){
                        holder.tv_money.setText("+" + bean.coinBalance);
                        holder.tv_money.setTextColor(ContextCompat.getColor(context, R.color.black3));
                    }else {
                        holder.tv_money.setText("-" + bean.coinBalance);
                        holder.tv_money.setTextColor(ContextCompat.getColor(context, R.color.red600));
                    }
                } else {
                    holder.tv_money.setText("");
                }
                break;
            case TYPE_FOOTER:
                // The holder is stored in the inherited footHolder field before bindFooter runs.
                footHolder = (FooterHolder) viewHolder;
                super.bindFooter(footHolder);
                break;
        }
    }

    /**
     * Row holder for account_item; ButterKnife fills the three TextViews when the holder is built.
     */
    static class AccountHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_money)
        TextView tv_money;

        public AccountHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}

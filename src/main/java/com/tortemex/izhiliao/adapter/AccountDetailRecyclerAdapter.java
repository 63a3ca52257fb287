/*
 * Binds a list of AccountBean records to rows that show a date, a type label and a signed coin
 * amount, plus a footer row that the LoadMoreAdapter base binds. onCreateViewHolder inflates one
 * layout per view type. onBindViewHolder asks getItemViewType which kind a position is and reads
 * items only for item rows. Row holders get their view fields from the generated AccountHolder
 * binding class, which ButterKnife.bind looks up.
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

public class AccountDetailRecyclerAdapter extends LoadMoreAdapter<AccountBean> {
    public AccountDetailRecyclerAdapter(Context context, List<AccountBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view;
        // Stays null for any view type other than the two handled here.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_ITEM:
                view = inflater.inflate(R.layout.account_item, parent, false);
                viewHolder = new AccountHolder(view);
                break;
            case TYPE_FOOTER:
                view = inflater.inflate(R.layout.more_load, parent, false);
                viewHolder = new LoadMoreAdapter.FooterHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_ITEM:
                final AccountHolder accountHolder = (AccountHolder) holder;
                // Item rows index straight into the inherited items list, so getItemViewType must
                // give TYPE_ITEM only for positions below items.size().
                final AccountBean accountBean = items.get(position);

                // Shown as year-month-day; an empty createTime clears the date text.
                if (!StringUtils2.isEmpty(accountBean.createTime)) {
                    accountHolder.tv_date.setText(DateUtils.formatDate(accountBean.createTime, "yyyy-MM-dd"));
                } else {
                    accountHolder.tv_date.setText("");
                }

                if (!StringUtils2.isEmpty(accountBean.source)) {
                    // Made visible before the switch because a recycled holder may have been set
                    // INVISIBLE by an earlier row; only the default case hides it again.
                    accountHolder.tv_type.setVisibility(View.VISIBLE);
                    // Matching is on exact strings, so codes "1" through "12" each get a fixed
                    // label, and anything else, such as "01" or "13", falls to default.
                    switch (accountBean.source) {
                        case "1":
                            accountHolder.tv_type.setText("充值");
                            break;
                        case "2":
                            accountHolder.tv_type.setText("购买套餐");
                            break;
                        case "3":
                            accountHolder.tv_type.setText("门店转入");
                            break;
                        case "4":
                            accountHolder.tv_type.setText("门店收回");
                            break;
                        case "5":
                            accountHolder.tv_type.setText("置顶推广");
                            break;
                        case "6":
                            accountHolder.tv_type.setText("金币赠送");
                            break;
                        case "7":
                            accountHolder.tv_type.setText("金币过期");
                            break;
                        case "8":
                            accountHolder.tv_type.setText("代理商发放");
                            break;
                        case "9":
                            accountHolder.tv_type.setText("代理商回收");
                            break;
                        case "10":
                            accountHolder.tv_type.setText("购买知了管家");
                            break;
                        case "11":
                            accountHolder.tv_type.setText("批量发放");
                            break;
                        case "12":
                            accountHolder.tv_type.setText("知了挖掘机");
                            break;
                        default:
                            // INVISIBLE rather than GONE keeps the label's space, so the row
                            // layout does not shift for unknown codes.
                            accountHolder.tv_type.setVisibility(View.INVISIBLE);
                            break;
                    }
                } else {
                    accountHolder.tv_type.setVisibility(View.INVISIBLE);
                }

                if (!StringUtils2.isEmpty(accountBean.coinBalance)) {
                    // Sources 1, 3, 6, 11 and 12 count as credits, and every other source,
                    // including an empty or unknown one, shows as a debit. For example, source "3"
                    // with coinBalance "50" shows "+50" in black3, while source "2" shows "-50" in
                    // red600.
                    if ("1".equals(accountBean.source)
                            || "3".equals(accountBean.source)
                            || "6".equals(accountBean.source)
                            || "11".equals(accountBean.source)
                            || "12".equals(accountBean.source)) {
                        accountHolder.tv_money.setText("+" + accountBean.coinBalance);
                        accountHolder.tv_money.setTextColor(ContextCompat.getColor(context, R.color.black3));
                    } else {
                        accountHolder.tv_money.setText("-" + accountBean.coinBalance);
                        accountHolder.tv_money.setTextColor(ContextCompat.getColor(context, R.color.red600));
                    }
                } else {
                    // Only the text is cleared; the color from the row's previous binding stays
                    // but has nothing to show.
                    accountHolder.tv_money.setText("");
                }
                break;
            case TYPE_FOOTER:
                // The holder is kept in the inherited footHolder field, so that field refers to
                // the footer bound last.
                footHolder = (FooterHolder) holder;
                super.bindFooter(footHolder);
                break;
        }
    }

    /**
     * Plain row holder whose fields are package-private because the generated binding class
     * assigns them directly.
     */
    static class AccountHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_money)
        TextView tv_money;

        public AccountHolder(View itemView) {
            super(itemView);
            // Looks up the generated AccountHolder binding class and lets it fill the three
            // TextView fields; the returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}

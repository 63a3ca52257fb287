/*
 * Renders a list of DiscountBean coupons in a RecyclerView using discount_item rows. Each bind
 * fills the name, expiry date, whole-number amount and code from the bean at that position, and
 * shows or hides tv_out according to the valid flag. The first row gets its own padding, and every
 * other row gets back the holder's original padding.
 */
package com.tortemex.izhiliao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.bean.DiscountBean;
import com.tortemex.izhiliao.utils.DateUtils;
import com.tortemex.izhiliao.utils.UIUtils;

import java.text.DecimalFormat;
import java.util.List;

public class DiscountRecyclerAdapter extends RecyclerView.Adapter{

    Context context;
    List<DiscountBean> discounts;
    private final LayoutInflater inflater;

    public DiscountRecyclerAdapter(Context context,List<DiscountBean> discounts) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.discounts = discounts;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.discount_item,viewGroup,false);
        DiscountHolder holder = new DiscountHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        DiscountBean discount = discounts.get(i);
        DiscountHolder h = (DiscountHolder) holder;
        // Padding is set on both branches because holders are recycled; without the else, a holder
        // first used for row 0 would keep 15/15/15/20 dp padding at later positions.
        if (i == 0) {
            h.itemView.setPadding(UIUtils.dp2px(15),UIUtils.dp2px(15), UIUtils.dp2px(15),UIUtils.dp2px(20));
        } else {
            h.itemView.setPadding(h.defaultPadding[0], h.defaultPadding[1], h.defaultPadding[2], h.defaultPadding[3]);
        }
        h.tv_name.setText(discount.couponName);
        // expireTime is formatted with the yyyy/MM/dd pattern and placed after a fixed prefix.
        h.tv_date.setText("有效期："+DateUtils.formatDate(discount.expireTime,"yyyy/MM/dd"));
        // The "#" pattern drops the fraction, so 50.0 shows as "50". DecimalFormat rounds
        // half-even, so 12.5 shows as "12".
        h.tv_price.setText(new DecimalFormat("#").format(discount.money));
        h.tv_code.setText("优惠券编码："+discount.grantNo);
        // Only the exact string "1" hides tv_out; null or any other value shows it.
        if ("1".equals(discount.valid)) {
            h.tv_out.setVisibility(View.GONE);
        } else {
            h.tv_out.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return discounts.size();
    }

    static class DiscountHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_out)
        TextView tv_out;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_code)
        TextView tv_code;
        /**
         * The inflated row's padding, captured once in the constructor in left, top, right, bottom
         * order; it is restored on every row except the first.
         */
        final int[] defaultPadding;
        public DiscountHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            defaultPadding = new int[]{itemView.getPaddingLeft(), itemView.getPaddingTop(), itemView.getPaddingRight(), itemView.getPaddingBottom()};
        }
    }
}

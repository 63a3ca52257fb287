/*
 * Shows charge options as a selectable list in which at most one row is highlighted. bindHolder
 * writes the coin, gift and price texts from each ChargeBean. The row whose position equals
 * selectedIndex gets white text on a solid red background, and every other row gets red text on an
 * outlined background. A click stores the new index, redraws every row so the old highlight goes
 * away, and passes the bean to the listener. getSelectedCharge reads the chosen bean back.
 */
package com.tortemex.izhiliao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.bean.ChargeBean;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class PayRecyclerAdapter extends RecyclerView.Adapter<PayRecyclerAdapter.PayHolder> {
    /**
     * -1 means no row is selected. The field is public, so callers can also read or preset it
     * directly.
     */
    public int selectedIndex = -1;
    LayoutInflater inflater;
    Context context;
    List<ChargeBean> charges;
    com.tortemex.izhiliao.listener.ViewClickListener listener;

    public PayRecyclerAdapter(Context context, List<ChargeBean> charges) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.charges = charges;
    }

    /**
     * Call this only after a selection: while selectedIndex is -1, List.get throws
     * IndexOutOfBoundsException.
     */
    public ChargeBean getSelectedCharge() {
        return charges.get(selectedIndex);
    }

    @Override
    public PayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(PayHolder holder, int position) {
        bindHolder(holder, position);
    }

    /**
     * viewType is ignored, and every row uses the same pay_item layout.
     */
    public PayHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.pay_item, parent, false);
        PayHolder holder = new PayHolder(view);
        return holder;
    }

    public void bindHolder(PayHolder holder, final int position) {
        final ChargeBean charge = charges.get(position);

        // Each text is written when its value is non-empty and cleared otherwise. Coin and gift amounts
        // get the 知了币 suffix and the price gets 元.
        if (!StringUtils2.isEmpty(charge.coin)) {
            holder.tv_coin.setText(charge.coin + "知了币");
        } else {
            holder.tv_coin.setText("");
        }

        if (!StringUtils2.isEmpty(charge.giftCoin)) {
            // For example, giftCoin "10" gives "赠送10知了币", coin "100" gives "100知了币" and price
            // "9.9" gives "9.9元".
            holder.tv_giftcoin.setText("赠送" + charge.giftCoin + "知了币");
        } else {
            holder.tv_giftcoin.setText("");
        }

        if (!StringUtils2.isEmpty(charge.price)) {
            holder.tv_price.setText(charge.price + "元");
        } else {
            holder.tv_price.setText("");
        }

        // Both branches set all three colours and the background, so a recycled holder does not
        // keep the highlight of the row it showed before.
        if (selectedIndex == position) {
            //选中
            holder.tv_coin.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.tv_giftcoin.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.tv_price.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.itemView.setBackgroundResource(R.drawable.shape_solid_red_radius4);
        } else {
            holder.tv_coin.setTextColor(ContextCompat.getColor(context, R.color.red600));
            holder.tv_giftcoin.setTextColor(ContextCompat.getColor(context, R.color.red600));
            holder.tv_price.setTextColor(ContextCompat.getColor(context, R.color.red600));
            holder.itemView.setBackgroundResource(R.drawable.shape_stroke_red_radius4);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // notifyDataSetChanged rebinds every row, which clears the old highlight. The
                // listener runs after the index has changed, so getSelectedCharge called inside it
                // returns this charge.
                selectedIndex = position;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onClick(v, charge);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return charges.size();
    }

    public void setListener(com.tortemex.izhiliao.listener.ViewClickListener listener) {
        this.listener = listener;
    }


    static class PayHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_coin)
        TextView tv_coin;
        @BindView(R.id.tv_giftcoin)
        TextView tv_giftcoin;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.iv_recommend)
        ImageView iv_recommend;

        public PayHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

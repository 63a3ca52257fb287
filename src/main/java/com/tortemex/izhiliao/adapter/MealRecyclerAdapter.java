/*
 * Binds a list of MealListBean entries to rows of the my_meal_item_new layout and reports taps on
 * each row's buy button. onCreateViewHolder inflates a row and wraps it in a MealHolder, whose
 * constructor fills its view fields. onBindViewHolder then writes the bean at that position into
 * those views and attaches the buy handler. The adapter keeps the list reference it was given, so
 * getItemCount always reads the list's current size.
 */
package com.tortemex.izhiliao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.bean.MealListBean;
import com.tortemex.izhiliao.listener.IndexedResultListener;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Lists purchasable meal plans, each with a buy button. Each text field shows its source value,
 * or is cleared when that is empty.
 */
public class MealRecyclerAdapter extends RecyclerView.Adapter {
    Context context;
    List<MealListBean> mealList;

    /**
     * May stay null. The click handler reads it at tap time, so a listener set after rows are
     * bound still receives their clicks.
     */
    IndexedResultListener listener;
    public void setListener(final IndexedResultListener listener) {
        this.listener = listener;
    }

    private final LayoutInflater inflater;

    public MealRecyclerAdapter(Context context, List<MealListBean> mealList) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mealList = mealList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the
        // RecyclerView, while leaving the RecyclerView to attach the row itself.
        View view = inflater.inflate(R.layout.my_meal_item_new, parent, false);
        MealHolder myHolder = new MealHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MealHolder holder = (MealHolder) viewHolder;
        // position is within 0 to size-1 because getItemCount reports mealList.size(), as long as
        // the list isn't changed without notifying the adapter.
        final MealListBean meal = mealList.get(position);
        // Both branches write the view, so a recycled holder never keeps text from the row it
        // showed before.
        if (!StringUtils2.isEmpty(meal.title)) {
            holder.tv_title.setText(meal.title);
        } else {
            holder.tv_title.setText("");
        }
        if (!StringUtils2.isEmpty(meal.mealSpreadNum)) {
            // For mealSpreadNum "5" this shows "可推广 5 套房源".
            holder.tv_num.setText("可推广 " + meal.mealSpreadNum + " 套房源");
        } else {
            holder.tv_num.setText("");
        }
        if (!StringUtils2.isEmpty(meal.price)) {
            holder.tv_price.setText(meal.price);
        } else {
            holder.tv_price.setText("");
        }
        // portType picks the wording. With mealDay "30", "1" gives "包含：二手房、租房/30天" and "2" gives
        // "包含：租房/30天". Any other portType leaves content null, which the TextView shows as empty.
        if (!StringUtils2.isEmpty(meal.mealDay)) {
            String content = null;
            if ("1".equals(meal.portType)) {
                content = "包含：二手房、租房/" + meal.mealDay + "天";
            } else if ("2".equals(meal.portType)) {
                content = "包含：租房/" + meal.mealDay + "天";
            }
            holder.tv_include.setText(content);
        } else {
            holder.tv_include.setText("");
        }
        // When giftCoin is empty the whole ll_giftcoin row is hidden, so tv_giftcoin is left
        // unchanged but not seen.
        if (!StringUtils2.isEmpty(meal.giftCoin)) {
            holder.ll_giftcoin.setVisibility(View.VISIBLE);
            holder.tv_giftcoin.setText(meal.giftCoin);
        } else {
            holder.ll_giftcoin.setVisibility(View.GONE);
        }
        // Each bind replaces the handler from the holder's previous row. The new handler captures
        // this row's position and bean as they were at bind time.
        holder.tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Reports the click to the analytics SDK before the listener runs.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                if (listener != null) {
                    listener.onResult(position, meal);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mealList.size();
    }

    static class MealHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_isused)
        TextView tv_isused;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_include)
        TextView tv_include;
        @BindView(R.id.ll_giftcoin)
        LinearLayout ll_giftcoin;
        @BindView(R.id.tv_giftcoin)
        TextView tv_giftcoin;
        @BindView(R.id.tv_buy)
        TextView tv_buy;

        public MealHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

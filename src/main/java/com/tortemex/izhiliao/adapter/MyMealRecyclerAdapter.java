/*
 * Lists the user's MealBean plans using the my_meal_item_new row layout, and opens
 * MealDetailActivity for a tapped row. onCreateViewHolder inflates the row into a MealHolder.
 * onBindViewHolder writes the title, usage, spread count, price, contents, gift coins and expiry
 * date into it, then sets a row click handler that starts the detail screen with the bean. The
 * adapter keeps the list reference it is given, and getItemCount reads its current size.
 */
package com.tortemex.izhiliao.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.bean.MealBean;
import com.tortemex.izhiliao.tabmy.mealdetail.MealDetailActivity;
import com.tortemex.izhiliao.utils.DateUtils;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class MyMealRecyclerAdapter extends RecyclerView.Adapter {
    Context context;
    List<MealBean> mealList;
    private final LayoutInflater inflater;

    /**
     * context serves both to inflate rows and, from row clicks, to start MealDetailActivity.
     */
    public MyMealRecyclerAdapter(Context context, List<MealBean> mealList) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mealList = mealList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.my_meal_item_new, parent, false);
        MealHolder myHolder = new MealHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder creates only MealHolder instances.
        MealHolder holder = (MealHolder) viewHolder;
        final MealBean meal = mealList.get(position);
        if (!StringUtils2.isEmpty(meal.title)) {
            holder.tv_title.setText(meal.title);
        } else {
            holder.tv_title.setText("");
        }
        // isUsed is shown exactly as received; empty clears it so recycled rows don't keep the old
        // value.
        if (!StringUtils2.isEmpty(meal.isUsed)) {
            holder.tv_isused.setText(meal.isUsed);
        } else {
            holder.tv_isused.setText("");
        }
        // For mealSpreadNum "12" this shows "可推广 12 套房源".
        if (!StringUtils2.isEmpty(meal.mealSpreadNum)) {
            holder.tv_num.setText("可推广 " + meal.mealSpreadNum + " 套房源");
        } else {
            holder.tv_num.setText("");
        }
        // The price row is hidden both for an empty price and for the literal "--", so "--" is
        // never displayed.
        if (!StringUtils2.isEmpty(meal.price) && !"--".equals(meal.price)) {
            holder.ll_price.setVisibility(View.VISIBLE);
            holder.tv_price.setText(meal.price);
        } else {
            holder.ll_price.setVisibility(View.GONE);
        }
        // The wording depends on type. With mealDay "30", "1" gives "包含：二手房、租房/30天" and "2" gives
        // "包含：租房/30天". Any other type leaves content null, which the TextView shows as empty.
        if (!StringUtils2.isEmpty(meal.mealDay)) {
            String content = null;
            if ("1".equals(meal.type)) {
                content = "包含：二手房、租房/" + meal.mealDay + "天";
            } else if ("2".equals(meal.type)) {
                content = "包含：租房/" + meal.mealDay + "天";
            }
            holder.tv_include.setText(content);
        } else {
            holder.tv_include.setText("");
        }
        // An empty giftCoin hides the whole ll_giftcoin row, leaving tv_giftcoin's old text
        // unseen.
        if (!StringUtils2.isEmpty(meal.giftCoin)) {
            holder.ll_giftcoin.setVisibility(View.VISIBLE);
            holder.tv_giftcoin.setText(meal.giftCoin);
        } else {
            holder.ll_giftcoin.setVisibility(View.GONE);
        }
        if (!StringUtils2.isEmpty(meal.endTime)) {
            // endTime goes to DateUtils.format with the pattern "yyyy-MM-dd", and "到期" is appended
            // to the result.
            holder.tv_date.setText(DateUtils.format(meal.endTime, "yyyy-MM-dd") + "到期");
        } else {
            holder.tv_date.setText("");
        }
        // The whole row is clickable. The handler is replaced on each bind and captures the bean
        // bound here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                Intent intent = new Intent(context, MealDetailActivity.class);
                // The cast requires MealBean to implement Parcelable, otherwise the tap throws
                // ClassCastException. The bean is passed under the extra key "meal".
                intent.putExtra("meal", (Parcelable) meal);
                context.startActivity(intent);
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
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.ll_price)
        LinearLayout ll_price;

        public MealHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows a paged customer list. onCreateViewHolder inflates either an ufasoft_customer_item row or
 * the more_load footer. onBindViewHolder fills a CustomerHolder from the CustomerBean at that
 * position, or passes the footer to the inherited bindFooter. The detail line is assembled as HTML
 * from several optional fields and rendered with Html.fromHtml. A tap on the mobile number is
 * reported to the SensorsData tracker and then passed to SystemUtils.callPhone, and getItemCount
 * adds one footer slot whenever the list is not empty.
 */
package com.tortemex.izhiliao.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.bean.CustomerBean;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.utils.SystemUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 客户管理
 */

public class UfasoftCustomerRecyclerAdapter extends LoadMoreAdapter<CustomerBean> {
    public UfasoftCustomerRecyclerAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_ITEM: {
                View view = inflater.inflate(R.layout.ufasoft_customer_item, parent, false);
                holder = new CustomerHolder(view);
                break;
            }
            case TYPE_FOOTER: {
                View footView = inflater.inflate(R.layout.more_load, parent, false);
                holder = new FooterHolder(footView);
                break;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_ITEM:
                CustomerHolder holder = (CustomerHolder) viewHolder;
                // Items are typed as CustomerBean through the generic parent, so no cast is needed
                // here.
                final CustomerBean customer = items.get(position);

                if ("1".equals(customer.houseType)) {
                    holder.tv_type.setText("二手房");
                } else if ("2".equals(customer.houseType)) {
                    holder.tv_type.setText("租房");
                } else {
                    holder.tv_type.setText("");
                }
                if (!StringUtils2.isEmpty(customer.name)) {
                    holder.tv_name.setText(customer.name);
                } else {
                    holder.tv_name.setText("");
                }
                holder.tv_mobile.setText(customer.mobile);

                // Builds "location | area | building<br/>price | size" from whichever parts are
                // present. lpName ends in a line break, so price and size start a second line.
                StringBuilder builder = new StringBuilder();
                if (!StringUtils2.isEmpty(customer.locationName)) {
                    builder.append(customer.locationName + " | ");
                }
                if (!StringUtils2.isEmpty(customer.areaName)) {
                    builder.append(customer.areaName + " | ");
                }
                if (!StringUtils2.isEmpty(customer.lpName)) {
                    builder.append(customer.lpName + "<br/>");
                }
                // For houseType "1" the price gets a separator because the area size may follow.
                // For "2" nothing follows it, and for any other type the price is left out.
                if (!StringUtils2.isEmpty(customer.intentionalPrice)) {
                    if ("1".equals(customer.houseType)) {
                        builder.append(customer.intentionalPrice + " | ");
                    } else if ("2".equals(customer.houseType)) {
                        builder.append(customer.intentionalPrice);
                    }
                }
                if ("1".equals(customer.houseType)) {
                    if (!StringUtils2.isEmpty(customer.intentionalAreaSize)) {
                        builder.append(customer.intentionalAreaSize);
                    }
                }
                // drop the trailing separator together with the whitespace after it
                if (builder.toString().trim().endsWith("|")) {
                    // Example: houseType "1" with location "A", lpName "L", price "300" and no
                    // size gives "A | L<br/>300 | ". The last "|" is at index 14, so deleting from
                    // there leaves "A | L<br/>300 ".
                    int index = builder.lastIndexOf("|");
                    builder.delete(index, builder.length());
                }
                // When no field was present the builder is empty, and the row gets blank text
                // instead of parsed HTML.
                if (!StringUtils2.isEmpty(builder.toString())) {
                    holder.tv_detail.setText(Html.fromHtml(builder.toString()));
                } else {
                    holder.tv_detail.setText("");
                }

                holder.tv_time.setText(customer.dataStr);
                // A new listener is set on every bind, so the click captures this position's
                // customer rather than the one a reused holder showed before.
                holder.tv_mobile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // The click is reported to the tracker before the number is handed to
                        // callPhone.
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        SystemUtils.callPhone(context, customer.mobile);
                    }
                });

                break;
            case TYPE_FOOTER:
                // Stored in the inherited footHolder field, then bound by the parent.
                footHolder = (FooterHolder) viewHolder;
                super.bindFooter(footHolder);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Zero items give zero positions and no footer. n items give n + 1, the extra one being
        // for the footer.
        return items.size() > 0 ? items.size() + 1 : items.size();
    }

    /**
     * Holds the five text views of one customer row, filled by ButterKnife.bind from the inflated
     * view.
     */
    static class CustomerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_mobile)
        TextView tv_mobile;
        @BindView(R.id.tv_detail)
        TextView tv_detail;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public CustomerHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

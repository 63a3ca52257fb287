/*
 * Shows a list of CallBean records in a RecyclerView, one call_item row per record with phone,
 * time and remark text. onBindViewHolder reads the bean at the row's position from the calls list.
 * Taps on the phone or remark label are sent, together with that bean, to the single
 * ViewClickListener given through setClickListener.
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
import com.tortemex.izhiliao.bean.CallBean;
import com.tortemex.izhiliao.listener.ViewClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class CallRecyclerAdapter extends RecyclerView.Adapter {

    List<CallBean> calls;
    Context context;
    private final LayoutInflater inflater;
    /**
     * Null until setClickListener runs; both click handlers call it directly, so it must be set
     * before the user can tap a row.
     */
    ViewClickListener clickListener;

    public CallRecyclerAdapter(Context context,List<CallBean> calls) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.calls = calls;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.call_item,viewGroup,false);
        RecyclerView.ViewHolder holder = new CallHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder o, int i) {
        // Every holder comes from onCreateViewHolder, so this cast to CallHolder always holds.
        final CallHolder holder = (CallHolder) o;
        // call is final, so each listener created below captures the bean of this bind; when a row
        // is recycled, the next bind replaces both listeners.
        final CallBean call = calls.get(i);

        holder.tv_phone.setText(call.phone);
        holder.tv_time.setText(call.time);
        holder.tv_remark_val.setText(call.remark);

        holder.tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Reports the tap to the analytics helper before forwarding it. The listener
                // receives the tapped view, so it can tell a phone tap from a remark tap.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                clickListener.onClick(v,call);
            }
        });

        holder.tv_remark.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                clickListener.onClick(v,call);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return calls.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these fields, and the matching binding class sets
     * and clears them.
     */
    static class CallHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_dial)
        TextView tv_dial;
        @BindView(R.id.tv_remark)
        TextView tv_remark;
        @BindView(R.id.tv_remark_val)
        TextView tv_remark_val;

        public CallHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public void setClickListener(ViewClickListener listener){
        this.clickListener = listener;
    }
}

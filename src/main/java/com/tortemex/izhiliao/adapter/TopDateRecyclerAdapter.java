/*
 * Lists dates as checkable rows and keeps a select-all box outside the list in step with them.
 * Each row's state lives in the checked array, indexed like dates: bound views read from it and
 * click handlers write to it. Ticking select-all copies its state into every entry and redraws the
 * list. A row click updates its own entry and may tick or untick select-all. Dates arrive as
 * yyyyMMdd strings and are shown as MM/dd.
 */
package com.tortemex.izhiliao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.listener.ViewPositionListener;
import com.tortemex.izhiliao.utils.DateUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class TopDateRecyclerAdapter extends RecyclerView.Adapter {


    private Context context;
    private List<String> dates;
    /**
     * One flag per date; its length is fixed at dates.size() when the adapter is built.
     */
    public boolean checked[];
    private CheckBox selectAllBox;
    ViewPositionListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        bindHolder((TopDateHolder) viewHolder, i);
    }

    public TopDateRecyclerAdapter(Context context, List<String> dates, CheckBox selectAllBox) {
        this.context = context;
        this.dates = dates;
        this.selectAllBox = selectAllBox;
        this.checked = new boolean[dates.size()];
        for (int i = 0; i < dates.size(); i++) {
            checked[i] = false; // 初始化
        }
    }

    public TopDateHolder createHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.top_date_item, viewGroup, false);
        return new TopDateHolder(view);
    }


    public void bindHolder(final TopDateHolder holder, final int position) {

        String date = dates.get(position);
        // Turns an eight-digit year-month-day string into a month/day label for display.
        date = DateUtils.format(DateUtils.parse(date, "yyyyMMdd"), "MM/dd");
        holder.tv_date.setText(date);
        // The box is set from the array, not left from the recycled view, so a reused row shows
        // its own state.
        holder.cb_box.setChecked(checked[position]);

        // Every bind installs a new listener on the one shared select-all box, replacing the
        // previous one; each behaves the same.
        selectAllBox.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // Every entry takes the box's new state, and the full redraw makes each visible
                // row reread the array.
                for (int i = 0; i < dates.size(); i++) {
                    checked[i] = selectAllBox.isChecked();
                }
                notifyDataSetChanged();
            }
        });

        holder.cb_box.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                checked[position] = holder.cb_box.isChecked();

                // Ticking a row ticks select-all only if a scan finds every entry true; for
                // example, with three dates where the other two are already ticked, bool stays
                // true. Unticking a row while select-all is ticked unticks select-all.
                if(!selectAllBox.isChecked() && checked[position]){
                    boolean bool = true;
                    for(int i = 0; i < dates.size(); i++){
                        if(!checked[i]){
                            bool = false; break;
                        }
                    }
                    selectAllBox.setChecked(bool);
                } else if(selectAllBox.isChecked() && !checked[position]){
                    selectAllBox.setChecked(!selectAllBox.isChecked());
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

                // A tap on the row itself first toggles its box, then runs the same update as a
                // direct box click.
                holder.cb_box.setChecked(!holder.cb_box.isChecked());

                checked[position] = holder.cb_box.isChecked();

                if(!selectAllBox.isChecked() && checked[position]){
                    boolean bool = true;
                    for(int i = 0; i < dates.size(); i++){
                        if(!checked[i]){
                            bool = false; break;
                        }
                    }
                    selectAllBox.setChecked(bool);
                } else if(selectAllBox.isChecked() && !checked[position]){
                    selectAllBox.setChecked(!selectAllBox.isChecked());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    class TopDateHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_box)
        CheckBox cb_box;
        @BindView(R.id.tv_date)
        TextView tv_date;

        public TopDateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(ViewPositionListener listener) {
        this.listener = listener;
    }
}

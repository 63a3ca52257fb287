/*
 * Lists beans as rows, each with a name, a price-and-address line and a checkbox, and keeps a
 * capped multi-selection. Ticking or unticking a box adds the bean to or removes it from the
 * selected list, which starts empty. Each change goes to the OnSelectionChangeListener, which
 * receives that list. When a row is bound, its checkbox state is rebuilt from that list, so
 * scrolling and recycling do not lose picks. The cap of five is enforced when a tick happens: a
 * tick past the cap is undone and a warning toast is shown.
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
import com.tortemex.izhiliao.bean.XfListBean;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchXfRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<XfListBean> items;
    /**
     * Holds the picks in the order they were ticked. The adapter owns this list, and it is the
     * same object handed to the listener each time.
     */
    List<XfListBean> selected;

    Context context;
    public interface OnSelectionChangeListener {
        void onSelectionChanged(List<XfListBean> selectedItems);
    }

    OnSelectionChangeListener selectionListener;




    private final LayoutInflater inflater;
    /**
     * The toast text is built from this value, so the message and the limit always agree.
     */
    final int maxSelection = 5; // 最多选择5个

    public SearchXfRecyclerAdapter(Context context, List<XfListBean> items) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.selected = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.search_xf_item, parent, false);
        return new SearchHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SearchHolder holder = (SearchHolder) viewHolder;
        XfListBean bean = items.get(position);

        // 设置基础显示
        holder.tv_name.setText(bean.name);
        // contains relies on the bean's equals, so a recycled row shows a tick exactly when its
        // current bean is in selected.
        holder.cb_house.setChecked(selected.contains(bean));

        // 价格和地址显示
        StringBuilder priceAddress = new StringBuilder();
        // For example, price "120" and address "Riverside" give "120 Riverside". A price alone
        // gives "120 " with a trailing space. Neither gives an empty line.
        if (!StringUtils2.isEmpty(bean.price)) {
            priceAddress.append(bean.price).append(" ");
        }
        if (!StringUtils2.isEmpty(bean.address)) {
            priceAddress.append(bean.address);
        }
        if (!StringUtils2.isEmpty(priceAddress.toString())) {
            holder.tv_price_address.setText(priceAddress.toString());
        } else {
            holder.tv_price_address.setText("");
        }


        // 点击事件
        holder.cb_house.setOnClickListener(v -> {
            if (selectionListener != null) {
                // 检查是否达到最大选择数量
                if (holder.cb_house.isChecked()) {
                    // With five already held, the sixth tick is undone and selected stays at five.
                    if (selected.size() >= maxSelection) {
                        // 已经达到最大数量，取消选中状态
                        holder.cb_house.setChecked(false);
                        ToastUtils.getInstance()
                                .setImage(R.mipmap.toast_warn)
                                .showMessage("最多可选" + maxSelection + "个");
                    } else {
                        selected.add(bean);
                    }
                } else {
                    selected.remove(bean);
                }
                // This runs after every handled click, including a rejected sixth tick. The
                // listener then receives the unchanged list.
                selectionListener.onSelectionChanged(selected);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class SearchHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_house)
        CheckBox cb_house;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_price_address)
        TextView tv_price_address;
        public SearchHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnSelectionChangeListener(OnSelectionChangeListener listener) {
        this.selectionListener = listener;
    }


}

/*
 * Base for RecyclerView lists that add a status footer row after their items, showing
 * pull-to-load, loading or no-more text. Subclasses create holders for TYPE_ITEM and TYPE_FOOTER,
 * point footHolder at the bound footer and call bindFooter, which draws it from the current state.
 * setState stores a new state and, once a footer is bound, updates that footer directly. The
 * shared items list is read on every count and type query, so changes to it need a following
 * notify call.
 */
package com.tortemex.izhiliao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortemex.izhiliao.R;

import java.util.List;

public abstract class LoadMoreAdapter<T> extends RecyclerView.Adapter {
    final int TYPE_ITEM = 1;
    final int TYPE_FOOTER = 2;
    public static final int STATE_PULL = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_NO_MORE = 2;
    /**
     * One of the STATE_* values and starts as STATE_PULL; bindFooter reads it every time the
     * footer row is bound.
     */
    private int state = STATE_PULL;

    protected final LayoutInflater inflater;
    protected Context context;
    protected List<T> items;

    protected FooterHolder footHolder;

    public LoadMoreAdapter(Context context, List<T> items) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 rows and so no footer; 5 items give 6 rows, with the footer at
        // index 5.
        return items.size()>0?items.size()+1:items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The slot just past the last item, index items.size(), is the footer.
        if (position == items.size()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    protected void bindFooter(FooterHolder holder) {
        // The progress bar is shown first and each known state then sets it; an unknown state
        // leaves the text as it was and the bar visible.
        holder.footProgress.setVisibility(View.VISIBLE);
        switch (state) {
            case STATE_PULL:
                holder.footText.setText(R.string.pull_loading);
                holder.footProgress.setVisibility(View.GONE);
                break;
            case STATE_LOADING:
                holder.footText.setText(R.string.loading);
                holder.footProgress.setVisibility(View.VISIBLE);
                break;
            case STATE_NO_MORE:
                holder.footText.setText(R.string.not_available_more);
                holder.footProgress.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    public void setState(int state) {
        this.state = state;
        // Until the list has rows and a footer has been bound, the state is only stored, and the
        // next bindFooter call applies it.
        if (getItemCount() > 0 && null != footHolder) {
            switch (this.state) {
                case STATE_PULL:
                    footHolder.footText.setText(R.string.pull_loading);
                    // Rebinding the last row runs bindFooter again, which also hides the progress
                    // bar for this state.
                    notifyItemChanged(getItemCount() - 1);
                    break;
                case STATE_LOADING:
                    footHolder.footText.setText(R.string.loading);
                    footHolder.footProgress.setVisibility(View.VISIBLE);
                    notifyItemChanged(getItemCount() - 1);
                    break;
                case STATE_NO_MORE:
                    footHolder.footText.setText(R.string.not_available_more);
                    footHolder.footProgress.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Inner (non-static) holder for the footer's text and progress bar, which bindFooter and
     * setState change directly.
     */
    class FooterHolder extends RecyclerView.ViewHolder {

        private TextView footText; // 加载提示文字
        private ProgressBar footProgress; // 加载动画

        public FooterHolder(View view) {
            super(view);
            footText = (TextView) view.findViewById(R.id.foot_view_item_tv);
            footProgress = (ProgressBar) view.findViewById(R.id.pb_foot);
        }
    }
}

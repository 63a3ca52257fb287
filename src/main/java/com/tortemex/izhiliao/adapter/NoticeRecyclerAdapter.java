/*
 * Lists notices followed by a footer row that shows load-more progress; this adapter keeps its own
 * load state. getItemCount adds one row past the notices when any exist, and getItemViewType marks
 * that last position as the footer. onBindViewHolder draws either a notice row or the footer for
 * the current loadState. setLoadState changes that state and, once a footer has been bound, also
 * edits the kept footHolder directly. Row clicks go to the listener with the row position and its
 * NoticeBean.
 */
package com.tortemex.izhiliao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.bean.NoticeBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class NoticeRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * These are the three footer states read by onBindViewHolder and setLoadState. With any other
     * value the bind leaves the footer text as it was and the spinner visible.
     */
    public static final int STATE_PULL = 0;         // 上拉加载
    public static final int STATE_LOADING = 1;      // 加载中
    public static final int STATE_NO_MORE = 2;      // 没有更多

    /**
     * These view-type codes are returned by getItemViewType. Because they are compile-time
     * constants, they can serve as case labels in the switches.
     */
    final int itemType = 1;
    final int footerType = 2;
    Context context;
    List<NoticeBean> notices;
    /**
     * Holds the footer holder from the most recent footer bind. It stays null until a footer has
     * been bound.
     */
    protected FootHolder footHolder;
    private int loadState = STATE_PULL;
    private final LayoutInflater inflater;
    com.tortemex.izhiliao.listener.IndexedResultListener listener;

    public NoticeRecyclerAdapter(Context context, List<NoticeBean> items) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.notices = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case itemType:
                View view = inflater.inflate(R.layout.notice_item, parent, false);
                holder = new NoticeHolder(view);
                break;

            case footerType:
                View foot = inflater.inflate(R.layout.more_load, parent, false);
                holder = new FootHolder(foot);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        switch (type) {
            case itemType:
                NoticeHolder noticeHolder = (NoticeHolder) holder;
                final NoticeBean notice = notices.get(position);
                noticeHolder.tv_time.setText(notice.appTime);
                noticeHolder.tv_title.setText(notice.title);
                // State "1" greys the title and "0" makes it dark. Any other value, including
                // null, sets no colour, so a recycled row keeps the colour of the notice it showed
                // before.
                if ("1".equals(notice.state)) {
                    noticeHolder.tv_title.setTextColor(ContextCompat.getColor(context, R.color.gray9));
                } else if ("0".equals(notice.state)) {
                    noticeHolder.tv_title.setTextColor(ContextCompat.getColor(context, R.color.black3));
                }
                // The listener receives the position captured at bind time together with the
                // notice.
                noticeHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        if (listener != null) {
                            listener.onResult(position, notice);
                        }
                    }
                });
                break;

            case footerType:
                footHolder = (FootHolder) holder;
                footHolder.footProgress.setVisibility(View.VISIBLE);
                switch (loadState) {
                    case STATE_PULL:
                        footHolder.footText.setText(R.string.pull_loading);
                        footHolder.footProgress.setVisibility(View.GONE);
                        break;
                    case STATE_LOADING:
                        footHolder.footText.setText(R.string.loading);
                        footHolder.footProgress.setVisibility(View.VISIBLE);
                        break;
                    case STATE_NO_MORE:
                        footHolder.footText.setText(R.string.not_available_more);
                        footHolder.footProgress.setVisibility(View.GONE);
                        break;
                }
                break;
        }

    }

    /**
     * Stores the state for the next footer bind. When the footer has been bound and the list is
     * non-empty, it also updates the footer in place. STATE_PULL sets the text and has the footer
     * rebound, which hides the spinner.
     */
    public void setLoadState(int state) {
        loadState = state;
        // An empty list has no footer row, because getItemCount counts it only when there is at
        // least one notice.
        if (getItemCount() > 0 && footHolder != null) {
            switch (loadState) {
                case STATE_PULL:
                    footHolder.footText.setText(R.string.pull_loading);
                    // getItemCount() - 1 is the footer position: with 5 notices the count is 6 and
                    // the footer sits at index 5.
                    notifyItemChanged(getItemCount() - 1);
                    break;
                case STATE_LOADING:
                    footHolder.footText.setText(R.string.loading);
                    footHolder.footProgress.setVisibility(View.VISIBLE);
                    notifyItemChanged(getItemCount());
                    break;
                case STATE_NO_MORE:
                    footHolder.footText.setText(R.string.not_available_more);
                    // This state changes the views only and makes no notify call.
                    footHolder.footProgress.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The footer row is counted only when there is at least one notice: 3 notices give 4 rows,
        // and 0 notices give 0 rows.
        if (notices.size() > 0) {
            return notices.size() + 1;
        } else {
            return notices.size();
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The index just past the last notice is the footer, and every smaller index is a notice
        // row.
        if (position == notices.size()) {
            return footerType;
        } else {
            return itemType;
        }
    }

    public void setListener(com.tortemex.izhiliao.listener.IndexedResultListener listener) {
        this.listener = listener;
    }


    /**
     * Finds its two views with findViewById rather than through binding annotations. Its private
     * fields are still reachable from the enclosing adapter, which sets their text and visibility.
     */
    class FootHolder extends RecyclerView.ViewHolder {
        private TextView footText;
        private ProgressBar footProgress;

        public FootHolder(View view) {
            super(view);
            footText = view.findViewById(R.id.foot_view_item_tv);
            footProgress = view.findViewById(R.id.pb_foot);
        }
    }

    static class NoticeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_title)
        TextView tv_title;

        public NoticeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}

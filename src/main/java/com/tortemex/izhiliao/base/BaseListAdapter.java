/*
 * Base ListView adapter over a replaceable list. Subclasses supply row views by overriding
 * getView. A null list reads as empty. update swaps the list and notifies the view. onDestroy
 * releases subscriptions held in mRxManager, so the owner should call it when it is finished with
 * the adapter.
 */
package com.tortemex.izhiliao.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tortemex.izhiliao.core.RxEventHub;

import java.util.List;

/**************************************
 ** | Description: 基类adapter
 **************************************/
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> list;
    protected LayoutInflater mInflater;
    protected RxEventHub mRxManager;

    /**********************************
     ** | Description: 普通绑定数据
     **************************************/
    public BaseListAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
        mInflater = LayoutInflater.from(context);
        mRxManager = new RxEventHub();
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public T getItem(int position) {
        // A position past the end of the list throws from List.get.
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not stay with an item across update.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    public void update(List<T> datas) {
        this.list = datas;
        // Invalidated first: a list view drops its count on that notice and takes the new one on the change.
        notifyDataSetInvalidated();
        notifyDataSetChanged();
    }

    public void onDestroy() {
        mRxManager.release();
    }

}

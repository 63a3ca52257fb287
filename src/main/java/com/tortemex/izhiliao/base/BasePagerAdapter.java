/*
 * Base ViewPager adapter that builds each page once through the subclass's newView and caches it
 * by position. Because getItemPosition returns POSITION_NONE, notifyDataSetChanged makes the pager
 * drop and re-instantiate its pages. update clears the cache first, so they are rebuilt from the
 * new data.
 */
package com.tortemex.izhiliao.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 ** | Description: adapter
 **************************************/
public abstract class BasePagerAdapter<T> extends PagerAdapter {
    protected List<T> mData;
    private SparseArray<View> mViews;
    protected LayoutInflater mInflater;
    protected Context mContext;

    public BasePagerAdapter(List<T> data, Context context) {
        this.mData = data;
        // data must not be null; its size only sets the cache's initial capacity.
        mViews = new SparseArray<>(data.size());
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pages are built once per position by newView and reused until update() clears this
        // cache.
        View view = mViews.get(position);
        if (view == null) {
            view = newView(position);
            mViews.put(position, view);
        }

        // A cached view may still sit in a parent. That parent is emptied with removeAllViews,
        // which drops all of its children, before the view is added to the container.
        ViewGroup vp = (ViewGroup) view.getParent();
        if (vp != null) {
            vp.removeAllViews();
        }

        container.addView(view);
        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page is removed from the pager only; its cached view is reused if the position comes
        // back.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public abstract View newView(int position);

    public T getItem(int position) {
        return mData.get(position);
    }

    public void update(List<T> data) {
        this.mData = data;
        mViews.clear();
        notifyDataSetChanged();
    }

}

/*
 * Loads the news list page by page from HouseService and appends each page to a list the adapter
 * shares. processData wires the adapter and the scroll listener and requests the first page;
 * loadPage sets loading and subscribes, and onResponse or onFailure clears it. pageId, loading and
 * more together decide whether a scroll to the bottom fetches again: pageId advances and more
 * stays true only while pages come back non-empty.
 */
package com.tortemex.izhiliao.tabmain.web;

import android.content.Intent;
import android.os.Parcelable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.LoadMoreAdapter;
import com.tortemex.izhiliao.adapter.NewsRecyclerAdapter;
import com.tortemex.izhiliao.api.HouseService;
import com.tortemex.izhiliao.base.EmptyModel;
import com.tortemex.izhiliao.base.EmptyPresenter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.base.Result;
import com.tortemex.izhiliao.bean.NewsBean;
import com.tortemex.izhiliao.bean.NewsObj;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯：the news of the agent's city (news/list, paged by pageId; an empty page ends the list). A
 * row opens its page in WebActivity with the share icon and the item, to share it.
 */
public class NewsActivity extends IfengBaseActivity<EmptyPresenter, EmptyModel> implements ResponseListener {
    /**
     * The same list instance is handed to the adapter, so addAll followed by notifyDataSetChanged
     * is what shows new rows.
     */
    private final List<NewsBean> news = new ArrayList<>();
    private NewsRecyclerAdapter adapter;
    /**
     * Next page to request, starting at 1; after pages 1 and 2 have arrived it is 3.
     */
    private int pageId = 1;
    /**
     * True while a request is in flight, so scroll events during it start no second request.
     */
    private boolean loading;
    private boolean more = true;

    @Override
    protected void setLayout() {
        setView(R.layout.recycler, TYPE_HEADER_PROGRESS);
        setHeaderBar("资讯");
    }

    @Override
    protected void processData() {
        adapter = new NewsRecyclerAdapter(mContext, news);
        // The row object arrives untyped and is cast to NewsBean; the Parcelable cast below
        // requires NewsBean to implement Parcelable.
        adapter.setListener((v, obj) -> {
            NewsBean bean = (NewsBean) obj;
            startActivity(new Intent(mContext, WebActivity.class).putExtra("title", bean.title).putExtra("type", true)
                    .putExtra("webUrl", bean.newsUrl).putExtra("imgPath", bean.picUrl).putExtra("content", bean.srcSite)
                    .putExtra("newsBean", (Parcelable) bean));
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        RecyclerView rv_recycler = findViewById(R.id.rv_recycler);
        rv_recycler.setLayoutManager(layoutManager);
        rv_recycler.setAdapter(adapter);
        rv_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 最后可见的是底部的加载更多时，加载下一页
                if (!loading && more && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    adapter.setState(LoadMoreAdapter.STATE_LOADING);
                    loadPage();
                }
            }
        });
        loadPage();
    }

    private void loadPage() {
        loading = true;
        // The city id comes from the cached user info, so user info with agentExt must be loaded;
        // the page number is sent as a string, and the subscription is added to the presenter's
        // RxManager.
        mPresenter.mRxManager.add(RetrofitFactory.createService(HouseService.class)
                .getNewsList(mApp.getUserInfo().agentExt.cityId, pageId + "")
                .compose(RetryTransformers.retryTransformer()).subscribe(new ResultSubscriber(this, "GETNEWSLIST")));
    }

    @Override
    public void onResponse(String tag, String json) {
        dismissLoadingPage();
        loading = false;
        Result<NewsObj> result = JsonUtils.fromJson(json, new TypeToken<Result<NewsObj>>() {
        }.getType());
        List<NewsBean> page = result == null || result.data == null ? null : result.data.newslist;
        // A null result, null data or an empty list all mean the end: more turns false and later
        // scrolls load nothing.
        more = page != null && !page.isEmpty();
        if (more) {
            news.addAll(page);
            // Advanced only after a page is stored, so the next request asks for the following
            // page.
            pageId++;
        }
        adapter.setState(more ? LoadMoreAdapter.STATE_PULL : LoadMoreAdapter.STATE_NO_MORE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String tag, String msg) {
        dismissLoadingPage();
        loading = false;
        // pageId and more are left as they were, so the next scroll to the bottom retries the same
        // page.
        adapter.setState(LoadMoreAdapter.STATE_PULL);
        showErrorToast(msg);
    }
}

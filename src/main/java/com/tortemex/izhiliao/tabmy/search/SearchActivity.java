/*
 * Lets the user search companies or branches by keyword and hands the picked item back to the
 * caller. processData reads the search type and two ids from the launching Intent, then every text
 * edit asks the presenter for matches. The presenter answers through showResults, which rebuilds
 * the list, and a tap on a row finishes with RESULT_OK carrying that item.
 */
package com.tortemex.izhiliao.tabmy.search;

import android.content.Intent;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.SearchRecyclerAdapter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.IdNameBean;
import com.tortemex.izhiliao.listener.IndexedResultListener;

import java.util.List;

public class SearchActivity extends IfengBaseActivity<SearchPresenter, SearchModel> implements SearchContract.SearchResultView {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    /**
     * type:1-搜索公司，2-搜索门店
     */
    int type;
    /**
     * City id sent with company searches, read from the "cityId" extra; it is null if the caller
     * did not put that extra.
     */
    private String cityId;
    /**
     * Company id sent with branch searches, read from the "id" extra.
     */
    private String companyId;


    @Override
    protected void setLayout() {
        setView(R.layout.search_recycler, TYPE_NORMAL);
    }


    @Override
    protected void processData() {
        // A missing extra gives 0, which matches neither branch below, so no hint is set and
        // typing sends no request.
        type = getIntent().getIntExtra("type", 0);
        cityId = getIntent().getStringExtra("cityId");
        companyId = getIntent().getStringExtra("id");

        if (1 == type) {
            et_search.setHint("请输入公司名称");
        } else if (2 == type) {
            et_search.setHint("请输入门店名称");
        }

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a request with the trimmed text, including deleting back to an
                // empty box; typing "ab " sends the keyword "ab".
                if (1 == type) {
                    mPresenter.searchCompanies(cityId, s.toString().trim());
                } else if (2 == type) {
                    mPresenter.searchBranches(companyId, s.toString().trim());
                }
            }
        });
    }

    @OnClick({R.id.ll_back})
    protected void onClick() {
        finish();
    }


    /**
     * Each call installs a new adapter and layout manager, so the list from the latest response
     * replaces whatever was shown.
     */
    @Override
    public void showResults(List<IdNameBean> list) {
        // 搜索结果
        SearchRecyclerAdapter adapter = new SearchRecyclerAdapter(mContext, list);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_recycler.setLayoutManager(manager);
        rv_recycler.setAdapter(adapter);
        adapter.setItemClickListener(new IndexedResultListener() {
            @Override
            public void onResult(int position, Object obj) {
                // 点击搜索结果后，传递返回
                Intent intent = new Intent();
                // The cast requires obj to implement Parcelable, otherwise it throws
                // ClassCastException; the caller reads the item back under "idName".
                intent.putExtra("idName", (Parcelable) obj);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}

/*
 * Lets the user pick houses from a searchable list and hands them back to the screen that opened
 * it. processData starts a search with an empty keyword and searches again on every edit of the
 * search box. The presenter answers through showHouses, which rebuilds the list and tracks the
 * selection. The submit click returns that selection as the activity result.
 */
package com.tortemex.izhiliao.tabhouse.reportadd;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.SearchXfRecyclerAdapter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.XfListBean;

import java.util.ArrayList;
import java.util.List;

public class ReportAddActivity extends IfengBaseActivity<ReportAddPresenter, ReportAddModel>
        implements ReportAddContract.ReportAddView {

    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.bottom_line)
    View bottom_line;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_select)
    TextView tv_select;

    /**
     * Holds the list last passed by the adapter's selection callback. It starts empty, so
     * submitting before any selection only shows the prompt toast.
     */
    List<XfListBean> selectedHouses = new ArrayList<>();

    @Override
    protected void setLayout() {
        setView(R.layout.search_house, TYPE_HEADER);
        setHeaderBar("添加楼盘");
    }

    @Override
    protected void processData() {
        bottom_line.setVisibility(View.GONE);
        et_search.setHint("请输入楼盘名称");
        ll_search.setVisibility(View.GONE);
        ll_bottom.setVisibility(View.VISIBLE);

        // An empty keyword loads the initial list before the user types anything.
        mPresenter.search("");

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keywords = s.toString();
                mPresenter.search(keywords);
            }
        });

    }

    @Override
    public void showHouses(List<XfListBean> data) {
        // A new adapter is built for each response, so the previous adapter's selection listener
        // stops being used. selectedHouses keeps the last list it received until the new adapter
        // reports a change.
        SearchXfRecyclerAdapter adapter = new SearchXfRecyclerAdapter(mContext, data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_recycler.setLayoutManager(layoutManager);
        rv_recycler.setAdapter(adapter);

        adapter.setOnSelectionChangeListener(new SearchXfRecyclerAdapter.OnSelectionChangeListener() {
            @Override
            public void onSelectionChanged(List<XfListBean> houses) {
                // Shows the selected count in orange through HTML; for example, two selected
                // houses render the number 2 highlighted inside the label.
                tv_select.setText(Html.fromHtml("已选择：<font color=\"#FF6600\">" + houses.size() + "</font>个"));
                selectedHouses = houses;
            }
        });
    }


    @OnClick(R.id.tv_submit)
    protected void onClick() {
        // At least one house must be selected; otherwise a toast appears and the screen stays
        // open.
        if (selectedHouses.size() > 0) {
            Intent intent = new Intent();
            // The cast expects the selection to be an ArrayList of Parcelable items, because the
            // extra is written as a parcelable array list under the key "houseList", which the
            // caller reads back.
            intent.putParcelableArrayListExtra("houseList", (ArrayList<? extends Parcelable>) selectedHouses);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            toast("请您选择要报备的房源");
        }
    }
}

/*
 * Shows a vertical list of houses handed over in the launching Intent; its presenter and model do
 * no work for this screen.
 */
package com.tortemex.izhiliao.tabhouse.topall;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.TopHouseRecyclerAdapter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.HouseBean;

import java.util.List;

public class TopAllActivity extends IfengBaseActivity<TopAllPresenter, TopAllModel> implements TopAllContract.TopAllView {

    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    @Override
    protected void setLayout() {
        setView(R.layout.top_all, TYPE_HEADER);
        setHeaderBar("全部房源");
    }

    @Override
    protected void processData() {
        // The list arrives as a parcelable array list under the houseList key and is passed on to
        // the adapter unchanged.
        List<HouseBean.HouseListBean> list = getIntent().getParcelableArrayListExtra("houseList");
        setHouseList(list);
    }

    private void setHouseList(List<HouseBean.HouseListBean> data) {
        // The layout manager is set before the adapter, so the RecyclerView can lay out rows as
        // soon as data is attached.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_recycler.setLayoutManager(layoutManager);

        TopHouseRecyclerAdapter adapter = new TopHouseRecyclerAdapter(mContext, data, true);
        rv_recycler.setAdapter(adapter);
    }
}

/*
 * Shows the house's pictures in a three-column grid and, on submit, starts DmDetailActivity with
 * the checked ones. processData stores type and houseDetail from the intent and builds the
 * adapter; onClick reads the check state from the adapter's pictures and forwards type,
 * houseDetail and the selection under the keys DmDetailActivity reads.
 */
package com.tortemex.izhiliao.tabhouse.dm;

import android.content.Intent;
import android.os.Parcelable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.DmHomeRecyclerAdapter;
import com.tortemex.izhiliao.base.EmptyModel;
import com.tortemex.izhiliao.base.EmptyPresenter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.HouseDetailBean;
import com.tortemex.izhiliao.bean.Picture;

import java.util.ArrayList;
import java.util.List;

public class DmHomeActivity extends IfengBaseActivity<EmptyPresenter,EmptyModel> {

    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    DmHomeRecyclerAdapter adapter;

    private HouseDetailBean.HouseDetail houseDetail;
    String type;

    @Override
    protected void setLayout() {
        setView(R.layout.dm_home,TYPE_HEADER);
        setHeaderBar("生成DM单");
    }

    @Override
    protected void processData() {
        type = getIntent().getStringExtra("type");
        // houseDetail must be in the intent, since its pictures are read on the next line.
        houseDetail = getIntent().getParcelableExtra("houseDetail");
        adapter = new DmHomeRecyclerAdapter(mContext,houseDetail.pictures);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        rv_recycler.setLayoutManager(layoutManager);
        rv_recycler.setAdapter(adapter);

    }

    @OnClick({R.id.tv_submit})
    public void onClick() {
        // Guards a submit tap that comes before processData has built the adapter.
        if (adapter == null) return;
        List<Picture> pictureList = new ArrayList<>();
        // Keeps list order: with pictures A, B, C and only B and C checked, picList is [B, C].
        for (int i = 0; i < adapter.pictures.size(); i++) {
            Picture picture = adapter.pictures.get(i);
            if (picture.isChecked) {
                pictureList.add(picture);
            }
        }
        if (pictureList.size() > 0) {
            Intent intent = new Intent(mContext, DmDetailActivity.class);
            intent.putExtra("type",type);
            // The cast picks the Parcelable overload, which DmDetailActivity reads back with
            // getParcelableExtra.
            intent.putExtra("houseDetail",(Parcelable) houseDetail);
            // The raw cast holds because pictureList was built as an ArrayList.
            intent.putParcelableArrayListExtra("picList",(ArrayList) pictureList);
            startActivity(intent);
        } else {
            toast("请先勾选图片");
        }
    }
}

package com.tortemex.izhiliao.tabmain.maintab;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.tabhouse.xflist.XfListActivity;

/**
 * 房源标签：进入二手房、租房列表，发布房源，搜索房源与新房项目。
 */
public class HouseTabFg extends Fragment implements View.OnClickListener {
    private static final int[] ENTRIES = {R.id.ll_esf_list, R.id.ll_zf_list, R.id.ll_esf_publish,
            R.id.ll_zf_publish, R.id.ll_search, R.id.ll_xf_list};

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_house, container, false);
        for (int id : ENTRIES) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_xf_list) {
            startActivity(new Intent(getContext(), XfListActivity.class));
        }
    }
}

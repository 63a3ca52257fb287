/*
 * Entry page of the house tab. Each id in ENTRIES gets this fragment as its click listener, and
 * onClick maps the tapped id to a screen. The sale and rental lists share HouseListActivity and
 * are told apart by the "type" extra, "1" or "2". The two publish entries fall through to the last
 * branch, which opens a publish screen only when the host activity's verifyId returns true.
 */
package com.tortemex.izhiliao.tabmain.maintab;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.tabhouse.esfpublish.EsfPublishActivity;
import com.tortemex.izhiliao.tabhouse.houselist.HouseListActivity;
import com.tortemex.izhiliao.tabhouse.search.SearchActivity;
import com.tortemex.izhiliao.tabhouse.xflist.XfListActivity;
import com.tortemex.izhiliao.tabhouse.zfpublish.ZfPublishActivity;
import com.tortemex.izhiliao.tabmain.web.NewsActivity;
import com.tortemex.izhiliao.tabmain.web.WebActivity;
import com.tortemex.izhiliao.utils.AppConfig;

/**
 * 房源标签：进入二手房、租房列表，发布房源，搜索房源与新房项目，知了百科与资讯。
 */
public class HouseTabFg extends Fragment implements View.OnClickListener {
    /**
     * Every id here must exist in main_house, since onCreateView sets a listener on each one
     * without a null check.
     */
    private static final int[] ENTRIES = {R.id.ll_esf_list, R.id.ll_zf_list, R.id.ll_esf_publish,
            R.id.ll_zf_publish, R.id.ll_search, R.id.ll_xf_list, R.id.ll_baike, R.id.ll_news};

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
        // Branches are checked in order, and the final one catches any id not matched before, here
        // the two publish ids. Its cast needs the host activity to be an IfengBaseActivity.
        int id = v.getId();
        if (id == R.id.ll_xf_list) {
            startActivity(new Intent(getContext(), XfListActivity.class));
        } else if (id == R.id.ll_esf_list || id == R.id.ll_zf_list) {
            // ll_esf_list gives "1" and ll_zf_list gives "2", the values HouseListActivity reads
            // to pick sale or rental.
            startActivity(new Intent(getContext(), HouseListActivity.class).putExtra("type", id == R.id.ll_esf_list ? "1" : "2"));
        } else if (id == R.id.ll_search) {
            // The search covers the sale listings.
            startActivity(new Intent(getContext(), SearchActivity.class).putExtra("type", "1"));
        } else if (id == R.id.ll_baike) {
            // The URL is read from AppConfig.baikeUrl at the moment of the tap.
            startActivity(new Intent(getContext(), WebActivity.class).putExtra("title", "知了百科").putExtra("type", true)
                    .putExtra("webUrl", AppConfig.baikeUrl));
        } else if (id == R.id.ll_news) {
            startActivity(new Intent(getContext(), NewsActivity.class));
        } else if (((IfengBaseActivity<?, ?>) getActivity()).verifyId()) {
            // Publishing a new listing needs a verified identity, as in the search screen's starter.
            startActivity(new Intent(getContext(), id == R.id.ll_esf_publish ? EsfPublishActivity.class : ZfPublishActivity.class));
        }
    }
}

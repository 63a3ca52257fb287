/*
 * Shows a three-column grid of tags passed in through the fragment's arguments. Tapping a tag adds
 * it to the selected-tag list held by the host's basic-info fragment adapter. That list is changed
 * in place, then both adapters are refreshed so they show the same selection. The "type" argument
 * picks the host: 1 casts to EsfPublishActivity and 2 to ZfPublishActivity. A tap is ignored when
 * the host list is unavailable, already holds the tag, or already holds three tags.
 */
package com.tortemex.izhiliao.tabhouse.esfpublish;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.TagPublishRecyclerAdapter;
import com.tortemex.izhiliao.base.BaseFragment;
import com.tortemex.izhiliao.bean.TagBean;
import com.tortemex.izhiliao.listener.ViewClickListener;
import com.tortemex.izhiliao.tabhouse.zfpublish.ZfPublishActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：tag标签
 */

public class TagFg extends BaseFragment {

    @BindView(R.id.rv_recycler)
    RecyclerView rv_tag;

    /**
     * Created in processData with three spans.
     */
    private GridLayoutManager layoutManager;
    /**
     * Null until processData creates it.
     */
    public TagPublishRecyclerAdapter adapter;

    int selectType;

    /**
     * The type must be 1 or 2 for taps to have any effect, because other values match neither
     * branch in the click listener.
     */
    public static TagFg newInstance(int type, List<TagBean> tagBeanList) {

        TagFg fragment = new TagFg();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        // Stored under the "TAGLIST" key, which processData reads back.
        bundle.putStringArrayList("TAGLIST", (ArrayList) tagBeanList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayout() {
        // Sets the fragment type before returning the layout id.
        setType(TYPE_NORMAL);
        return R.layout.recycler;
    }

    @Override
    protected void processData() {
        contentView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

        ArrayList tagBeanList = getArguments().getStringArrayList("TAGLIST");
        // Read once here and captured by the click listener, which uses it to pick the host cast.
        int type = getArguments().getInt("type");
        layoutManager = new GridLayoutManager(mContext, 3);
        rv_tag.setLayoutManager(layoutManager);

        //Recycler
        adapter = new TagPublishRecyclerAdapter(mContext, tagBeanList);
        rv_tag.setAdapter(adapter);
        adapter.setListener(new ViewClickListener() {
            @Override
            public void onClick(View view, Object entity) {
                //重新给TagAdapter赋值
                if (1 == type) {  //二手房
                    // Leaves early while the host's tag adapter or its selected list is still
                    // null.
                    if (null == ((EsfPublishActivity) getActivity()).basicInfoFragment.tagAdapter
                            || null == ((EsfPublishActivity) getActivity()).basicInfoFragment.tagAdapter.getSelectedTags()) {
                        return;
                    }
                    List<TagBean> list = ((EsfPublishActivity) getActivity()).basicInfoFragment.tagAdapter.getSelectedTags();
                    TagBean bean = (TagBean) entity;
                    // Decided by TagBean's equals, so tapping an already selected tag does
                    // nothing.
                    if (list.contains(bean)) {
                        return;
                    }
                    // Caps the list at three. With three tags selected, a fourth tap adds nothing
                    // and refreshes nothing.
                    if (((EsfPublishActivity) getActivity()).basicInfoFragment.tagAdapter.getSelectedTags().size() < 3) {
                        ((EsfPublishActivity) getActivity()).basicInfoFragment.tagAdapter.getSelectedTags().add(bean);
                        ((EsfPublishActivity) getActivity()).basicInfoFragment.tagAdapter.refresh();
                        // Hands this adapter the same list object, so both grids share one
                        // selection.
                        adapter.setSelectedTags(((EsfPublishActivity) getActivity()).basicInfoFragment.tagAdapter.getSelectedTags());
                    }

                } else if (2 == type) {  //租房
                    // The rental branch follows the same rules through ZfPublishActivity's
                    // basicInfoFg.selectTagAdapter.
                    if (null == ((ZfPublishActivity) getActivity()).basicInfoFg.selectTagAdapter
                            || null == ((ZfPublishActivity) getActivity()).basicInfoFg.selectTagAdapter.getSelectedTags()) {
                        return;
                    }
                    List<TagBean> list = ((ZfPublishActivity) getActivity()).basicInfoFg.selectTagAdapter.getSelectedTags();
                    TagBean bean = (TagBean) entity;
                    if (list.contains(bean)) {
                        return;
                    }
                    // Applies the same three-tag cap for the rental host.
                    if (((ZfPublishActivity) getActivity()).basicInfoFg.selectTagAdapter.getSelectedTags().size() < 3) {
                        ((ZfPublishActivity) getActivity()).basicInfoFg.selectTagAdapter.getSelectedTags().add(bean);
                        ((ZfPublishActivity) getActivity()).basicInfoFg.selectTagAdapter.refresh();
                        adapter.setSelectedTags(((ZfPublishActivity) getActivity()).basicInfoFg.selectTagAdapter.getSelectedTags());
                    }
                }
            }
        });

    }
}

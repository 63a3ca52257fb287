/*
 * Full-screen pager over the Picture list passed in the "pictures" parcelable extra. It opens at
 * the "index" extra. A text counter shows the 1-based position over the total and is updated from
 * onPageSelected. Tapping the back image finishes the activity.
 */
package com.tortemex.izhiliao.tabhouse.photo;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.PicturePagerAdapter;
import com.tortemex.izhiliao.base.EmptyModel;
import com.tortemex.izhiliao.base.EmptyPresenter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.Picture;
import com.tortemex.izhiliao.view.customViewPager.SlideViewPager;

import java.util.List;

public class PhotoActivity extends IfengBaseActivity<EmptyPresenter, EmptyModel> {

    @BindView(R.id.svp_photo)
    SlideViewPager svp_photo;
    @BindView(R.id.tv_ratio)
    TextView tv_ratio;

    @Override
    protected void setLayout() {
        setView(R.layout.photo, TYPE_NORMAL);
    }

    @Override
    protected void processData() {
        final List<Picture> pictures = getIntent().getParcelableArrayListExtra("pictures");
        // With no "index" extra the pager starts at the first picture.
        int index = getIntent().getIntExtra("index", 0);
        PicturePagerAdapter pagerAdapter = new PicturePagerAdapter(mContext, pictures);
        svp_photo.setAdapter(pagerAdapter);
        svp_photo.setCurrentItem(index);
        // The + operators run left to right, so index + 1 is integer addition before string
        // joining. For example, index 2 with 5 pictures shows "3/5", not "21/5".
        tv_ratio.setText(index + 1 + "/" + pictures.size());
        svp_photo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                // Uses the same 1-based formula as the initial text, so the counter follows every
                // swipe.
                tv_ratio.setText(position + 1 + "/" + pictures.size());
            }
        });
    }

    @OnClick(R.id.iv_back)
    protected void onClick() {
        //点击返回按钮
        finish();
    }
}

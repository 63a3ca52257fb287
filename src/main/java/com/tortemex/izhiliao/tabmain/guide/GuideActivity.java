/*
 * Shows a full-screen pager of guide background images, then sends the user to the login screen.
 * setLayout sets the fullscreen window flag and then inflates the layout. processData builds the
 * pager adapter from the image array and the experience button, and registers a listener on it.
 * That listener starts LoginActivity and finishes this activity, so Back does not return to the
 * guide.
 */
package com.tortemex.izhiliao.tabmain.guide;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.GuidePagerAdapter;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.listener.ViewPositionListener;
import com.tortemex.izhiliao.tabmain.login.LoginActivity;

/**
 * desc   : 引导页
 */
public class GuideActivity extends IfengBaseActivity<GuidePresenter, GuideModel> implements GuideContract.GuideView{
    /**
     * One image resource per page, in this order; the three entries give a three-page guide.
     */
    private int[] bgImages = {R.mipmap.bg_guide_1, R.mipmap.bg_guide_2, R.mipmap.bg_guide_3};
    @BindView(R.id.vp_guide)
    ViewPager vp_guide;
    @BindView(R.id.btn_experience)
    Button btn_experience;
    @BindView(R.id.ll_dots)
    LinearLayout ll_dots;
    @Override
    protected void setLayout() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.guide);
    }

    @Override
    protected void processData() {
        GuidePagerAdapter guidePagerAdapter = new GuidePagerAdapter(mContext, bgImages, btn_experience);
        vp_guide.setAdapter(guidePagerAdapter);
        // Any callback from the adapter leads to login; the view and position arguments are not
        // read.
        guidePagerAdapter.setListener(new ViewPositionListener() {
            @Override
            public void onViewPosition(View view, int position) {
                startActivity(new Intent(mContext, LoginActivity.class));
                // Finishing removes the guide from the back stack, so Back from login leaves the
                // app instead of reopening the guide.
                finish();
            }
        });
    }
}

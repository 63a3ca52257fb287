/*
 * Shows the user's profile tab. The first data load dims three label backgrounds, shows a loading
 * dialog, requests user info and the coupon switch, and paints any MyBean already cached on the
 * app object. Each resume re-requests three unread counts. Clicks open other screens, some only
 * after verifyId passes. The presenter answers through the MyView methods, and showMyInfo writes
 * the bean back to the app cache. needRefresh, which the presenter sets, decides whether showing
 * the hidden fragment again reruns processData.
 */
package com.tortemex.izhiliao.tabmy.my;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.base.BaseFragment;
import com.tortemex.izhiliao.bean.MyBean;
import com.tortemex.izhiliao.core.GlideHelper;
import com.tortemex.izhiliao.tabhome.sysnotice.SysNoticeActivity;
import com.tortemex.izhiliao.tabmain.web.WebActivity;
import com.tortemex.izhiliao.tabmy.account.AccountActivity;
import com.tortemex.izhiliao.tabmy.award.AwardActivity;
import com.tortemex.izhiliao.tabmy.discount.DiscountActivity;
import com.tortemex.izhiliao.tabmy.housekeeper.HouseKeeperActivity;
import com.tortemex.izhiliao.tabmy.meal.MyMealActivity;
import com.tortemex.izhiliao.tabmy.mydetail.MyDetailActivity;
import com.tortemex.izhiliao.tabmy.myshare.MyShareActivity;
import com.tortemex.izhiliao.tabmy.set.SetActivity;
import com.tortemex.izhiliao.tabmy.topmanager.TopManagerActivity;
import com.tortemex.izhiliao.utils.AppConfig;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.utils.SystemUtils;

public class MyFg extends BaseFragment<MyPresenter, MyModel> implements MyContract.MyView{

    @BindView(R.id.iv_head)
    ImageView iv_head;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.ll_idcard)
    LinearLayout ll_idcard;

    @BindView(R.id.tv_idcard)
    TextView tv_idcard;

    @BindView(R.id.ll_visitingcard)
    LinearLayout ll_visitingcard;

    @BindView(R.id.tv_visitingcard)
    TextView tv_visitingcard;

    @BindView(R.id.ll_job)
    LinearLayout ll_job;

    @BindView(R.id.tv_job)
    TextView tv_job;

    @BindView(R.id.tv_click_rate)
    TextView tv_click_rate;

    @BindView(R.id.tv_publish_count)
    TextView tv_publish_count;

    @BindView(R.id.tv_leaveday)
    TextView tv_leaveday;

    @BindView(R.id.rl_discount)
    RelativeLayout rl_discount;

    @BindView(R.id.rl_calculator)
    RelativeLayout rl_calculator;

    @BindView(R.id.tv_dot)
    TextView tv_dot;

    /**
     * The value starts true, so showing the fragment again does not reload until the presenter
     * passes false to setNeedRefresh. While it is false, every un-hide reruns processData.
     */
    boolean needRefresh = true;


    @Override
    protected int setLayout() {
        setType(TYPE_NORMAL);
        return R.layout.my;
    }

    @Override
    protected void processData() {
        // Drawable alpha runs from 0 to 255, so 30 makes the three label backgrounds mostly
        // transparent. Each of these layouts needs a background, or getBackground() returns null
        // here.
        ll_idcard.getBackground().setAlpha(30);
        ll_visitingcard.getBackground().setAlpha(30);
        ll_job.getBackground().setAlpha(30);
        showLoadingDialog();
        mPresenter.loadMyInfo();
        mPresenter.loadCouponSwitch();
        // Cached info from an earlier load is painted at once while the loadMyInfo request is
        // still running.
        if(mApp.getMyBean() != null){
            showMyInfo(mApp.getMyBean());
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The counts are re-requested on every resume, not only on the first load, with one
        // request for each type "1", "2" and "3".
        mPresenter.loadCount("1");
        mPresenter.loadCount("2");
        mPresenter.loadCount("3");
    }

    @OnClick({R.id.rl_award, R.id.ll_phone, R.id.rl_top, R.id.rl_calculator, R.id.rl_combo, R.id.rl_wallet, R.id.rl_share, R.id.rl_set,
            R.id.rl_discount, R.id.tv_dot, R.id.rl_job, R.id.ll_head_click, R.id.iv_notice})
    protected void onClick(View view){
        switch (view.getId()){
            // The badge and the notice icon fall through to the same notice screen.
            case R.id.tv_dot:
            case R.id.iv_notice:
                startActivity(new Intent(mContext, SysNoticeActivity.class));
                break;
            case R.id.ll_head_click:
                // The result returns to onActivityResult with this requestCode, which reloads the
                // user info.
                startActivityForResult(new Intent(getActivity(), MyDetailActivity.class), requestCode);
                break;

            case R.id.ll_phone:
                SystemUtils.callPhone(mContext, "4000000000,00000");
                break;

            case R.id.rl_award:
                // The award, top and job entries proceed only when verifyId() returns true.
                if(verifyId()) {
                    startActivity(new Intent(mContext, AwardActivity.class));
                }
                break;
            case R.id.rl_top:
                if(verifyId()){
                    startActivity(new Intent(mContext,TopManagerActivity.class));
                }
                break;

            case R.id.rl_discount:
                startActivity(new Intent(getActivity(), DiscountActivity.class));
                break;

            case R.id.rl_calculator:
                Intent calcIntent = new Intent(mContext, WebActivity.class);
                calcIntent.putExtra("title", "房贷计算器");
                calcIntent.putExtra("type", true);
                calcIntent.putExtra("webUrl", AppConfig.calcUrl);
                startActivity(calcIntent);
                break;
            case R.id.rl_combo:
                startActivity(new Intent(getActivity(),MyMealActivity.class));
                break;
            case R.id.rl_wallet:
                startActivity(new Intent(getActivity(),AccountActivity.class));
                break;
            case R.id.rl_share:
                startActivity(new Intent(getActivity(),MyShareActivity.class));
                break;
            case R.id.rl_set:
                startActivity(new Intent(getActivity(), SetActivity.class));
                break;

            case R.id.rl_job:
                if(verifyId()){
                    // This entry opens no screen directly. It asks the presenter for the current
                    // meal, so any navigation comes from the presenter's response.
                    mPresenter.loadCurrentMeal();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void showMyInfo(MyBean myBean) {

        // The bean is cached before painting, so processData's cached path and the
        // jobInformationState check below both read this same object.
        mApp.setMyBean(myBean);

        if(myBean.authInfo!=null) {
            GlideHelper.loadRounded(mContext, myBean.authInfo.portrait, iv_head);
        }

        // setCompoundDrawables draws nothing without bounds, so the icon gets bounds at its
        // minimum size first.
        Drawable authD = getResources().getDrawable(R.mipmap.authen_gray);
        authD.setBounds(0, 0, authD.getMinimumWidth(), authD.getMinimumHeight());

        if(myBean.authInfo!=null) {
            // Any state other than "1", including null, shows the gray icon. State "1" removes
            // it, so a label that becomes verified loses the mark.
            if(!"1".equals(myBean.authInfo.idcardState))
                tv_idcard.setCompoundDrawables(authD, null, null, null);
            else
                tv_idcard.setCompoundDrawables(null, null, null, null);

            if(!"1".equals(myBean.authInfo.visitingCardState))
                tv_visitingcard.setCompoundDrawables(authD, null, null, null);
            else
                tv_visitingcard.setCompoundDrawables(null, null, null, null);

            // mApp.getMyBean() was just set to myBean, so this reads the same authInfo as the two
            // checks above.
            if( !"1".equals(mApp.getMyBean().authInfo.jobInformationState))
                tv_job.setCompoundDrawables(authD, null, null, null);
            else
                tv_job.setCompoundDrawables(null, null, null, null);

        }else {
            tv_idcard.setCompoundDrawables(authD, null, null, null);
            tv_visitingcard.setCompoundDrawables(authD, null, null, null);
            tv_job.setCompoundDrawables(authD, null, null, null);
        }

        // The name changes only when agent is non-null. A non-empty authInfo.realName wins;
        // otherwise agent.realName is shown. For example, authInfo null with agent present shows
        // the agent's name.
        if(myBean.agent!=null) {

            if(myBean.authInfo != null && !StringUtils2.isEmpty(myBean.authInfo.realName)) {
                tv_name.setText(myBean.authInfo.realName);
            }else{
                tv_name.setText(myBean.agent.realName);
            }
        }

        // These three texts are set even when authInfo or agent is null.
        tv_click_rate.setText(myBean.clickNum);
        tv_publish_count.setText(myBean.houseCount);
        tv_leaveday.setText(myBean.leaveDay);
    }


    @Override
    public void openHouseKeeper() {
        startActivity(new Intent(getActivity(),HouseKeeperActivity.class));
    }

    @Override
    public void setDiscountVisible(boolean visible) {
        if(visible){
            rl_discount.setVisibility(View.VISIBLE);
        }else{
            // GONE also removes the row's layout space, unlike INVISIBLE.
            rl_discount.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNoticeCount(int noticeCount) {
        // Zero or a negative count hides the badge. For example, 3 shows the text "3".
        if(noticeCount>0){
            tv_dot.setVisibility(View.VISIBLE);
            tv_dot.setText(noticeCount+"");
        }else {
            tv_dot.setVisibility(View.GONE);
        }
    }

    @Override
    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // This reruns only when needRefresh is false, the fragment is becoming visible and a
        // presenter exists. It repeats the loading dialog and both requests from processData.
        if(!needRefresh && !hidden  && mPresenter!=null){
            this.processData();
        }
    }

    // request code for the profile detail screen; its result reloads the info
    private final int requestCode = 6;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter shadows the field, so this.requestCode is needed here. Any resultCode,
        // including a cancel, reloads the info.
        if(requestCode == this.requestCode){
            mPresenter.loadMyInfo();
        }
    }
}

/*
 * Shows one notice taken from the launching intent, marks it read on the server while its state is
 * unread, and lets the user delete it or open the house it refers to. processData fills the title,
 * time and content views and then asks the presenter for the current meal. The presenter answers
 * through showExpand, which may reveal the expand link depending on the house type and channel.
 * The notice field is set in processData and then read by the delete, expand-click and showExpand
 * paths, so all three depend on processData having run first.
 */
package com.tortemex.izhiliao.tabhome.noticedetail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.NoticeBean;
import com.tortemex.izhiliao.tabhouse.esfdetails.EsfDetailsActivity;
import com.tortemex.izhiliao.tabhouse.zfdetails.ZfDetailsActivity;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.view.dialog.ConfirmDialog;

public class NoticeDetailActivity extends IfengBaseActivity<NoticeDetailPresenter,NoticeDetailModel> implements NoticeDetailContract.NoticeDetailView{
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_expand)
    TextView tv_expand;
    /**
     * Parcelable read from the intent extra "notice"; it stays null when that extra is absent.
     */
    private NoticeBean notice;

    @Override
    protected void setLayout() {
        setView(R.layout.notice_detail, TYPE_HEADER);

    }

    @Override
    protected void processData() {
        setHeaderBarIcon(getIntent().getStringExtra("title"), R.mipmap.delete_gray);
        notice = getIntent().getParcelableExtra("notice");
        // state "0" means the notice has not been read yet
        if (notice != null && "0".equals(notice.state)) {
            mPresenter.markRead(notice.id);
        }
        // Each text view is set only when its field is non-empty, so an empty field leaves the
        // layout's own text in place.
        if (!StringUtils2.isEmpty(notice.title)) {
            tv_title.setText(notice.title);
        }
        if (!StringUtils2.isEmpty(notice.yearMonthday)) {
            tv_time.setText(notice.yearMonthday);
        }
        if (!StringUtils2.isEmpty(notice.detail)) {
            tv_content.setText(notice.detail);
        }
        // The reply arrives asynchronously in showExpand; until then tv_expand keeps the
        // visibility given by the layout.
        mPresenter.loadCurrentMeal();
    }

    @Override
    protected void onRightButtonClick() {
        super.onRightButtonClick();
        // Asks for confirmation before deleting; cancel only closes the dialog.
        final ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.setMessageText("");
        dialog.setCancelButton("", new ConfirmDialog.OnCancelListener() {

            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setConfirmButton("", new ConfirmDialog.OnConfirmListener() {

            @Override
            public void onYesClick() {
                // The presenter dismisses this loading dialog when the delete succeeds or fails,
                // and on success it also closes this screen.
                showLoadingDialog();
                mPresenter.deleteNotice(notice.id);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @OnClick(R.id.tv_expand)
    protected void click(){
        Intent intent=null;
        if(notice != null) {
            // houseType "2" is a rental, "1" a second-hand house
            if ("2".equals(notice.houseType)) {
                intent = new Intent(mContext, ZfDetailsActivity.class);
                // The "type" extra carries the same code as an int, 2 for rental and 1 for
                // second-hand.
                intent.putExtra("type", 2);
            } else if ("1".equals(notice.houseType)) {
                intent = new Intent(mContext, EsfDetailsActivity.class);
                intent.putExtra("type", 1);
            }
            // Both branches pass the notice's houseId as the "id" extra.
            intent.putExtra("id", notice.houseId);
            startActivity(intent);
        }
    }

    /**
     * Shows the expand link for a second-hand notice whatever the channel, and for a rental notice
     * only when chanelType is "1". For example, houseType "2" with chanelType "3" leaves the view
     * unchanged. Nothing here hides the view.
     */
    @Override
    public void showExpand(String chanelType) {
        if(notice != null){
            if("1".equals(notice.houseType)){
                tv_expand.setVisibility(View.VISIBLE);
            }else if("2".equals(notice.houseType) && "1".equals(chanelType)){
                tv_expand.setVisibility(View.VISIBLE);
            }
        }
    }
}

/*
 * Shows five rows for text fields of the houseDetail object held by the hosting
 * EsfPublishActivity, and edits them through a chain of input dialogs. processData stores the
 * activity's fragment manager, marks rows that already have text, and asks the presenter for four
 * template lists that later dialogs receive. Confirming a dialog checks its text, writes it back
 * into houseDetail, opens the next dialog and updates the row. The left button writes the text and
 * steps back one dialog. checkRequiredFields reports whether the title and the description pass
 * their rules.
 */
package com.tortemex.izhiliao.tabhouse.esfpublishtwo;

import android.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.base.BaseFragment;
import com.tortemex.izhiliao.tabhouse.esfpublish.EsfPublishActivity;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.view.dialog.FullDialogFg;
import com.tortemex.izhiliao.view.popupwindow.DescInputPopup;

/**
 * Every member casts getActivity() to EsfPublishActivity, so this fragment only works inside that
 * activity.
 */
public class EsfPublishTwoFgNew extends BaseFragment<EsfPublishTwoPresenter, EsfPublishTwoModel>
        implements EsfPublishTwoContract.EsfPublishView {
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_title_state)
    TextView tv_title_state;
    @BindView(R.id.rl_desc)
    RelativeLayout rl_desc;
    @BindView(R.id.tv_desc_state)
    TextView tv_desc_state;
    @BindView(R.id.rl_assort)
    RelativeLayout rl_assort;
    @BindView(R.id.tv_assort_state)
    TextView tv_assort_state;
    @BindView(R.id.rl_servicedesc)
    RelativeLayout rl_servicedesc;
    @BindView(R.id.tv_servicedesc_state)
    TextView tv_servicedesc_state;
    @BindView(R.id.rl_ownerthink)
    RelativeLayout rl_ownerthink;
    @BindView(R.id.tv_ownerthink_state)
    TextView tv_ownerthink_state;

    /**
     * The host activity's platform fragment manager, set in processData; every FullDialogFg is
     * shown through it, so no dialog may open before processData has run.
     */
    FragmentManager fragmentManager;

    public static EsfPublishTwoFgNew newInstance() {
        return new EsfPublishTwoFgNew();
    }

    @Override
    protected void processData() {
        fragmentManager = getActivity().getFragmentManager();

        refreshFilledStates();

        // The four requests run independently; each response fills its own presenter list through
        // the index flag, so the order in which they arrive does not matter.
        mPresenter.loadTemplate("房源描述");
        mPresenter.loadTemplate("小区配套");
        mPresenter.loadTemplate("服务介绍");
        mPresenter.loadTemplate("业主心态");
    }

    /**
     * Marks a row as filled only when its field already holds text, for example when houseDetail
     * arrived preset; rows with empty fields are left untouched, and nothing happens while
     * houseDetail is null.
     */
    private void refreshFilledStates() {
        if (((EsfPublishActivity) getActivity()).houseDetail != null) {
            if (!StringUtils2.isEmpty((((EsfPublishActivity) getActivity()).houseDetail.sourceTitle))) {
                markFilled(tv_title_state);
            }
            if (!StringUtils2.isEmpty((((EsfPublishActivity) getActivity()).houseDetail.sourceDesc))) {
                markFilled(tv_desc_state);
            }
            if (!StringUtils2.isEmpty((((EsfPublishActivity) getActivity()).houseDetail.communitySupport))) {
                markFilled(tv_assort_state);
            }
            if (!StringUtils2.isEmpty((((EsfPublishActivity) getActivity()).houseDetail.serviceDesc))) {
                markFilled(tv_servicedesc_state);
            }
            if (!StringUtils2.isEmpty((((EsfPublishActivity) getActivity()).houseDetail.ownerThink))) {
                markFilled(tv_ownerthink_state);
            }
        }

    }

    /**
     * One handler for all five rows; each row opens its own dialog directly, so the user can enter
     * the chain at any step, not only at the title.
     */
    @OnClick({R.id.rl_title, R.id.rl_desc, R.id.rl_assort, R.id.rl_servicedesc, R.id.rl_ownerthink})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_title: {
                showTitleDialog();
                break;
            }
            case R.id.rl_desc: {
                showDescDialog();
                break;
            }
            case R.id.rl_assort: {
                showAssortDialog();
                break;
            }
            case R.id.rl_servicedesc: {
                showServiceDialog();
                break;
            }
            case R.id.rl_ownerthink: {
                showOwnerThinkDialog();
                break;
            }
            default:
                break;
        }

    }

    /**
     * The title popup is anchored at the top of ll_root and prefilled with the current title; its
     * left button is hidden, which makes the title the first step with no way back.
     */
    private void showTitleDialog() {
        final DescInputPopup popup = new DescInputPopup(getActivity(), "房源标题",
                null, "8~30字", (((EsfPublishActivity) getActivity()).houseDetail.sourceTitle));
        popup.showAtLocation(ll_root, Gravity.TOP, 0, 0);
        popup.leftButton.setVisibility(View.GONE);
        popup.setListener(new DescInputPopup.ActionListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onTemplateClick() {

            }

            @Override
            public void onConfirm(String s) {
                // Accepts 8 to 30 characters inclusive: 7 gets the too-short toast, 31 the
                // too-long toast, and 8 or 30 passes; on any failure the popup stays open and
                // sourceTitle is not changed.
                if (StringUtils2.isEmpty(s)) {
                    toast("请输入房源标题");
                } else if (s.length() < 8) {
                    toast("不能少于8个字哦~");
                } else if (s.length() > 30) {
                    toast("不能超过30个字哦~");
                } else {
                    ((EsfPublishActivity) getActivity()).houseDetail.sourceTitle = s;
                    // The description dialog is shown before this popup is dismissed, so the next
                    // step is already open when the title popup closes.
                    showDescDialog();
                    markFilled(tv_title_state);
                    popup.dismiss();
                }
            }
        });
    }

    /**
     * Receives the presenter's descTemplates as they are at this moment; that field stays null
     * until its template response arrives.
     */
    private void showDescDialog() {
        final FullDialogFg dialog = FullDialogFg.newInstance("房源详情", "最少15个字", "0/300",
                ((EsfPublishActivity) getActivity()).houseDetail.sourceDesc, true, mPresenter.descTemplates);
        dialog.show(fragmentManager, "descDialog");
        dialog.setListener(new FullDialogFg.InputListener() {
            // Going back saves the text without checks, even if it is empty or shorter than 15
            // characters, and then reopens the title popup.
            @Override
            public void onLeftClick(String s) {
                ((EsfPublishActivity) getActivity()).houseDetail.sourceDesc = s;
                showTitleDialog();
            }

            @Override
            public void onRightClick(String s) {
                // The description is required and must have at least 15 characters: 14 is rejected
                // and 15 passes; no upper limit is checked here.
                if (StringUtils2.isEmpty(s)) {
                    toast("请输入房源详情");
                } else if (s.length() < 15) {
                    toast("房源详情最少15个字哦~");
                } else {
                    ((EsfPublishActivity) getActivity()).houseDetail.sourceDesc = s;
                    showAssortDialog();
                    markFilled(tv_desc_state);
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * This step is optional: confirming accepts any text, including an empty one.
     */
    private void showAssortDialog() {
        final FullDialogFg dialog = FullDialogFg.newInstance("小区配套", null, "0/300",
                ((EsfPublishActivity) getActivity()).houseDetail.communitySupport, true, mPresenter.assortTemplates);
        dialog.show(fragmentManager, "assortDialog");
        dialog.setListener(new FullDialogFg.InputListener() {
            @Override
            public void onLeftClick(String s) {
                ((EsfPublishActivity) getActivity()).houseDetail.communitySupport = s;
                showDescDialog();
            }

            @Override
            public void onRightClick(String s) {
                // Empty text returns the row to the gray not-filled look, so clearing a field that
                // was filled earlier is shown; the text, even if empty, is stored either way
                // before the chain moves on.
                if (!StringUtils2.isEmpty(s)) {
                    markFilled(tv_assort_state);
                } else {
                    tv_assort_state.setText("未填写");
                    tv_assort_state.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray9));
                }
                ((EsfPublishActivity) getActivity()).houseDetail.communitySupport = s;
                showServiceDialog();
                dialog.dismiss();
            }
        });
    }

    /**
     * Optional step that works like the previous one: back goes to the previous dialog and confirm
     * goes on to the owner dialog, with an empty text resetting the row.
     */
    private void showServiceDialog() {
        final FullDialogFg dialog = FullDialogFg.newInstance("服务介绍", null, "0/300",
                ((EsfPublishActivity) getActivity()).houseDetail.serviceDesc, true, mPresenter.serviceTemplates);
        dialog.show(fragmentManager, "serviceDialog");
        dialog.setListener(new FullDialogFg.InputListener() {
            @Override
            public void onLeftClick(String s) {
                ((EsfPublishActivity) getActivity()).houseDetail.serviceDesc = s;
                showAssortDialog();
            }

            @Override
            public void onRightClick(String s) {
                if (!StringUtils2.isEmpty(s)) {
                    markFilled(tv_servicedesc_state);
                } else {
                    tv_servicedesc_state.setText("未填写");
                    tv_servicedesc_state.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray9));
                }
                ((EsfPublishActivity) getActivity()).houseDetail.serviceDesc = s;
                showOwnerThinkDialog();
                dialog.dismiss();
            }
        });
    }

    /**
     * This is the last step of the chain: confirm stores the text and only dismisses, opening
     * nothing further, and back reopens the service dialog.
     */
    private void showOwnerThinkDialog() {
        final FullDialogFg dialog = FullDialogFg.newInstance("业主心态", null, "0/300",
                ((EsfPublishActivity) getActivity()).houseDetail.ownerThink, true, mPresenter.ownerThinkTemplates);
        dialog.show(fragmentManager, "ownerthinkDialog");
        dialog.setListener(new FullDialogFg.InputListener() {
            @Override
            public void onLeftClick(String s) {
                ((EsfPublishActivity) getActivity()).houseDetail.ownerThink = s;
                showServiceDialog();
            }

            @Override
            public void onRightClick(String s) {
                if (!StringUtils2.isEmpty(s)) {
                    markFilled(tv_ownerthink_state);
                } else {
                    tv_ownerthink_state.setText("未填写");
                    tv_ownerthink_state.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray9));
                }
                ((EsfPublishActivity) getActivity()).houseDetail.ownerThink = s;
                dialog.dismiss();
            }
        });
    }

    /**
     * The filled look shared by all five rows; the not-filled look is set inline in the confirm
     * handlers of the optional dialogs.
     */
    private void markFilled(TextView tvState) {
        tvState.setText("已填写");
        tvState.setTextColor(ContextCompat.getColor(getActivity(), R.color.red600));
    }

    /**
     * Checks only the title and the description, in that order, and toasts the first failure; the
     * three optional fields never block. It reads houseDetail without a null check, so houseDetail
     * must be set before this is called.
     */
    public boolean checkRequiredFields() {
        boolean pass = false;
        if (StringUtils2.isEmpty((((EsfPublishActivity) getActivity()).houseDetail.sourceTitle))) {
            toast("请输入房源标题");
        } else if (StringUtils2.isEmpty((((EsfPublishActivity) getActivity()).houseDetail.sourceDesc))) {
            toast("请输入房源详情");
        } else if (((EsfPublishActivity) getActivity()).houseDetail.sourceDesc.length() < 15) {
            toast("房源详情最少15个字");
        } else {
            pass = true;
        }

        return pass;
    }

    @Override
    protected int setLayout() {
        return R.layout.esf_publish_two_new;
    }
}

/*
 * Collects a listing's title and description into the hosting ZfPublishActivity's houseDetail,
 * which each access reaches by casting getActivity(). processData marks fields that are already
 * filled, hides three rows and asks the presenter for templates, which the description dialog
 * receives later. Tapping a row opens the title popup or the full-screen description dialog. A
 * valid title leads straight into the description dialog, and that dialog's left button saves its
 * text and goes back to the title popup. The caller uses checkInputs to check that both fields are
 * non-empty before moving on.
 */
package com.tortemex.izhiliao.tabhouse.zfpublishtwo;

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
import com.tortemex.izhiliao.tabhouse.zfpublish.ZfPublishActivity;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.view.dialog.FullDialogFg;
import com.tortemex.izhiliao.view.popupwindow.DescInputPopup;

public class ZfPublishTwoFgNew extends BaseFragment<ZfPublishTwoPresenter, ZfPublishTwoModel> implements ZfPublishTwoContract.ZfPublishTwoView {

    FragmentManager fragmentManager;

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
    @BindView(R.id.rl_servicedesc)
    RelativeLayout rl_servicedesc;
    @BindView(R.id.rl_ownerthink)
    RelativeLayout rl_ownerthink;


    public static ZfPublishTwoFgNew newInstance() {
        return new ZfPublishTwoFgNew();
    }

    @Override
    protected int setLayout() {
        return R.layout.esf_publish_two_new;
    }

    @Override
    protected void processData() {
        // This is the platform android.app FragmentManager that FullDialogFg.show is given, so it
        // has to be set here before any row can open the description dialog.
        fragmentManager = getActivity().getFragmentManager();

        // Only ever switches a state label to filled; labels for empty fields keep their layout
        // text.
        refreshFillState();

        rl_assort.setVisibility(View.GONE);
        rl_servicedesc.setVisibility(View.GONE);
        rl_ownerthink.setVisibility(View.GONE);

        // The response arrives asynchronously, so a description dialog opened before it gets
        // whatever mPresenter.templates holds at that moment, null if nothing has arrived.
        mPresenter.loadTemplates("房源描述");
    }

    private void refreshFillState() {
        // With no houseDetail neither label changes; a null or empty title or description also
        // leaves its own label alone.
        if (((ZfPublishActivity) getActivity()).houseDetail != null) {
            if (!StringUtils2.isEmpty((((ZfPublishActivity) getActivity()).houseDetail.sourceTitle))) {
                markFilled(tv_title_state);
            }
            if (!StringUtils2.isEmpty((((ZfPublishActivity) getActivity()).houseDetail.sourceDesc))) {
                markFilled(tv_desc_state);
            }
        }
    }

    @OnClick({R.id.rl_title, R.id.rl_desc})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_title:
                showTitleDialog();
                break;
            case R.id.rl_desc:
                showDescDialog();
                break;
        }
    }

    private void showTitleDialog() {
        // The popup is prefilled with the current title, and its left button is hidden right after
        // showing because only confirm is used.
        final DescInputPopup popup = new DescInputPopup(getActivity(), "房源标题", null, "8~30字", ((ZfPublishActivity) getActivity()).houseDetail.sourceTitle);
        popup.showAtLocation(ll_root, Gravity.TOP, 0, 0);
        popup.leftButton.setVisibility(View.GONE);
        popup.setListener(new DescInputPopup.ActionListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onConfirm(String text) {
                // Length counts Java chars: 7 is rejected, 8 through 30 are accepted, and 31 is
                // rejected, each rejection with its own toast while the popup stays open.
                if (StringUtils2.isEmpty(text)) {
                    toast("请输入房源标题");
                } else if (text.length() < 8) {
                    toast("不能少于8个字哦~");
                } else if (text.length() > 30) {
                    toast("不能超过30个字哦~");
                } else {
                    ((ZfPublishActivity) getActivity()).houseDetail.sourceTitle = text;
                    // Order on success: store the title, open the description dialog, mark the
                    // label, then dismiss this popup.
                    showDescDialog();
                    markFilled(tv_title_state);
                    popup.dismiss();
                }
            }

            @Override
            public void onTemplateClick() {
            }

        });
    }

    private void showDescDialog() {
        // Prefilled with the current description and given the presenter's templates; the counter
        // text starts as a fixed "0/300" string.
        final FullDialogFg dialog = FullDialogFg.newInstance("房源详情", "最少15个字", "0/300", ((ZfPublishActivity) getActivity()).houseDetail.sourceDesc,
                true, mPresenter.templates);
        dialog.show(fragmentManager, "descDialog");
        dialog.setListener(new FullDialogFg.InputListener() {
            @Override
            public void onLeftClick(String sourceDesc) {
                ((ZfPublishActivity) getActivity()).houseDetail.sourceDesc = sourceDesc;
                showTitleDialog();
            }

            @Override
            public void onRightClick(String text) {
                // Only a minimum of 15 chars is checked here; a 14-char text is rejected and the
                // dialog stays open.
                if (StringUtils2.isEmpty(text)) {
                    toast("请输入房源详情");
                } else if (text.length() < 15) {
                    toast("房源详情最少15个字哦~");
                } else {
                    ((ZfPublishActivity) getActivity()).houseDetail.sourceDesc = text;
                    markFilled(tv_desc_state);
                    dialog.dismiss();
                }
            }

        });
    }

    /**
     * Nothing ever resets the text or colour once a field is marked.
     */
    private void markFilled(TextView textView) {
        textView.setText("已填写");
        textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.red600));
    }

    /**
     * Checks only that the fields are non-empty, not the length rules the dialogs enforce; the
     * title is tested first, so at most one toast appears.
     */
    public boolean checkInputs() {
        if (StringUtils2.isEmpty((((ZfPublishActivity) getActivity()).houseDetail.sourceTitle))) {
            toast("请输入房源标题");
            return false;
        } else if (StringUtils2.isEmpty((((ZfPublishActivity) getActivity()).houseDetail.sourceDesc))) {
            toast("请输入房源详情");
            return false;
        } else {
            return true;
        }
    }
}

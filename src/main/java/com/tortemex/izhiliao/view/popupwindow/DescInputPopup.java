/*
 * Provides a full-screen, focusable text-entry sheet over a translucent dark background that
 * slides in with the bottom animation style. The constructor inflates the layout, sets up the
 * window, looks up the views, then fills in title, hint, initial text and limit label, and with
 * count set keeps a live n/300 counter. All clicks go through onClick: close dismisses, the right
 * and confirm buttons validate the trimmed text and pass it to the listener, the left button
 * notifies and dismisses, and the template row only notifies. The listener comes from setListener
 * after construction, and public view fields let callers adjust buttons and the template list.
 */
package com.tortemex.izhiliao.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.utils.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DescInputPopup extends PopupWindow implements View.OnClickListener {

    /**
     * Null until setListener is called; every callback site checks it, so clicks before then do
     * nothing except the dismisses their cases perform anyway.
     */
    private ActionListener listener;

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    private View contentView;
    private Context context;

    RelativeLayout rootLayout;
    ImageView closeIcon;
    LinearLayout closeLayout;
    public TextView leftButton;
    TextView titleView, rightButton, hintView;
    public LinearLayout templateLayout;
    public ListView templateList;
    EditText descEdit;
    TextView limitView;
    TextView confirmButton;
    public LinearLayout extraLayout;
    public TextView oneView, twoView, threeView;

    public DescInputPopup(Context context, String title, String hint, String limit, String desc) {
        this(context, title, hint, limit, desc, false);
    }

    /**
     * initWindow and initViews must run before the text setup below, which writes into views that
     * initViews looks up.
     */
    public DescInputPopup(Context context, String title, String hint, String limit, String desc, boolean count) {
        super(context);
        this.context = context;
        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pw_house_desc, null);
        initWindow();
        initViews();
        if (!StringUtils2.isEmpty(title)) {
            titleView.setText(title);
            hintView.setText("请输入" + title);
        }
        // The edit hint joins title and hint: title "Name" with hint "max 20" gives 请输入Name,max
        // 20; without a hint it is just 请输入 plus the title.
        if (!StringUtils2.isEmpty(hint)) {
            descEdit.setHint("请输入" + title + "," + hint);
        } else {
            descEdit.setHint("请输入" + title);
        }
        if (!StringUtils2.isEmpty(desc)) {
            descEdit.setText(desc);
        }
        if (!StringUtils2.isEmpty(limit)) {
            limitView.setText(limit);
        }
        // With count on, the counter replaces any limit text set just above; an initial desc of "
        // abc " shows 3/300, since lengths are taken after trim.
        if (count) {
            if (!StringUtils2.isEmpty(desc)) {
                limitView.setText(desc.trim().length() + "/300");
            }
            descEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Whitespace-only input trims to length 0 and so shows 0/300, the same as
                    // empty text.
                    if (s.toString().trim().length() > 0) {
                        limitView.setText(s.toString().trim().length() + "/300");
                    } else {
                        limitView.setText("0/300");
                    }
                }
            });
        }
    }

    /**
     * 初始化窗口
     */
    private void initWindow() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.animation_pop_bottom);
        // An ARGB value, black at alpha 0xb0, so the full-screen window darkens whatever lies
        // beneath it.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // Records the click with the Sensors Data analytics helper before handling it.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        switch (view.getId()) {
            case R.id.ll_close:
                dismiss();
                break;
            case R.id.tv_right:
            case R.id.tv_confirm:
                // Validation and the value passed on both use the trimmed text. Checks run in a
                // fixed order, so "a/b&c" reports the / message, not the & one.
                String desc = descEdit.getText().toString().trim();
                // Only the first forbidden mark found is reported. Either of 【 or 】 is rejected on
                // its own.
                if (desc.contains("【") || desc.contains("】")) {
                    ToastUtils.getInstance().setImage(R.mipmap.toast_warn).showMessage("不能含有【】符号");
                    return;
                } else if (desc.contains("、")) {
                    ToastUtils.getInstance().setImage(R.mipmap.toast_warn).showMessage("不能含有、符号");
                    return;
                } else if (desc.contains("/")) {
                    ToastUtils.getInstance().setImage(R.mipmap.toast_warn).showMessage("不能含有/符号");
                    return;
                } else if (desc.contains("&")) {
                    ToastUtils.getInstance().setImage(R.mipmap.toast_warn).showMessage("不能含有&符号");
                    return;
                } else if (desc.contains("\\")) {
                    ToastUtils.getInstance().setImage(R.mipmap.toast_warn).showMessage("不能含有\\符号");
                    return;
                }
                // Confirm never dismisses the popup itself; closing after a valid entry is up to
                // the listener.
                if (listener != null) {
                    listener.onConfirm(desc);
                }
                break;
            // The listener runs before dismiss, so it still sees the popup as showing.
            case R.id.tv_left:
                if (listener != null) {
                    listener.onLeftClick();
                }
                dismiss();
                break;
            // Template clicks only notify; the popup stays open.
            case R.id.ll_template:
                if (listener != null) {
                    listener.onTemplateClick();
                }
                break;
        }
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        rootLayout = contentView.findViewById(R.id.rl_pw);
        closeIcon = contentView.findViewById(R.id.iv_close);
        closeLayout = contentView.findViewById(R.id.ll_close);
        leftButton = contentView.findViewById(R.id.tv_left);
        titleView = contentView.findViewById(R.id.tv_title);
        rightButton = contentView.findViewById(R.id.tv_right);
        hintView = contentView.findViewById(R.id.tv_hint);
        templateList = contentView.findViewById(R.id.lv_template);
        templateLayout = contentView.findViewById(R.id.ll_template);
        descEdit = contentView.findViewById(R.id.et_desc);
        limitView = contentView.findViewById(R.id.tv_limit);
        confirmButton = contentView.findViewById(R.id.tv_confirm);
        oneView = contentView.findViewById(R.id.tv_one);
        twoView = contentView.findViewById(R.id.tv_two);
        threeView = contentView.findViewById(R.id.tv_three);
        // Only these five views get click handling, matching the ids in onClick; the other
        // looked-up views are left to the caller.
        closeLayout.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        templateLayout.setOnClickListener(this);
    }

    /**
     * Callbacks for the popup's three actions; only onLeftClick is followed by an automatic
     * dismiss.
     */
    public interface ActionListener {

        /**
         * 确定
         *
         * @param desc 内容
         */
        void onConfirm(String desc);

        /**
         * 左键
         */
        void onLeftClick();

        /**
         * 模板
         */
        void onTemplateClick();
    }
}

/*
 * Shows a modal confirm/cancel dialog. The setters store the title, the HTML message and the
 * button labels, and onCreate copies them onto the views once, by running findViews, populate and
 * setListeners in that order. Setters must therefore be called before the dialog is first shown:
 * later calls change the fields but not the views. Neither button dismisses the dialog, so the
 * registered listeners are expected to call dismiss.
 */
package com.tortemex.izhiliao.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortemex.izhiliao.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ConfirmDialog extends Dialog {

    private TextView confirmView;
    private TextView cancelView;
    private TextView titleView;
    private LinearLayout titleContainer;
    public TextView messageView;
    private View dividerView;

    private String title;
    private String message;
    private String cancelText;
    private String confirmText;

    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;

    /**
     * A null label keeps the previous text, so the layout's default label survives. The listener
     * is replaced even when null, which leaves the button with no action.
     */
    public void setCancelButton(String cancelText, OnCancelListener listener) {
        if (cancelText != null) {
            this.cancelText = cancelText;
        }
        this.cancelListener = listener;
    }

    public void setConfirmButton(String confirmText, OnConfirmListener listener) {
        if (confirmText != null) {
            this.confirmText = confirmText;
        }
        this.confirmListener = listener;
    }

    /**
     * Has exactly the same effect as setConfirmButton: it updates the confirm label only when
     * non-null and always replaces the listener.
     */
    public void setConfirmAction(String confirmText, OnConfirmListener listener) {
        if (confirmText != null) {
            this.confirmText = confirmText;
        }
        this.confirmListener = listener;

    }

    /**
     * Uses views assigned in findViews, so it only works after onCreate has run, that is after
     * show; before that the fields are still null. It hides the cancel button and its divider and
     * leaves the confirm button.
     */
    public void hideButtons() {
        cancelView.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);
    }

    public ConfirmDialog(Context context) {
        super(context, R.style.Dialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout);
        // Outside taps do not close the dialog, so the user's choice goes through the buttons.
        setCanceledOnTouchOutside(false);
        // Order matters here: populate and setListeners both dereference the views found in this
        // step.
        findViews();
        populate();
        setListeners();
    }

    private void setListeners() {
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                // The null check lets the button be tapped with no listener set; the tap is still
                // tracked but does nothing else.
                if (confirmListener != null) {
                    confirmListener.onYesClick();
                }
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                if (cancelListener != null) {
                    cancelListener.onNoClick();
                }
            }
        });
    }

    /**
     * Each value is applied only when non-null, so an unset field leaves the layout's own text.
     * The title row is made visible only when a title exists; otherwise it keeps its layout
     * visibility.
     */
    private void populate() {
        if (title != null) {
            titleContainer.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        if (message != null) {
            // The message is parsed as HTML, so markup such as bold tags is rendered and a literal
            // < or & must be escaped.
            messageView.setText(Html.fromHtml(message));
        }
        if (confirmText != null) {
            confirmView.setText(confirmText);
        }
        if (cancelText != null) {
            cancelView.setText(cancelText);
        }
    }

    private void findViews() {
        confirmView = (TextView) findViewById(R.id.tv_confirm);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleContainer = (LinearLayout) findViewById(R.id.ll_title);
        messageView = (TextView) findViewById(R.id.tv_message);
        dividerView = findViewById(R.id.view_divide);
    }

    /**
     * The title is only stored here; it reaches the screen when populate runs in onCreate.
     */
    public void setTitleText(String title) {
        this.title = title;
    }

    public void setMessageText(String message) {
        this.message = message;
    }

    public interface OnConfirmListener {
        void onYesClick();
    }

    public interface OnCancelListener {
        void onNoClick();
    }

}

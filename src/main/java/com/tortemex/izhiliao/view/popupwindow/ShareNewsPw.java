package com.tortemex.izhiliao.view.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.tortemex.izhiliao.bean.NewsBean;
import com.tortemex.izhiliao.im.ui.ConversationListActivity;

/**
 * The share sheet of a web page: SharePopupWindow, plus (for an article, not a picture) the second
 * row, which sends the article to a chat friend picked in ConversationListActivity. A picture
 * (isImg) is shared as the image set by setImagePath.
 */
public class ShareNewsPw extends SharePopupWindow {
    private final boolean isImg;

    public ShareNewsPw(final Context context, boolean isImg, final NewsBean newsBean) {
        super(context, "");
        this.isImg = isImg;
        if (!isImg && newsBean != null) {
            ll_second.setVisibility(View.VISIBLE);
            ll_second.setOnClickListener(v -> {
                Intent intent = new Intent(context, ConversationListActivity.class);
                intent.putExtra("newsBean", (Parcelable) newsBean);
                context.startActivity(intent);
                dismiss();
            });
        }
    }

    @Override
    public void setImagePath(String image) {
        if (isImg) {
            updateShareMode(image, false);
        } else {
            super.setImagePath(image);
        }
    }
}

package com.tortemex.izhiliao.view.popupwindow;

import android.content.Context;

/**
 * The listing share sheet: SharePw in link mode; setShareInfo gives the link, setImagePath
 * switches to the share picture.
 */
public class SharePopupWindow extends SharePw {
    public SharePopupWindow(Context context) {
        super(context, "");
    }
}

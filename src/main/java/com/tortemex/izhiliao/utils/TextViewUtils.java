package com.tortemex.izhiliao.utils;

import android.text.Html;
import android.widget.TextView;

/** Text helpers for the lists that colour parts of a line with font tags. */
public class TextViewUtils {
    public static void setHtmlText(TextView textView, String html) {
        textView.setText(Html.fromHtml(html));
    }
}

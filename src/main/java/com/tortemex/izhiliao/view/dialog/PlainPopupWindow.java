/*
 * A PopupWindow subclass that adds nothing, so it behaves exactly like PopupWindow.
 */
package com.tortemex.izhiliao.view.dialog;

import android.widget.PopupWindow;

public class PlainPopupWindow extends PopupWindow {
}

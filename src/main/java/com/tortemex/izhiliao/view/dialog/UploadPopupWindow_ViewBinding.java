/*
 * Wires an UploadPopupWindow's camera, photo and cancle views, found by id in the given source
 * view, to its onClick through debounced click listeners. Each view is kept so unbind can detach
 * it. unbind clears the target and the three listeners and throws if called twice.
 */
package com.tortemex.izhiliao.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class UploadPopupWindow_ViewBinding implements Unbinder {
  private UploadPopupWindow target;

  private View cameraView;

  private View photoView;

  private View cancelView;

  @UiThread
  public UploadPopupWindow_ViewBinding(final UploadPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so the source layout must contain all three
    // ids.
    view = Utils.findRequiredView(source, R.id.camera, "method 'onClick'");
    cameraView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not open the camera
    // or the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo, "method 'onClick'");
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancle, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous listener's hold on the popup.
    cameraView.setOnClickListener(null);
    cameraView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}

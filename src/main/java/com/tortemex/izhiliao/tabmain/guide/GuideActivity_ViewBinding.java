/*
 * Fills GuideActivity's three view fields by id and clears them again on unbind. The one-argument
 * constructor searches the activity's window decor view; the two-argument one searches any given
 * root. unbind nulls the stored target before clearing fields, so a second call throws
 * IllegalStateException.
 */
package com.tortemex.izhiliao.tabmain.guide;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortemex.izhiliao.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // The decor view is the window's root, so any id inside the activity's content view is
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type, naming the field in the message.
    target.vp_guide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vp_guide'", ViewPager.class);
    target.btn_experience = Utils.findRequiredViewAsType(source, R.id.btn_experience, "field 'btn_experience'", Button.class);
    target.ll_dots = Utils.findRequiredViewAsType(source, R.id.ll_dots, "field 'll_dots'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A null target means unbind already ran; this guard makes double unbinding fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding views after unbind.
    target.vp_guide = null;
    target.btn_experience = null;
    target.ll_dots = null;
  }
}

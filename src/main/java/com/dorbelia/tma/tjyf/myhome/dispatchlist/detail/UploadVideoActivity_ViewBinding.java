/*
 * Fills UploadVideoActivity's view fields, including a toolbar, a header, an example image with
 * tip text, three RecyclerView-and-LinearLayout groups, a NestedScrollView and a goods tip, with
 * views found by id under a root. Clicks on the authority-setting text and on the example image
 * both go to the activity's one onClick with the clicked view, through debouncing listeners. The
 * one-argument constructor uses the window's decor view as root, and unbind nulls every field and
 * both listeners so the activity keeps no views afterwards.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

public class UploadVideoActivity_ViewBinding implements Unbinder {
  private UploadVideoActivity target;

  /**
   * Both clickable views are held here so unbind can detach their listeners after the target
   * fields are nulled.
   */
  private View authoritySettingView;

  private View exampleImageView;

  public UploadVideoActivity_ViewBinding(UploadVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadVideoActivity_ViewBinding(final UploadVideoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A missing id makes the required lookup fail with a message naming the field and onClick, so
    // a layout change surfaces at bind time.
    view = Utils.findRequiredView(source, R.id.authority_setting, "field 'authoritySetting' and method 'onClick'");
    target.authoritySetting = Utils.castView(view, R.id.authority_setting, "field 'authoritySetting'", TextView.class);
    authoritySettingView = view;
    // The debouncing listener ignores rapid repeat taps, so one tap leads to one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", RelativeLayout.class);
    // The example image is bound the same way as the authority text and shares the same handler.
    view = Utils.findRequiredView(source, R.id.example_image, "field 'exampleImage' and method 'onClick'");
    target.exampleImage = Utils.castView(view, R.id.example_image, "field 'exampleImage'", ImageView.class);
    exampleImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.exampleTip = Utils.findRequiredViewAsType(source, R.id.example_tip, "field 'exampleTip'", TextView.class);
    target.recycleLoad = Utils.findRequiredViewAsType(source, R.id.recycleLoad, "field 'recycleLoad'", RecyclerView.class);
    // Each list group is a RecyclerView plus its LinearLayout container; LoadLayout is used as
    // named.
    target.LoadLayout = Utils.findRequiredViewAsType(source, R.id.LoadLayout, "field 'LoadLayout'", LinearLayout.class);
    target.recycleUnderway = Utils.findRequiredViewAsType(source, R.id.recycleUnderway, "field 'recycleUnderway'", RecyclerView.class);
    target.underwayLayout = Utils.findRequiredViewAsType(source, R.id.underwayLayout, "field 'underwayLayout'", LinearLayout.class);
    target.recycleService = Utils.findRequiredViewAsType(source, R.id.recycleService, "field 'recycleService'", RecyclerView.class);
    target.serviceLayout = Utils.findRequiredViewAsType(source, R.id.serviceLayout, "field 'serviceLayout'", LinearLayout.class);
    target.scrollViewLayout = Utils.findRequiredViewAsType(source, R.id.scrollViewLayout, "field 'scrollViewLayout'", NestedScrollView.class);
    target.if_valuable_goods_tip = Utils.findRequiredViewAsType(source, R.id.if_valuable_goods_tip, "field 'if_valuable_goods_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    UploadVideoActivity target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.authoritySetting = null;
    target.headerLayout = null;
    target.exampleImage = null;
    target.exampleTip = null;
    target.recycleLoad = null;
    target.LoadLayout = null;
    target.recycleUnderway = null;
    target.underwayLayout = null;
    target.recycleService = null;
    target.serviceLayout = null;
    target.scrollViewLayout = null;
    target.if_valuable_goods_tip = null;

    // Listeners are removed before the views are dropped, so a late click cannot reach the
    // released activity.
    authoritySettingView.setOnClickListener(null);
    authoritySettingView = null;
    exampleImageView.setOnClickListener(null);
    exampleImageView = null;
  }
}

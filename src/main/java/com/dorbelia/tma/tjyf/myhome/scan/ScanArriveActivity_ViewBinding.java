/*
 * Connects the annotated view fields of ScanArriveActivity to views in its layout, and clears them
 * again. The one-argument constructor searches the window's decor view; the two-argument one
 * searches any root it is given. Each field is found by id and cast to its declared type. unbind
 * nulls every field and the stored target, so the binding no longer reaches the activity's views.
 */
package com.dorbelia.tma.tjyf.myhome.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbelia.tma.tjyf.R;

public class ScanArriveActivity_ViewBinding implements Unbinder {
  private ScanArriveActivity target;

  public ScanArriveActivity_ViewBinding(ScanArriveActivity target) {
    // The decor view is used as the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ScanArriveActivity_ViewBinding(ScanArriveActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or the view has another type.
    // The layout must therefore contain all thirteen views.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rlHeadDetailAc = Utils.findRequiredViewAsType(source, R.id.rl_head_detailAc, "field 'rlHeadDetailAc'", RelativeLayout.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvStartFullAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_full_address, "field 'tvStartFullAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvEndFullAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_full_address, "field 'tvEndFullAddress'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'tvPlate'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    target.ivTakePhoto = Utils.findRequiredViewAsType(source, R.id.iv_take_photo, "field 'ivTakePhoto'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanArriveActivity target = this.target;
    // target is cleared first, so a second unbind call fails with IllegalStateException and does
    // not run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rlHeadDetailAc = null;
    target.tvStartAddress = null;
    target.tvStartFullAddress = null;
    target.tvEndAddress = null;
    target.tvEndFullAddress = null;
    target.tvGoodsType = null;
    target.tvWeight = null;
    target.tvPlate = null;
    target.tvDriver = null;
    target.ivTakePhoto = null;
    target.tvSubmit = null;
  }
}

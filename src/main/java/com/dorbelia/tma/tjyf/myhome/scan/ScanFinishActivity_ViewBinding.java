/*
 * Binds twelve ScanFinishActivity fields to views of its window and attaches no click listeners.
 * ButterKnife.bind(this) in that activity returns an instance of this class, and the activity's
 * releaseOnDestroy calls unbind. unbind nulls the same twelve fields and may be called only once.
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

public class ScanFinishActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what the double-unbind check reads.
   */
  private ScanFinishActivity target;

  public ScanFinishActivity_ViewBinding(ScanFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is not final here, since no listener captures it.
   */
  public ScanFinishActivity_ViewBinding(ScanFinishActivity target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type under source; otherwise construction throws
    // and none of the fields after it are set.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rlHeadDetailAc = Utils.findRequiredViewAsType(source, R.id.rl_head_detailAc, "field 'rlHeadDetailAc'", RelativeLayout.class);
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvStartFullAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_full_address, "field 'tvStartFullAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvEndFullAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_full_address, "field 'tvEndFullAddress'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'tvPlate'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanFinishActivity target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields leaves the activity with no references to its old views.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.rlHeadDetailAc = null;
    target.ivFinish = null;
    target.tvWeight = null;
    target.tvStartAddress = null;
    target.tvStartFullAddress = null;
    target.tvEndAddress = null;
    target.tvEndFullAddress = null;
    target.tvGoodsType = null;
    target.tvPlate = null;
    target.tvDriver = null;
  }
}

/*
 * Binds the same seven view ids as OrderAllFragment_ViewBinding, this time into
 * OrderApplyBillFragment's fields, searching under the root view it is given; unbind nulls them
 * again. There are no click handlers, so clearing fields is the whole teardown. A layout for this
 * fragment therefore has to contain every one of these ids.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class OrderApplyBillFragment_ViewBinding implements Unbinder {
  private OrderApplyBillFragment target;

  /**
   * Every lookup is required and type-checked, so a layout without one of these ids fails while
   * the binding is built.
   */
  public OrderApplyBillFragment_ViewBinding(OrderApplyBillFragment target, View source) {
    this.target = target;

    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlPop = Utils.findRequiredViewAsType(source, R.id.rl_pop, "field 'rlPop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderApplyBillFragment target = this.target;
    // A repeated unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
    target.ivQrCode = null;
    target.tvTip = null;
    target.tvAddress = null;
    target.rlPop = null;
  }
}

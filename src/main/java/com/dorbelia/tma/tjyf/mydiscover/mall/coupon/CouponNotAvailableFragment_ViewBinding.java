/*
 * Looks up the fragment's GIF view, recycler and refresh layout inside a given root view and
 * stores them in the fragment's fields, then nulls those fields again on unbind so the fragment
 * holds no views afterwards.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall.coupon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class CouponNotAvailableFragment_ViewBinding implements Unbinder {
  private CouponNotAvailableFragment target;

  /**
   * Each lookup throws, naming the field, if source lacks the id or the view has another type, so
   * the layout must contain all three views.
   */
  public CouponNotAvailableFragment_ViewBinding(CouponNotAvailableFragment target, View source) {
    this.target = target;

    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CouponNotAvailableFragment target = this.target;
    // A second unbind call throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
  }
}

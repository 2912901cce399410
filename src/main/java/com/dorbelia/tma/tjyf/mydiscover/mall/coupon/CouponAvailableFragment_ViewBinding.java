/*
 * Binds the three view fields of CouponAvailableFragment to a layout and clears them again. The
 * constructor looks up each id in source and casts the view to the field's type. ButterKnife
 * throws if a view is missing or has the wrong type. unbind sets the fields to null and can run
 * only once.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall.coupon;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class CouponAvailableFragment_ViewBinding implements Unbinder {
  private CouponAvailableFragment target;

  @UiThread
  public CouponAvailableFragment_ViewBinding(CouponAvailableFragment target, View source) {
    this.target = target;

    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAvailableFragment target = this.target;
    // A second unbind throws, because this.target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
  }
}

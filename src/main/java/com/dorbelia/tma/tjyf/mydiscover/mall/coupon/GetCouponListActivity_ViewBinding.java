/*
 * Looks up the activity's toolbar title, toolbar, GIF view, recycler and refresh layout and stores
 * them in its fields, then nulls those fields on unbind.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall.coupon;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class GetCouponListActivity_ViewBinding implements Unbinder {
  private GetCouponListActivity target;

  /**
   * With no root view given, the search starts from the window's decor view, so setContentView
   * must already have run.
   */
  public GetCouponListActivity_ViewBinding(GetCouponListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GetCouponListActivity_ViewBinding(GetCouponListActivity target, View source) {
    this.target = target;

    // Every view is required: a missing id or a wrong type throws with the field name in the
    // message, so the layout has to provide all five.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GetCouponListActivity target = this.target;
    // A repeated unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
  }
}

/*
 * Binds the activity's six view fields to views found by id, and clears them again on unbind. The
 * one-argument constructor searches the window's decor view. The two-argument one searches any
 * given root view. unbind nulls the target first and then each field, so the activity's own null
 * checks can detect teardown.
 */
package com.dorbelia.tma.tjyf.myhome.goods.detail;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class GoodsInfoPanhuaActivity_ViewBinding implements Unbinder {
  private GoodsInfoPanhuaActivity target;

  public GoodsInfoPanhuaActivity_ViewBinding(GoodsInfoPanhuaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsInfoPanhuaActivity_ViewBinding(GoodsInfoPanhuaActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view is not of the
    // stated class. The quoted field name appears in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
   target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
   target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
   target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
   target.total_tip = Utils.findRequiredViewAsType(source, R.id.total_tip, "field 'total_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsInfoPanhuaActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
    target.total_tip = null;

  }
}

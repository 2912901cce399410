/*
 * Binds a GoodsRobFragment's gif view, RecyclerView and SmartRefreshLayout fields to views found
 * in a supplied root view, and sets them back to null on unbind.
 */
package com.dorbelia.tma.tjyf.myhome.goods;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class GoodsRobFragment_ViewBinding implements Unbinder {
  private GoodsRobFragment target;

  /**
   * Each lookup fails if the id is missing from source or the view has another type, so the
   * fragment's layout must contain all three views.
   */
  public GoodsRobFragment_ViewBinding(GoodsRobFragment target, View source) {
    this.target = target;

    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodsRobFragment target = this.target;
    // A second unbind fails here rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
  }
}

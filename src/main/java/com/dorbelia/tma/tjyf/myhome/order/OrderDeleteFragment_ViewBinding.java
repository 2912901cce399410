/*
 * Fills OrderDeleteFragment's gifView, recycler and swipeLayout fields from a root view and clears
 * them again in unbind. None of these views gets a click listener, so the binding tracks nothing
 * beyond its target.
 */
package com.dorbelia.tma.tjyf.myhome.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class OrderDeleteFragment_ViewBinding implements Unbinder {
  private OrderDeleteFragment target;

  /**
   * Each id must be found under source with the given type. Otherwise the lookup throws and the
   * quoted text names the field.
   */
  public OrderDeleteFragment_ViewBinding(OrderDeleteFragment target, View source) {
    this.target = target;

    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderDeleteFragment target = this.target;
    // The binding is single-use: after the first unbind, target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
  }
}

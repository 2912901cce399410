/*
 * Connects OrderUnDispatchFragment's gifView, recycler and swipeLayout fields to views found under
 * a root view, and releases them in unbind. Because no listeners are installed, the binding's only
 * state is the target reference used to detect a repeat unbind.
 */
package com.dorbelia.tma.tjyf.myhome.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class OrderUnDispatchFragment_ViewBinding implements Unbinder {
  private OrderUnDispatchFragment target;

  /**
   * All three ids are required: if one is absent or has another type, construction throws and
   * names the field from the quoted text.
   */
  public OrderUnDispatchFragment_ViewBinding(OrderUnDispatchFragment target, View source) {
    this.target = target;

    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderUnDispatchFragment target = this.target;
    // A second unbind throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
  }
}

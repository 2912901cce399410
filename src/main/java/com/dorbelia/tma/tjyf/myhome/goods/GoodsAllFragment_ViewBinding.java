/*
 * Binds a GoodsAllFragment to its inflated layout. The constructor finds three required child
 * views by id and stores them in the fragment's fields, and unbind clears those fields again. Each
 * lookup throws if the id is missing from the source view or the view has another type.
 */
package com.dorbelia.tma.tjyf.myhome.goods;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorbelia.tma.tjyf.R;

import pl.droidsonroids.gif.GifImageView;

public class GoodsAllFragment_ViewBinding implements Unbinder {
  private GoodsAllFragment target;

  public GoodsAllFragment_ViewBinding(GoodsAllFragment target, View source) {
    this.target = target;

    target.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", GifImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodsAllFragment target = this.target;
    // Nulling this.target before the fields are cleared makes a second unbind throw rather than
    // quietly repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifView = null;
    target.recycler = null;
    target.swipeLayout = null;
  }
}
